/*
 * Turns the fragment_home_circle layout into a holder with ten final child fields, among them a
 * RecyclerView, a material TabLayout and a ViewPager2, plus the root ConstraintLayout. The single
 * inflate overload needs a parent and flag from the caller and passes the new tree to bind. bind
 * looks up the ten ids one after another in a fixed order and stops at the first one that is not
 * found. A layout missing several views therefore reports only the earliest of them in that order.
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
import androidx.viewpager2.widget.ViewPager2;

import cn.zaltalia.app.R;

import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HomeCircleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clTab;

    /**
     * A child found by the id constraintLayout, separate from the root held in rootView.
     */
    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final ImageView ivMenuClose;

    @NonNull
    public final LinearLayout llMenu;

    @NonNull
    public final LinearLayout llTabContent;

    @NonNull
    public final RecyclerView rvTag;

    @NonNull
    public final TabLayout tabTagView;

    @NonNull
    public final TextView tvMenuEdit;

    /**
     * Typed only as View, so no cast is applied and any view class with id v_tab_bg is accepted.
     */
    @NonNull
    public final View vTabBg;

    @NonNull
    public final ViewPager2 vpMain;

    private HomeCircleBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clTab,
                              @NonNull ConstraintLayout constraintLayout, @NonNull ImageView ivMenuClose,
                              @NonNull LinearLayout llMenu, @NonNull LinearLayout llTabContent,
                              @NonNull RecyclerView rvTag, @NonNull TabLayout tabTagView,
                              @NonNull TextView tvMenuEdit, @NonNull View vTabBg,
                              @NonNull ViewPager2 vpMain) {
        this.rootView = rootView;
        this.clTab = clTab;
        this.constraintLayout = constraintLayout;
        this.ivMenuClose = ivMenuClose;
        this.llMenu = llMenu;
        this.llTabContent = llTabContent;
        this.rvTag = rvTag;
        this.tabTagView = tabTagView;
        this.tvMenuEdit = tvMenuEdit;
        this.vTabBg = vTabBg;
        this.vpMain = vpMain;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeCircleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        // The root is inflated detached and added to parent afterwards only when attachToParent is
        // true; with a null parent that flag must be false, or addView throws.
        View root = inflater.inflate(R.layout.fragment_home_circle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeCircleBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a failed lookup can report its name.
        int id;
        // Lookups run in the same order as the fields are declared. With both iv_menu_close and
        // vp_main missing, id holds iv_menu_close when the block breaks, and that name appears in
        // the exception.
        missingId: {
            id = R.id.cl_tab;
            ConstraintLayout clTab = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clTab == null) {
                break missingId;
            }

            id = R.id.constraintLayout;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout == null) {
                break missingId;
            }

            id = R.id.iv_menu_close;
            ImageView ivMenuClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivMenuClose == null) {
                break missingId;
            }

            id = R.id.ll_menu;
            LinearLayout llMenu = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llMenu == null) {
                break missingId;
            }

            id = R.id.ll_tab_content;
            LinearLayout llTabContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llTabContent == null) {
                break missingId;
            }

            id = R.id.rv_tag;
            RecyclerView rvTag = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvTag == null) {
                break missingId;
            }

            id = R.id.tab_tag_view;
            // A TabLayout from the material library; a view of another class with this id makes
            // the cast throw ClassCastException.
            TabLayout tabTagView = (TabLayout) ViewBindings.findChildViewById(rootView, id);
            if (tabTagView == null) {
                break missingId;
            }

            id = R.id.tv_menu_edit;
            TextView tvMenuEdit = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvMenuEdit == null) {
                break missingId;
            }

            id = R.id.v_tab_bg;
            // Unlike the other lookups this result is not cast, since the field type is plain
            // View.
            View vTabBg = ViewBindings.findChildViewById(rootView, id);
            if (vTabBg == null) {
                break missingId;
            }

            id = R.id.vp_main;
            ViewPager2 vpMain = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
            if (vpMain == null) {
                break missingId;
            }

            return new HomeCircleBinding((ConstraintLayout) rootView, clTab, constraintLayout, ivMenuClose,
                    llMenu, llTabContent, rvTag, tabTagView, tvMenuEdit, vTabBg, vpMain);
        }
        // Resolving the name needs the root's Resources; the message joins a fixed prefix with
        // that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
