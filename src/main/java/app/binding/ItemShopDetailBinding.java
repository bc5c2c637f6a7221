/*
 * Binds a LinearLayout-rooted item with an image, a name and a price to typed fields. inflate
 * builds the view, and bind looks up the three children in turn, throwing a NullPointerException
 * that names the first absent id. Otherwise bind returns a binding whose container field is the
 * root itself.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.zaltalia.app.R;

public final class ItemShopDetailBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPrice;

    /**
     * tvName and tvPrice share a type, so swapping them here or in the call from bind compiles but
     * ties each field to the other's view.
     */
    private ItemShopDetailBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
                                   @NonNull ImageView ivImage, @NonNull TextView tvName,
                                   @NonNull TextView tvPrice) {
        this.rootView = rootView;
        this.container = container;
        this.ivImage = ivImage;
        this.tvName = tvName;
        this.tvPrice = tvPrice;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemShopDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Unattached inflation against parent gives the root layout parameters from it. A true
        // attachToParent needs a non-null parent, since addView is called on it directly.
        View root = inflater.inflate(R.layout.item_shop_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemShopDetailBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.iv_image;
        ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
        if (ivImage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        // The root view itself serves as the container
        LinearLayout container = (LinearLayout) rootView;

        // The root cast above runs before this lookup. A root that is not a LinearLayout therefore
        // fails with ClassCastException after iv_image is found but before tv_name is checked.
        id = R.id.tv_name;
        TextView tvName = ViewBindings.findChildViewById(rootView, id);
        if (tvName == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.tv_price;
        TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
        if (tvPrice == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        return new ItemShopDetailBinding((LinearLayout) rootView, container, ivImage, tvName, tvPrice);
    }
}
