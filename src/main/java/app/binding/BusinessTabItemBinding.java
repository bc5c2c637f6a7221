/*
 * Wraps the item_business_tab layout, whose root is itself a TextView, in a holder that has no
 * child fields. Both inflate overloads end in bind, which only rejects a null root and casts it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.zaltalia.app.R;

import androidx.viewbinding.ViewBinding;

public final class BusinessTabItemBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private BusinessTabItemBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static BusinessTabItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BusinessTabItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_business_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BusinessTabItemBinding bind(@NonNull View rootView) {
        // There are no child lookups, so the only check is for a null root; a non-null root that
        // is not a TextView fails with ClassCastException on the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new BusinessTabItemBinding((TextView) rootView);
    }
}
