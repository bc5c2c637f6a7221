/*
 * Gives typed access to the item_verification_code layout: a divider View and a TextView found
 * under the id tv_text and held as textView, both beneath a ConstraintLayout root. The inflate
 * overload passes the new tree to bind, which requires both ids and otherwise throws with the
 * missing view's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.zaltalia.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VerificationCodeItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View divider;

    /**
     * Field name and id differ: bind fills this field from R.id.tv_text, so the layout must keep
     * that id.
     */
    @NonNull
    public final TextView textView;

    private VerificationCodeItemBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
                                        @NonNull TextView textView) {
        this.rootView = rootView;
        this.divider = divider;
        this.textView = textView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VerificationCodeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // The root is inflated with parent for layout params but attached below only when asked;
        // attachToParent true with a null parent throws.
        View root = inflater.inflate(R.layout.item_verification_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VerificationCodeItemBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a failed lookup can report its name.
        int id;
        missingId: {
            id = R.id.divider;
            // divider is kept as a plain View without a cast, so any view class with this id
            // works.
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.tv_text;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            return new VerificationCodeItemBinding((ConstraintLayout) rootView, divider, textView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
