/*
 * Holds typed references to the views of the item_business_tag layout, a LinearLayout root with
 * one TextView. Both inflate overloads create the view tree and hand its root to bind. bind casts
 * the root, looks up the text view by id, and either builds the holder or throws a
 * NullPointerException naming the absent id.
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
 * ViewBinding for {@code R.layout.item_business_tag}.
 */
public final class BusinessTagBinding implements ViewBinding {
	@NonNull
	private final LinearLayout rootView;

	/**
	 * This is the same object as rootView, since bind passes the cast root for both.
	 */
	@NonNull
	public final LinearLayout llRoot;

	@NonNull
	public final TextView tvTag;

	private BusinessTagBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llRoot,
			@NonNull TextView tvTag) {
		this.rootView = rootView;
		this.llRoot = llRoot;
		this.tvTag = tvTag;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static BusinessTagBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static BusinessTagBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// attachToRoot is false, so the parent only supplies layout params here. A true
		// attachToParent therefore needs a non-null parent for the addView below.
		View root = inflater.inflate(R.layout.item_business_tag, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static BusinessTagBinding bind(@NonNull View rootView) {
		// The cast runs before the lookup, so a root that is not a LinearLayout fails with
		// ClassCastException before tv_tag is checked.
		LinearLayout llRoot = (LinearLayout) rootView;

		// On a missing child view, id holds its resource id for the error below.
		int id;
		missingId: {
			id = R.id.tv_tag;
			TextView tvTag = ViewBindings.findChildViewById(rootView, id);
			if (tvTag == null) {
				break missingId;
			}

			return new BusinessTagBinding((LinearLayout) rootView, llRoot, tvTag);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
