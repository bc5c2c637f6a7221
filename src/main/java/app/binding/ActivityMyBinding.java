/*
 * Binds a layout holding a NavBarView, a SmartRefreshLayout with a RecyclerView, a CardView and an
 * EmptyView to typed fields. The inflate overloads build the tree and pass it to bind. bind looks
 * up each child by id inside a labeled block and constructs the binding only when all are present.
 * Otherwise it throws a NullPointerException naming the first missing id in lookup order.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.zaltalia.app.R;
import cn.zaltalia.app.components.EmptyView;
import cn.zaltalia.app.components.NavBarView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityMyBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final NavBarView navBar;

    @NonNull
    public final SmartRefreshLayout srlLayout;

    @NonNull
    public final CardView cvAdd;

    @NonNull
    public final RecyclerView rvList;

    /**
     * Filled with the cast root in bind rather than by lookup, so it is the same object getRoot
     * returns.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final LinearLayout llEmpty;

    @NonNull
    public final EmptyView empty;

    /**
     * Argument order here differs from both the field order and the lookup order in bind. The call
     * in bind must keep to this order.
     */
    private ActivityMyBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout container, @NonNull NavBarView navBar,
            @NonNull LinearLayout llEmpty, @NonNull SmartRefreshLayout srlLayout,
            @NonNull CardView cvAdd, @NonNull RecyclerView rvList,
            @NonNull EmptyView empty) {
        this.rootView = rootView;
        this.container = container;
        this.navBar = navBar;
        this.llEmpty = llEmpty;
        this.srlLayout = srlLayout;
        this.cvAdd = cvAdd;
        this.rvList = rvList;
        this.empty = empty;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent needs a non-null parent, since addView is called on it directly. The
     * root is first inflated unattached so its layout parameters come from parent.
     */
    @NonNull
    public static ActivityMyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_my_unused, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMyBinding bind(@NonNull View rootView) {
        int id;
        // Any break leaves id set to the lookup that failed, which the code after the block turns
        // into the message. If only rv_list is absent, for example, cv_add through nav_bar succeed
        // and the message names rv_list.
        missingId: {
            id = R.id.cv_add;
            CardView cvAdd = ViewBindings.findChildViewById(rootView, id);
            if (cvAdd == null) {
                break missingId;
            }

            id = R.id.empty;
            EmptyView empty = ViewBindings.findChildViewById(rootView, id);
            if (empty == null) {
                break missingId;
            }

            id = R.id.ll_empty;
            LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
            if (llEmpty == null) {
                break missingId;
            }

            // The root view itself serves as the container
            ConstraintLayout container = (ConstraintLayout) rootView;

            // By here the root has been cast to ConstraintLayout, so a root of another type fails
            // with ClassCastException rather than the missing-id error.
            id = R.id.nav_bar;
            NavBarView navBar = ViewBindings.findChildViewById(rootView, id);
            if (navBar == null) {
                break missingId;
            }

            id = R.id.rv_list;
            RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
            if (rvList == null) {
                break missingId;
            }

            id = R.id.srl_layout;
            SmartRefreshLayout srlLayout = ViewBindings.findChildViewById(rootView, id);
            if (srlLayout == null) {
                break missingId;
            }

            return new ActivityMyBinding((ConstraintLayout) rootView, container, navBar, llEmpty,
                    srlLayout, cvAdd, rvList, empty);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
