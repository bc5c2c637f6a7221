/*
 * Builds a typed holder for the item_business_sort layout, exposing the check image, the ll_box
 * container, the label text and the root itself under the name main. The only inflate overload
 * takes a parent and a flag, then hands the inflated tree to bind. bind checks the three child ids
 * in turn and constructs the holder only when none of them is missing.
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

import cn.zaltalia.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BusinessSortItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivCheck;

    @NonNull
    public final LinearLayout llBox;

    /**
     * The same object as rootView: bind assigns the cast root to both fields, and no separate view
     * is looked up for main.
     */
    @NonNull
    public final ConstraintLayout main;

    @NonNull
    public final TextView tvLabel;

    private BusinessSortItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCheck,
                                    @NonNull LinearLayout llBox, @NonNull ConstraintLayout main,
                                    @NonNull TextView tvLabel) {
        this.rootView = rootView;
        this.ivCheck = ivCheck;
        this.llBox = llBox;
        this.main = main;
        this.tvLabel = tvLabel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BusinessSortItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // parent supplies layout params to the new root, and the flag decides whether the root is
        // also added to it; a true flag needs a non-null parent.
        View root = inflater.inflate(R.layout.item_business_sort, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BusinessSortItemBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a failed lookup can report its name.
        int id;
        missingId: {
            id = R.id.iv_check;
            ImageView ivCheck = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivCheck == null) {
                break missingId;
            }

            id = R.id.ll_box;
            LinearLayout llBox = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llBox == null) {
                break missingId;
            }

            // main is the root itself rather than a child, so it needs no null check; a root of
            // any other class throws ClassCastException here, before the label lookup.
            ConstraintLayout main = (ConstraintLayout) rootView;

            id = R.id.tv_label;
            TextView tvLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvLabel == null) {
                break missingId;
            }

            return new BusinessSortItemBinding((ConstraintLayout) rootView, ivCheck, llBox, main, tvLabel);
        }
        // Only a failed lookup reaches here, with id holding the last id tried, for example ll_box
        // when that view was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
