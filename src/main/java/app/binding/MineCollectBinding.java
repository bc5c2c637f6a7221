/*
 * Binds the fragment_mine_collect layout to its empty view and two RecyclerViews. inflate builds
 * the tree, attaches it to the parent only on request, and passes the root to bind. bind finds
 * empty, rv_collect and rv_tag in that order and returns a new instance once all three exist. Only
 * the three-argument inflate is offered.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MineCollectBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Bound from the id empty.
     */
    @NonNull
    public final EmptyView emptyView;

    @NonNull
    public final RecyclerView rvCollect;

    @NonNull
    public final RecyclerView rvTag;

    private MineCollectBinding(@NonNull ConstraintLayout rootView, @NonNull EmptyView emptyView,
                               @NonNull RecyclerView rvCollect, @NonNull RecyclerView rvTag) {
        this.rootView = rootView;
        this.emptyView = emptyView;
        this.rvCollect = rvCollect;
        this.rvTag = rvTag;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MineCollectBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, lends layout params only. Attaching happens solely through the
        // addView call below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_mine_collect, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MineCollectBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; id then holds its resource id.
        int id;
        // If empty is found but rv_collect is not, the break leaves id as R.id.rv_collect, and
        // rv_tag is never looked up.
        missingId: {
            id = R.id.empty;
            EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.rv_collect;
            RecyclerView rvCollect = ViewBindings.findChildViewById(rootView, id);
            if (rvCollect == null) {
                break missingId;
            }

            id = R.id.rv_tag;
            RecyclerView rvTag = ViewBindings.findChildViewById(rootView, id);
            if (rvTag == null) {
                break missingId;
            }

            // The root cast happens last, so a root that is not a ConstraintLayout fails only
            // after all lookups succeed.
            return new MineCollectBinding((ConstraintLayout) rootView, emptyView, rvCollect, rvTag);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
