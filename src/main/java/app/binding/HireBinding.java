/*
 * Binds the activity_hire layout to typed fields for its button, empty view, search field,
 * location, search and tab rows, navigation bar, list, refresh layout, tab strip and address text.
 * inflate builds the tree from that layout, attaches it to a parent only on request, and always
 * passes the root to bind. bind looks up eleven views by id in a fixed order and uses the root
 * ConstraintLayout itself as rootContainer. It constructs the object only after every lookup
 * succeeds. Afterwards the fields never change, and all of them point into the one tree that
 * getRoot returns.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import cn.zaltalia.app.R;
import cn.zaltalia.app.base.NoCopyCutShareEditText;
import cn.zaltalia.app.components.EmptyView;
import cn.zaltalia.app.components.NavBarView;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HireBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnAdd;

    /**
     * Filled from the id empty.
     */
    @NonNull
    public final EmptyView emptyView;

    @NonNull
    public final NoCopyCutShareEditText etSearch;

    @NonNull
    public final LinearLayout llLocation;

    @NonNull
    public final LinearLayout llSearch;

    @NonNull
    public final LinearLayout llTab;

    /**
     * The same object as the root, reached through a cast rather than an id.
     */
    @NonNull
    public final ConstraintLayout rootContainer;

    @NonNull
    public final NavBarView navBar;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final SmartRefreshLayout srlLayout;

    @NonNull
    public final TabLayout tabList;

    @NonNull
    public final TextView tvAddress;

    /**
     * Private, so instances only come from bind, which ensures that no argument is null.
     */
    private HireBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAdd,
                        @NonNull EmptyView emptyView, @NonNull NoCopyCutShareEditText etSearch,
                        @NonNull LinearLayout llLocation, @NonNull LinearLayout llSearch,
                        @NonNull LinearLayout llTab, @NonNull ConstraintLayout rootContainer,
                        @NonNull NavBarView navBar, @NonNull RecyclerView rvList,
                        @NonNull SmartRefreshLayout srlLayout, @NonNull TabLayout tabList,
                        @NonNull TextView tvAddress) {
        this.rootView = rootView;
        this.btnAdd = btnAdd;
        this.emptyView = emptyView;
        this.etSearch = etSearch;
        this.llLocation = llLocation;
        this.llSearch = llSearch;
        this.llTab = llTab;
        this.rootContainer = rootContainer;
        this.navBar = navBar;
        this.rvList = rvList;
        this.srlLayout = srlLayout;
        this.tabList = tabList;
        this.tvAddress = tvAddress;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HireBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attach false, the root gets no parent layout params and is
        // attached nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HireBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                      boolean attachToParent) {
        // attachToRoot is false so the return value is the inflated root, which bind needs. The
        // parent, if any, only supplies layout params here.
        View root = inflater.inflate(R.layout.activity_hire, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, and then parent must be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HireBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; id then holds its resource id.
        int id;
        // The lookup order fixes which id is reported when several are absent. For example, if
        // both nav_bar and tv_address were missing, the message would name nav_bar, because its
        // break comes first.
        missingId: {
            id = R.id.btn_add;
            Button btnAdd = ViewBindings.findChildViewById(rootView, id);
            if (btnAdd == null) {
                break missingId;
            }

            id = R.id.empty;
            EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.et_search;
            NoCopyCutShareEditText etSearch = ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.ll_location;
            LinearLayout llLocation = ViewBindings.findChildViewById(rootView, id);
            if (llLocation == null) {
                break missingId;
            }

            id = R.id.ll_search;
            LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
            if (llSearch == null) {
                break missingId;
            }

            id = R.id.ll_tab;
            LinearLayout llTab = ViewBindings.findChildViewById(rootView, id);
            if (llTab == null) {
                break missingId;
            }

            // Cast between the ll_tab and nav_bar lookups. A root of another type throws
            // ClassCastException here, ahead of any later missing-view error.
            ConstraintLayout rootContainer = (ConstraintLayout) rootView;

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

            id = R.id.tab_list;
            TabLayout tabList = ViewBindings.findChildViewById(rootView, id);
            if (tabList == null) {
                break missingId;
            }

            id = R.id.tv_address;
            TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvAddress == null) {
                break missingId;
            }

            return new HireBinding((ConstraintLayout) rootView, btnAdd, emptyView, etSearch,
                    llLocation, llSearch, llTab, rootContainer, navBar, rvList, srlLayout, tabList,
                    tvAddress);
        }
        // Builds the message from the full resource name of the id that was set last before the
        // break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
