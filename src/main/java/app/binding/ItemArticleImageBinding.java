/*
 * Binds a CardView-rooted item holding one ImageView to typed fields. bind finds the image by
 * iv_image and throws a NullPointerException naming that id if it is absent. Otherwise it returns
 * a binding whose card field is the root itself.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.zaltalia.app.R;

public final class ItemArticleImageBinding implements ViewBinding {

    @NonNull
    private final CardView rootView;

    /**
     * Same object as the root returned by getRoot; it is set by casting, not by lookup.
     */
    @NonNull
    public final CardView card;

    @NonNull
    public final ImageView image;

    private ItemArticleImageBinding(@NonNull CardView rootView, @NonNull CardView card,
                                     @NonNull ImageView image) {
        this.rootView = rootView;
        this.card = card;
        this.image = image;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemArticleImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_article_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemArticleImageBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.iv_image;
        ImageView image = ViewBindings.findChildViewById(rootView, id);
        if (image == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // This cast runs after the image lookup, so a root that is not a CardView fails with
        // ClassCastException only once iv_image has been found.
        CardView card = (CardView) rootView;

        return new ItemArticleImageBinding((CardView) rootView, card, image);
    }
}
