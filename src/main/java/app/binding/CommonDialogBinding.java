/*
 * Binds the dialog_common layout, whose CardView root holds title, message and cancel texts, a
 * ConstraintLayout under the id confirm, a separate tv_confirm text, a View under btn_divider, and
 * a loading row with a ProgressBar. inflate turns the layout into views and passes the root to
 * bind. bind looks up the eight children in a fixed order. It either returns one holder with all
 * of them or throws a NullPointerException with the resource name of the first id it could not
 * resolve.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.zaltalia.app.R;

/**
 * ViewBinding for {@code R.layout.dialog_common}.
 */
public final class CommonDialogBinding implements ViewBinding {
	@NonNull
	private final CardView rootView;

	@NonNull
	public final View btnDivider;

	@NonNull
	public final TextView cancel;

	/**
	 * confirm is a ConstraintLayout, not a TextView; tvConfirm is a separate lookup by its own id.
	 */
	@NonNull
	public final ConstraintLayout confirm;

	@NonNull
	public final LinearLayout llLoading;

	@NonNull
	public final TextView message;

	@NonNull
	public final ProgressBar pbLoading;

	@NonNull
	public final TextView title;

	@NonNull
	public final TextView tvConfirm;

	private CommonDialogBinding(@NonNull CardView rootView, @NonNull View btnDivider,
			@NonNull TextView cancel, @NonNull ConstraintLayout confirm,
			@NonNull LinearLayout llLoading, @NonNull TextView message,
			@NonNull ProgressBar pbLoading, @NonNull TextView title, @NonNull TextView tvConfirm) {
		this.rootView = rootView;
		this.btnDivider = btnDivider;
		this.cancel = cancel;
		this.confirm = confirm;
		this.llLoading = llLoading;
		this.message = message;
		this.pbLoading = pbLoading;
		this.title = title;
		this.tvConfirm = tvConfirm;
	}

	@Override
	@NonNull
	public CardView getRoot() {
		return rootView;
	}

	@NonNull
	public static CommonDialogBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static CommonDialogBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// The parent, if any, only supplies layout params here. With attachToParent true a null
		// parent would reach addView, so callers must pass one.
		View root = inflater.inflate(R.layout.dialog_common, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static CommonDialogBinding bind(@NonNull View rootView) {
		// On a missing child view, id holds its resource id for the error below.
		int id;
		// Each lookup reassigns id before searching, so when a lookup fails, id holds exactly that
		// view's id for the message below.
		missingId: {
			id = R.id.btn_divider;
			View btnDivider = ViewBindings.findChildViewById(rootView, id);
			if (btnDivider == null) {
				break missingId;
			}

			id = R.id.cancel;
			TextView cancel = ViewBindings.findChildViewById(rootView, id);
			if (cancel == null) {
				break missingId;
			}

			id = R.id.confirm;
			ConstraintLayout confirm = ViewBindings.findChildViewById(rootView, id);
			if (confirm == null) {
				break missingId;
			}

			id = R.id.ll_loading;
			LinearLayout llLoading = ViewBindings.findChildViewById(rootView, id);
			if (llLoading == null) {
				break missingId;
			}

			id = R.id.message;
			TextView message = ViewBindings.findChildViewById(rootView, id);
			if (message == null) {
				break missingId;
			}

			id = R.id.pb_loading;
			ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
			if (pbLoading == null) {
				break missingId;
			}

			id = R.id.title;
			TextView title = ViewBindings.findChildViewById(rootView, id);
			if (title == null) {
				break missingId;
			}

			id = R.id.tv_confirm;
			TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
			if (tvConfirm == null) {
				break missingId;
			}

			// Reached only when all eight lookups return non-null; the root must be a CardView or
			// the cast throws.
			return new CommonDialogBinding((CardView) rootView, btnDivider, cancel, confirm,
					llLoading, message, pbLoading, title, tvConfirm);
		}
		// getResourceName turns the numeric id into its full package:type/entry name, for example
		// one ending in id/ll_loading if that lookup failed.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
