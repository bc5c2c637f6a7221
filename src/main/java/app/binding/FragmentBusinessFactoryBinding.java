/*
 * Binds a fragment layout to typed fields: search and tab areas, menu, sort and region controls, a
 * HorizontalScrollView header with a TabLayout, and a SmartRefreshLayout list with an EmptyView.
 * Only the three-argument inflate exists here; it inflates the layout and passes the root to bind.
 * bind checks all seventeen child ids in alphabetical order and throws a NullPointerException at
 * the first one missing. It then casts the root to ConstraintLayout and builds the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.zaltalia.app.R;
import cn.zaltalia.app.components.EmptyView;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentBusinessFactoryBinding implements ViewBinding {

    /**
     * Exposed only through getRoot. No public field here refers to the root.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout llMenu;

    @NonNull
    public final LinearLayout llSearch;

    @NonNull
    public final LinearLayout llSort;

    @NonNull
    public final LinearLayout llRegion;

    @NonNull
    public final TextView tvSearch;

    @NonNull
    public final TextView tvSort;

    @NonNull
    public final TextView tvRegion;

    @NonNull
    public final ImageView ivMenu;

    @NonNull
    public final ImageView ivSort;

    @NonNull
    public final ImageView ivRegion;

    @NonNull
    public final HorizontalScrollView svHeader;

    @NonNull
    public final TabLayout tabView;

    @NonNull
    public final SmartRefreshLayout rlBusiness;

    @NonNull
    public final RecyclerView rvBusiness;

    @NonNull
    public final EmptyView empty;

    @NonNull
    public final ConstraintLayout clSearch;

    @NonNull
    public final ConstraintLayout clTab;

    /**
     * Parameters are grouped by kind, not by the lookup order in bind. Several types repeat (four
     * LinearLayout, three TextView, three ImageView, three ConstraintLayout counting the root), so
     * a misplaced argument still compiles but binds the wrong view.
     */
    private FragmentBusinessFactoryBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout llMenu, @NonNull LinearLayout llSearch,
            @NonNull LinearLayout llSort, @NonNull LinearLayout llRegion,
            @NonNull TextView tvSearch, @NonNull TextView tvSort,
            @NonNull TextView tvRegion, @NonNull ImageView ivMenu,
            @NonNull ImageView ivSort, @NonNull ImageView ivRegion,
            @NonNull HorizontalScrollView svHeader, @NonNull TabLayout tabView,
            @NonNull SmartRefreshLayout rlBusiness, @NonNull RecyclerView rvBusiness,
            @NonNull EmptyView empty, @NonNull ConstraintLayout clSearch,
            @NonNull ConstraintLayout clTab) {
        this.rootView = rootView;
        this.llMenu = llMenu;
        this.llSearch = llSearch;
        this.llSort = llSort;
        this.llRegion = llRegion;
        this.tvSearch = tvSearch;
        this.tvSort = tvSort;
        this.tvRegion = tvRegion;
        this.ivMenu = ivMenu;
        this.ivSort = ivSort;
        this.ivRegion = ivRegion;
        this.svHeader = svHeader;
        this.tabView = tabView;
        this.rlBusiness = rlBusiness;
        this.rvBusiness = rvBusiness;
        this.empty = empty;
        this.clSearch = clSearch;
        this.clTab = clTab;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * A true attachToParent requires a non-null parent, since addView is called on it directly.
     */
    @NonNull
    public static FragmentBusinessFactoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against parent without attaching, so the root's layout parameters come from
        // parent. Attaching, if requested, happens separately.
        View root = inflater.inflate(R.layout.fragment_business_factory, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a ConstraintLayout containing every id below. The cast happens only at the
     * end, so a wrong-typed root that still has all its children fails with ClassCastException
     * after every lookup.
     */
    @NonNull
    public static FragmentBusinessFactoryBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so the throw that follows reports the id just
        // tried.
        int id = R.id.cl_search;
        ConstraintLayout clSearch = ViewBindings.findChildViewById(rootView, id);
        if (clSearch == null) {
            // getResourceName gives the "package:type/name" form, so the message reads like
            // "Missing required view with ID: cn.zaltalia.app:id/cl_search".
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        // Every check throws on its own, so the first missing id in this order is the one
        // reported. With tab_view and tv_sort both absent, for example, the message names
        // tab_view.
        id = R.id.cl_tab;
        ConstraintLayout clTab = ViewBindings.findChildViewById(rootView, id);
        if (clTab == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.empty;
        EmptyView empty = ViewBindings.findChildViewById(rootView, id);
        if (empty == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.iv_menu;
        ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
        if (ivMenu == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.iv_region;
        ImageView ivRegion = ViewBindings.findChildViewById(rootView, id);
        if (ivRegion == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.iv_sort;
        ImageView ivSort = ViewBindings.findChildViewById(rootView, id);
        if (ivSort == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.ll_menu;
        LinearLayout llMenu = ViewBindings.findChildViewById(rootView, id);
        if (llMenu == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.ll_region;
        LinearLayout llRegion = ViewBindings.findChildViewById(rootView, id);
        if (llRegion == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.ll_search;
        LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
        if (llSearch == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.ll_sort;
        LinearLayout llSort = ViewBindings.findChildViewById(rootView, id);
        if (llSort == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        // The declared variable type must match the view in the layout. findChildViewById returns
        // a generic type, so a mismatch surfaces as ClassCastException at this assignment.
        id = R.id.rl_business;
        SmartRefreshLayout rlBusiness = ViewBindings.findChildViewById(rootView, id);
        if (rlBusiness == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.rv_business;
        RecyclerView rvBusiness = ViewBindings.findChildViewById(rootView, id);
        if (rvBusiness == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.sv_header;
        HorizontalScrollView svHeader = ViewBindings.findChildViewById(rootView, id);
        if (svHeader == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.tab_view;
        TabLayout tabView = ViewBindings.findChildViewById(rootView, id);
        if (tabView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.tv_region;
        TextView tvRegion = ViewBindings.findChildViewById(rootView, id);
        if (tvRegion == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.tv_search;
        TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
        if (tvSearch == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.tv_sort;
        TextView tvSort = ViewBindings.findChildViewById(rootView, id);
        if (tvSort == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        // The arguments follow the constructor's parameter order, not the lookup order. The root
        // cast here is the only cast of the root in this method.
        return new FragmentBusinessFactoryBinding(
            (ConstraintLayout) rootView,
            llMenu,
            llSearch,
            llSort,
            llRegion,
            tvSearch,
            tvSort,
            tvRegion,
            ivMenu,
            ivSort,
            ivRegion,
            svHeader,
            tabView,
            rlBusiness,
            rvBusiness,
            empty,
            clSearch,
            clTab);
    }
}
