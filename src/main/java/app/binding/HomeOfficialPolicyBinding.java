/*
 * Binds the fragment_home_official_policy layout, a ConstraintLayout root with a
 * SmartRefreshLayout and a RecyclerView. Only the three-argument inflate exists. It inflates
 * without attaching, attaches through addView when asked, then calls bind. bind finds both
 * children by id and throws naming the first absent one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.zaltalia.app.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * ViewBinding for {@code R.layout.fragment_home_official_policy}.
 */
public final class HomeOfficialPolicyBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout rootView;

	/**
	 * Found by rl_list and kept separate from rvList; bind does not check whether the RecyclerView
	 * sits inside it.
	 */
	@NonNull
	public final SmartRefreshLayout rlList;

	@NonNull
	public final RecyclerView rvList;

	private HomeOfficialPolicyBinding(@NonNull ConstraintLayout rootView,
			@NonNull SmartRefreshLayout rlList, @NonNull RecyclerView rvList) {
		this.rootView = rootView;
		this.rlList = rlList;
		this.rvList = rvList;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static HomeOfficialPolicyBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.fragment_home_official_policy, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static HomeOfficialPolicyBinding bind(@NonNull View rootView) {
		// On a missing child view, id holds its resource id for the error below.
		int id;
		missingId: {
			// When rl_list is missing, rv_list is never searched and the error names rl_list.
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

			// A root that is not a ConstraintLayout throws ClassCastException here, after both
			// lookups succeed.
			return new HomeOfficialPolicyBinding((ConstraintLayout) rootView, rlList, rvList);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
