/*
 * Gives typed access to the activity_classify screen, a ConstraintLayout root holding a navbar
 * layout with left-side controls, a search row, two RecyclerViews and two TextViews. Callers get
 * it through inflate, which inflates the layout and then calls bind, or they call bind directly on
 * an existing tree. bind resolves eight children by id, one after another. It either returns a
 * holder for all of them or throws a NullPointerException naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * ViewBinding for {@code R.layout.activity_classify}.
 */
public final class ClassifyBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final ConstraintLayout clNavbar;

	@NonNull
	public final ImageView ivLeft;

	@NonNull
	public final LinearLayout llLeft;

	@NonNull
	public final LinearLayout llSearch;

	@NonNull
	public final RecyclerView rvCList;

	@NonNull
	public final RecyclerView rvList;

	@NonNull
	public final TextView tvLeft;

	@NonNull
	public final TextView tvSearch;

	private ClassifyBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clNavbar,
			@NonNull ImageView ivLeft, @NonNull LinearLayout llLeft,
			@NonNull LinearLayout llSearch, @NonNull RecyclerView rvCList,
			@NonNull RecyclerView rvList, @NonNull TextView tvLeft, @NonNull TextView tvSearch) {
		this.rootView = rootView;
		this.clNavbar = clNavbar;
		this.ivLeft = ivLeft;
		this.llLeft = llLeft;
		this.llSearch = llSearch;
		this.rvCList = rvCList;
		this.rvList = rvList;
		this.tvLeft = tvLeft;
		this.tvSearch = tvSearch;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ClassifyBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ClassifyBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Passing parent with attachToRoot false lets the inflater take layout params from parent
		// without adding the view. Attaching is done by addView, so bind always receives the new
		// root itself.
		View root = inflater.inflate(R.layout.activity_classify, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ClassifyBinding bind(@NonNull View rootView) {
		// On a missing child view, id holds its resource id for the error below.
		int id;
		// The labelled block lets any failed lookup jump past the return to the shared error path,
		// with id still set to the view that was not found.
		missingId: {
			id = R.id.cl_navbar;
			// A null here means no descendant of rootView carries the id cl_navbar.
			ConstraintLayout clNavbar = ViewBindings.findChildViewById(rootView, id);
			if (clNavbar == null) {
				break missingId;
			}

			id = R.id.iv_left;
			ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
			if (ivLeft == null) {
				break missingId;
			}

			id = R.id.ll_left;
			LinearLayout llLeft = ViewBindings.findChildViewById(rootView, id);
			if (llLeft == null) {
				break missingId;
			}

			id = R.id.ll_search;
			LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
			if (llSearch == null) {
				break missingId;
			}

			id = R.id.rv_c_list;
			RecyclerView rvCList = ViewBindings.findChildViewById(rootView, id);
			if (rvCList == null) {
				break missingId;
			}

			id = R.id.rv_list;
			RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
			if (rvList == null) {
				break missingId;
			}

			id = R.id.tv_left;
			TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
			if (tvLeft == null) {
				break missingId;
			}

			id = R.id.tv_search;
			TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
			if (tvSearch == null) {
				break missingId;
			}

			// The root cast happens only after every lookup succeeds, so a wrong root type shows
			// up as ClassCastException only when all eight children exist.
			return new ClassifyBinding((ConstraintLayout) rootView, clNavbar, ivLeft, llLeft,
					llSearch, rvCList, rvList, tvLeft, tvSearch);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
