/*
 * Holds the views of the activity_circle layout: the root ConstraintLayout, exposed twice as
 * rootView and rootLayout, and the NavBarView with id nav_view. Callers inflate with or without a
 * parent, and every route ends in bind. bind needs nav_view among the root's children and
 * otherwise throws with that view's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.zaltalia.app.R;
import cn.zaltalia.app.components.NavBarView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CircleActivityBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Points to the same object as rootView, since bind assigns the cast root to both.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final NavBarView navView;

    private CircleActivityBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout rootLayout,
                                  @NonNull NavBarView navView) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.navView = navView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CircleActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CircleActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // parent only supplies layout params here; attaching waits for the flag, and a true flag
        // with a null parent would throw from addView.
        View root = inflater.inflate(R.layout.activity_circle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CircleActivityBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a failed lookup can report its name.
        int id;
        missingId: {
            // The cast comes before any lookup, so a root of the wrong class throws
            // ClassCastException rather than the missing-view error.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            id = R.id.nav_view;
            NavBarView navView = (NavBarView) ViewBindings.findChildViewById(rootView, id);
            if (navView == null) {
                break missingId;
            }

            return new CircleActivityBinding((ConstraintLayout) rootView, rootLayout, navView);
        }
        // id can only be nav_view here, as that is the single lookup that can fail.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
