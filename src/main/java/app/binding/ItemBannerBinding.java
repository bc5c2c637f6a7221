/*
 * Binds a LinearLayout-rooted item holding one ImageView, found under the id tv_banner, to typed
 * fields. Only bind is offered, so the caller supplies an already inflated view.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.zaltalia.app.R;

public final class ItemBannerBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ImageView ivBanner;

    private ItemBannerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
                              @NonNull ImageView ivBanner) {
        this.rootView = rootView;
        this.container = container;
        this.ivBanner = ivBanner;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The root is cast before any lookup, so a root that is not a LinearLayout fails with
     * ClassCastException ahead of the missing-id check. The view under tv_banner must be an
     * ImageView, or the assignment fails the same way.
     */
    @NonNull
    public static ItemBannerBinding bind(@NonNull View rootView) {
        // The root view itself serves as the container
        LinearLayout container = (LinearLayout) rootView;

        int id;
        id = R.id.tv_banner;
        ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
        if (ivBanner == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        return new ItemBannerBinding((LinearLayout) rootView, container, ivBanner);
    }
}
