/*
 * Binds a fragment layout with an inner ConstraintLayout, a search row and a SmartRefreshLayout
 * list to typed fields. inflate inflates the layout and hands the root to bind. bind looks up the
 * five children inside a labeled block. It either builds the binding or, at the first absent id,
 * throws a NullPointerException naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.zaltalia.app.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentBusinessProductBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Found by the id constraintLayout among the descendants, so it is a separate view from the
     * root even though both are ConstraintLayouts.
     */
    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final LinearLayout llSearch;

    @NonNull
    public final SmartRefreshLayout rlList;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final TextView tvSearch;

    private FragmentBusinessProductBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout constraintLayout, @NonNull LinearLayout llSearch,
            @NonNull SmartRefreshLayout rlList, @NonNull RecyclerView rvList,
            @NonNull TextView tvSearch) {
        this.rootView = rootView;
        this.constraintLayout = constraintLayout;
        this.llSearch = llSearch;
        this.rlList = rlList;
        this.rvList = rvList;
        this.tvSearch = tvSearch;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * A true attachToParent needs a non-null parent, since addView is called on it directly. The
     * root is inflated unattached so its layout parameters come from parent.
     */
    @NonNull
    public static FragmentBusinessProductBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_business_product, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBusinessProductBinding bind(@NonNull View rootView) {
        int id;
        // A break from this block carries the failing id to the error path below. If rl_list is
        // missing, for example, the message names rl_list and rv_list is never looked up.
        missingId: {
            id = R.id.constraintLayout;
            ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout == null) {
                break missingId;
            }

            id = R.id.ll_search;
            LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
            if (llSearch == null) {
                break missingId;
            }

            id = R.id.rl_list;
            SmartRefreshLayout rlList = ViewBindings.findChildViewById(rootView, id);
            if (rlList == null) {
                break missingId;
            }

            id = R.id.rv_list;
            RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
            if (rvList == null) {
                break missingId;
            }

            id = R.id.tv_search;
            TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
            if (tvSearch == null) {
                break missingId;
            }

            // The root is cast only here, so it must be a ConstraintLayout. Otherwise
            // ClassCastException follows after all five lookups succeed.
            return new FragmentBusinessProductBinding((ConstraintLayout) rootView, constraintLayout,
                    llSearch, rlList, rvList, tvSearch);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
