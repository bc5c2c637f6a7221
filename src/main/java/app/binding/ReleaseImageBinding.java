/*
 * Binds the item_release_image layout to an inner ConstraintLayout, a CardView, three ImageViews
 * and a duration label, plus the root itself as rootContainer. inflate creates the tree and sends
 * its root to bind. bind looks up six views by id and constructs the object only when all are
 * present. Otherwise it throws a NullPointerException that names the first missing id. Every field
 * is final and refers into the same tree that getRoot returns.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.zaltalia.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ReleaseImageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A ConstraintLayout child found by cl_image, distinct from the root and from rootContainer.
     */
    @NonNull
    public final ConstraintLayout clImage;

    @NonNull
    public final CardView cvImage;

    @NonNull
    public final ImageView ivAdd;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivImage;

    /**
     * Alias for the root view, set by a cast rather than a lookup.
     */
    @NonNull
    public final ConstraintLayout rootContainer;

    @NonNull
    public final TextView tvDuration;

    /**
     * Private, and bind is its only caller, so every argument has been null-checked.
     */
    private ReleaseImageBinding(@NonNull ConstraintLayout rootView,
                                @NonNull ConstraintLayout clImage, @NonNull CardView cvImage,
                                @NonNull ImageView ivAdd, @NonNull ImageView ivClose,
                                @NonNull ImageView ivImage,
                                @NonNull ConstraintLayout rootContainer,
                                @NonNull TextView tvDuration) {
        this.rootView = rootView;
        this.clImage = clImage;
        this.cvImage = cvImage;
        this.ivAdd = ivAdd;
        this.ivClose = ivClose;
        this.ivImage = ivImage;
        this.rootContainer = rootContainer;
        this.tvDuration = tvDuration;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReleaseImageBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is kept false so the call returns the inflated root, which bind must receive.
        View root = inflater.inflate(R.layout.item_release_image, parent, false);
        if (attachToParent) {
            // Requires parent to be non-null; a true flag with a null parent throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReleaseImageBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; id then holds its resource id.
        int id;
        // Suppose cl_image, cv_image, iv_add, iv_close and iv_image are all found but tv_duration
        // is absent. The root is still cast before the failing lookup, and the block breaks with
        // id equal to R.id.tv_duration.
        missingId: {
            id = R.id.cl_image;
            ConstraintLayout clImage = ViewBindings.findChildViewById(rootView, id);
            if (clImage == null) {
                break missingId;
            }

            id = R.id.cv_image;
            CardView cvImage = ViewBindings.findChildViewById(rootView, id);
            if (cvImage == null) {
                break missingId;
            }

            id = R.id.iv_add;
            ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
            if (ivAdd == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_image;
            ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            ConstraintLayout rootContainer = (ConstraintLayout) rootView;

            id = R.id.tv_duration;
            TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvDuration == null) {
                break missingId;
            }

            return new ReleaseImageBinding((ConstraintLayout) rootView, clImage, cvImage, ivAdd,
                    ivClose, ivImage, rootContainer, tvDuration);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
