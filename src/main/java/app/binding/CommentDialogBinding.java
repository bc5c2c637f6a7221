/*
 * Binds the dialog_comment layout, a LinearLayout root with a NoCopyCutShareEditText input and a
 * TextView. inflate produces the tree and delegates to bind. bind finds both children by id and
 * fails fast with the resource name of whichever is absent first.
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
import cn.zaltalia.app.base.NoCopyCutShareEditText;

/**
 * ViewBinding for {@code R.layout.dialog_comment}.
 */
public final class CommentDialogBinding implements ViewBinding {
	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final NoCopyCutShareEditText etInput;

	@NonNull
	public final TextView tvSend;

	private CommentDialogBinding(@NonNull LinearLayout rootView, @NonNull NoCopyCutShareEditText etInput,
			@NonNull TextView tvSend) {
		this.rootView = rootView;
		this.etInput = etInput;
		this.tvSend = tvSend;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static CommentDialogBinding inflate(@NonNull LayoutInflater inflater) {
		// Inflates with no parent, so the root gets no layout params from a container and is left
		// unattached.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static CommentDialogBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.dialog_comment, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static CommentDialogBinding bind(@NonNull View rootView) {
		// On a missing child view, id holds its resource id for the error below.
		int id;
		missingId: {
			// et_input is checked before tv_send, so when both are absent the error names
			// et_input.
			id = R.id.et_input;
			NoCopyCutShareEditText etInput = ViewBindings.findChildViewById(rootView, id);
			if (etInput == null) {
				break missingId;
			}

			id = R.id.tv_send;
			TextView tvSend = ViewBindings.findChildViewById(rootView, id);
			if (tvSend == null) {
				break missingId;
			}

			// The cast comes after both lookups, so it is reached only when both children exist.
			return new CommentDialogBinding((LinearLayout) rootView, etInput, tvSend);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
