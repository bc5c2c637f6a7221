/*
 * Wraps an existing LinearLayout as a ViewBinding, exposing the same view both as the root and as
 * llContent. bind is its only factory; there is no inflate.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LinearLayoutBinding implements ViewBinding {
	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final LinearLayout llContent;

	private LinearLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llContent) {
		this.rootView = rootView;
		this.llContent = llContent;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static LinearLayoutBinding bind(@NonNull View rootView) {
		if (rootView == null) {
			throw new NullPointerException("rootView");
		}

		// No id lookup happens here, and a view that is not a LinearLayout throws
		// ClassCastException.
		return new LinearLayoutBinding((LinearLayout) rootView, (LinearLayout) rootView);
	}
}
