/*
 * Binds the item_business_tag2 layout, whose LinearLayout root holds a TextView and a plain View,
 * both found by id. inflate builds the tree, attaches it through addView when asked, and passes it
 * to bind. bind checks each required child in order and stops at the first one absent, reporting
 * its resource name in a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.zaltalia.app.R;

/**
 * ViewBinding for {@code R.layout.item_business_tag2}.
 */
public final class BusinessTagItemBinding implements ViewBinding {
	@NonNull
	private final LinearLayout rootView;

	/**
	 * This is the same object as rootView, because bind casts the root once and uses it for both.
	 */
	@NonNull
	public final LinearLayout llTag;

	@NonNull
	public final TextView tvTag;

	@NonNull
	public final View vLine;

	private BusinessTagItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llTag,
			@NonNull TextView tvTag, @NonNull View vLine) {
		this.rootView = rootView;
		this.llTag = llTag;
		this.tvTag = tvTag;
		this.vLine = vLine;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static BusinessTagItemBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static BusinessTagItemBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.item_business_tag2, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static BusinessTagItemBinding bind(@NonNull View rootView) {
		// On a missing child view, id holds its resource id for the error below.
		int id;
		missingId: {
			// The cast runs before any lookup, so a root that is not a LinearLayout fails with
			// ClassCastException rather than a missing-view error.
			LinearLayout llTag = (LinearLayout) rootView;

			id = R.id.tv_tag;
			TextView tvTag = ViewBindings.findChildViewById(rootView, id);
			if (tvTag == null) {
				break missingId;
			}

			// Lookups run in field order. If tv_tag and v_line are both absent, only tv_tag is
			// reported, because the block exits at the first null.
			id = R.id.v_line;
			View vLine = ViewBindings.findChildViewById(rootView, id);
			if (vLine == null) {
				break missingId;
			}

			return new BusinessTagItemBinding((LinearLayout) rootView, llTag, tvTag, vLine);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
