/*
 * Binds the item_cloud_factory_class_right layout, whose root is a LinearLayout, to three typed
 * fields. inflate creates the tree and passes its root to bind. bind looks up rv_list and tv_name
 * by id and builds the object only when both exist. Only the three-argument inflate is offered, so
 * callers always state the parent and the attach flag.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cn.zaltalia.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CloudFactoryClassRightBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * container is the root itself, cast in bind, not a separate child view.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final TextView tvName;

    private CloudFactoryClassRightBinding(@NonNull LinearLayout rootView,
                                          @NonNull LinearLayout container,
                                          @NonNull RecyclerView rvList, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.container = container;
        this.rvList = rvList;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CloudFactoryClassRightBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        // Attach stays false so the inflated root comes back for bind. The addView call below runs
        // only when attachToParent is true, and then it needs a non-null parent.
        View root = inflater.inflate(R.layout.item_cloud_factory_class_right, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CloudFactoryClassRightBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; id then holds its resource id.
        int id;
        missingId: {
            // The cast runs first, so a root that is not a LinearLayout throws ClassCastException
            // before any lookup.
            LinearLayout container = (LinearLayout) rootView;

            id = R.id.rv_list;
            RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
            if (rvList == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            return new CloudFactoryClassRightBinding((LinearLayout) rootView, container, rvList,
                    tvName);
        }
        // Reaching this line means a break was taken, so id is R.id.rv_list or R.id.tv_name,
        // whichever lookup came back null first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
