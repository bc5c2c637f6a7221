/*
 * Binds the fragment_home_official layout, a ConstraintLayout root holding an inner
 * ConstraintLayout, a Material TabLayout and a ViewPager2. Unlike several holders here, it offers
 * only the three-argument inflate, so callers always state the parent and whether to attach. bind
 * resolves the three children by id in order and throws with the name of the first missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import cn.zaltalia.app.R;

import com.google.android.material.tabs.TabLayout;

/**
 * ViewBinding for {@code R.layout.fragment_home_official}.
 */
public final class HomeOfficialBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout rootView;

	/**
	 * This child is found by the id constraintLayout and is distinct from rootView, which is the
	 * layout's root.
	 */
	@NonNull
	public final ConstraintLayout constraintLayout;

	@NonNull
	public final TabLayout tabView;

	@NonNull
	public final ViewPager2 vpMain;

	private HomeOfficialBinding(@NonNull ConstraintLayout rootView,
			@NonNull ConstraintLayout constraintLayout, @NonNull TabLayout tabView,
			@NonNull ViewPager2 vpMain) {
		this.rootView = rootView;
		this.constraintLayout = constraintLayout;
		this.tabView = tabView;
		this.vpMain = vpMain;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static HomeOfficialBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// attachToRoot is always false here. Attaching, when asked, happens through addView, so
		// the returned root stays the inflated view.
		View root = inflater.inflate(R.layout.fragment_home_official, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static HomeOfficialBinding bind(@NonNull View rootView) {
		// On a missing child view, id holds its resource id for the error below.
		int id;
		missingId: {
			id = R.id.constraintLayout;
			ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
			if (constraintLayout == null) {
				break missingId;
			}

			id = R.id.tab_view;
			TabLayout tabView = ViewBindings.findChildViewById(rootView, id);
			if (tabView == null) {
				break missingId;
			}

			// tab_view and vp_main are only gathered here; nothing in this holder connects the
			// tabs to the pager.
			id = R.id.vp_main;
			ViewPager2 vpMain = ViewBindings.findChildViewById(rootView, id);
			if (vpMain == null) {
				break missingId;
			}

			return new HomeOfficialBinding((ConstraintLayout) rootView, constraintLayout, tabView,
					vpMain);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
