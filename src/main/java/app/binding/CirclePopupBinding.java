/*
 * Holds typed references to the views of the popup_circle_class layout so callers can reach them
 * without looking each one up. inflate builds the view tree from that layout and hands its root to
 * bind. bind finds six child views by id, uses the root ConstraintLayout itself as rootContainer,
 * and only then calls the private constructor. Once built, every field points at a view inside
 * that one tree and never changes, and getRoot returns the top of the tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import cn.zaltalia.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CirclePopupBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivMenuClose;

    @NonNull
    public final LinearLayout llTabContent;

    /**
     * Same object as rootView, exposed publicly under a second name; bind fills it by casting the
     * root rather than by an id lookup.
     */
    @NonNull
    public final ConstraintLayout rootContainer;

    @NonNull
    public final RecyclerView rvTag;

    @NonNull
    public final TextView tvMenuEdit;

    @NonNull
    public final View vTabBg;

    @NonNull
    public final View vTabContentBg;

    /**
     * Private, so bind is the only way to get an instance, and every argument has already passed
     * its null check.
     */
    private CirclePopupBinding(@NonNull ConstraintLayout rootView,
                               @NonNull ImageView ivMenuClose,
                               @NonNull LinearLayout llTabContent,
                               @NonNull ConstraintLayout rootContainer,
                               @NonNull RecyclerView rvTag, @NonNull TextView tvMenuEdit,
                               @NonNull View vTabBg, @NonNull View vTabContentBg) {
        this.rootView = rootView;
        this.ivMenuClose = ivMenuClose;
        this.llTabContent = llTabContent;
        this.rootContainer = rootContainer;
        this.rvTag = rvTag;
        this.tvMenuEdit = tvMenuEdit;
        this.vTabBg = vTabBg;
        this.vTabContentBg = vTabContentBg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CirclePopupBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no parent layout params to give the root, and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CirclePopupBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here so that the call returns the inflated root rather than the
        // parent. The parent, if any, only lends its layout params, and attaching is done by hand
        // below.
        View root = inflater.inflate(R.layout.popup_circle_class, parent, false);
        // When attachToParent is true the parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CirclePopupBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; id then holds its resource id.
        int id;
        // Each step writes id before its lookup. For example, if iv_menu_close and ll_tab_content
        // are found but rv_tag is not, the break after the rv_tag lookup jumps past the return
        // with id equal to R.id.rv_tag.
        missingId: {
            id = R.id.iv_menu_close;
            // findChildViewById searches the root's children and their descendants, not the root
            // itself, and returns null when nothing matches.
            ImageView ivMenuClose = ViewBindings.findChildViewById(rootView, id);
            if (ivMenuClose == null) {
                break missingId;
            }

            id = R.id.ll_tab_content;
            LinearLayout llTabContent = ViewBindings.findChildViewById(rootView, id);
            if (llTabContent == null) {
                break missingId;
            }

            // The root is cast here, before the remaining lookups, so a root that is not a
            // ConstraintLayout fails with a ClassCastException even if later views are missing.
            ConstraintLayout rootContainer = (ConstraintLayout) rootView;

            id = R.id.rv_tag;
            RecyclerView rvTag = ViewBindings.findChildViewById(rootView, id);
            if (rvTag == null) {
                break missingId;
            }

            id = R.id.tv_menu_edit;
            TextView tvMenuEdit = ViewBindings.findChildViewById(rootView, id);
            if (tvMenuEdit == null) {
                break missingId;
            }

            id = R.id.v_tab_bg;
            View vTabBg = ViewBindings.findChildViewById(rootView, id);
            if (vTabBg == null) {
                break missingId;
            }

            id = R.id.v_tab_content_bg;
            View vTabContentBg = ViewBindings.findChildViewById(rootView, id);
            if (vTabContentBg == null) {
                break missingId;
            }

            return new CirclePopupBinding((ConstraintLayout) rootView, ivMenuClose, llTabContent,
                    rootContainer, rvTag, tvMenuEdit, vTabBg, vTabContentBg);
        }
        // getResourceName turns the id into its full package:type/entry name for the message; an
        // id unknown to these resources would throw a NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
