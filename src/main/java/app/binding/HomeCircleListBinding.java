/*
 * Gives typed access to the fragment_home_circle_list layout: an EmptyView, a SmartRefreshLayout
 * and a RecyclerView under a ConstraintLayout root. inflate takes a parent and an attach flag and
 * passes the tree to bind. bind looks up empty, rl_circle and rv_circle in that order and builds
 * the holder only after all three are found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import cn.zaltalia.app.R;
import cn.zaltalia.app.components.EmptyView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HomeCircleListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EmptyView empty;

    @NonNull
    public final SmartRefreshLayout rlCircle;

    @NonNull
    public final RecyclerView rvCircle;

    private HomeCircleListBinding(@NonNull ConstraintLayout rootView, @NonNull EmptyView empty,
                                  @NonNull SmartRefreshLayout rlCircle, @NonNull RecyclerView rvCircle) {
        this.rootView = rootView;
        this.empty = empty;
        this.rlCircle = rlCircle;
        this.rvCircle = rvCircle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeCircleListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // parent lends layout params without attaching; the explicit addView below runs only for a
        // true flag, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_home_circle_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeCircleListBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a failed lookup can report its name.
        int id;
        // Each failed lookup leaves id on the view that was missing; for example, a layout without
        // rv_circle yields a message naming rv_circle after empty and rl_circle were found.
        missingId: {
            id = R.id.empty;
            EmptyView empty = (EmptyView) ViewBindings.findChildViewById(rootView, id);
            if (empty == null) {
                break missingId;
            }

            id = R.id.rl_circle;
            SmartRefreshLayout rlCircle = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlCircle == null) {
                break missingId;
            }

            id = R.id.rv_circle;
            RecyclerView rvCircle = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvCircle == null) {
                break missingId;
            }

            // The root cast happens last, after all lookups, so a missing child is reported before
            // a root of the wrong class would be.
            return new HomeCircleListBinding((ConstraintLayout) rootView, empty, rlCircle, rvCircle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
