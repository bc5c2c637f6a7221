/*
 * Binds the item_mine_feedback layout, a LinearLayout root with a reply container and content,
 * reply and time texts. The three-argument inflate inflates the layout, attaches it through
 * addView when asked, and passes it to bind. bind looks up four children in order and then reuses
 * the root as vContainer. It returns the holder or throws a NullPointerException naming the first
 * absent id.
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
 * ViewBinding for {@code R.layout.item_mine_feedback}.
 */
public final class MineFeedbackItemBinding implements ViewBinding {
	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final LinearLayout llReply;

	@NonNull
	public final TextView tvContent;

	@NonNull
	public final TextView tvReply;

	@NonNull
	public final TextView tvTime;

	/**
	 * This is the same object as rootView, assigned from the cast root in bind rather than found
	 * by id.
	 */
	@NonNull
	public final LinearLayout vContainer;

	private MineFeedbackItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llReply,
			@NonNull TextView tvContent, @NonNull TextView tvReply, @NonNull TextView tvTime,
			@NonNull LinearLayout vContainer) {
		this.rootView = rootView;
		this.llReply = llReply;
		this.tvContent = tvContent;
		this.tvReply = tvReply;
		this.tvTime = tvTime;
		this.vContainer = vContainer;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static MineFeedbackItemBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.item_mine_feedback, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static MineFeedbackItemBinding bind(@NonNull View rootView) {
		// On a missing child view, id holds its resource id for the error below.
		int id;
		missingId: {
			// ll_reply and tv_reply are looked up independently; bind does not check that the
			// reply text sits inside the reply container.
			id = R.id.ll_reply;
			LinearLayout llReply = ViewBindings.findChildViewById(rootView, id);
			if (llReply == null) {
				break missingId;
			}

			id = R.id.tv_content;
			TextView tvContent = ViewBindings.findChildViewById(rootView, id);
			if (tvContent == null) {
				break missingId;
			}

			id = R.id.tv_reply;
			TextView tvReply = ViewBindings.findChildViewById(rootView, id);
			if (tvReply == null) {
				break missingId;
			}

			id = R.id.tv_time;
			TextView tvTime = ViewBindings.findChildViewById(rootView, id);
			if (tvTime == null) {
				break missingId;
			}

			// Taken only after the four lookups succeed, so a root of the wrong type shows up as a
			// ClassCastException, not a missing-view error.
			LinearLayout vContainer = (LinearLayout) rootView;
			return new MineFeedbackItemBinding((LinearLayout) rootView, llReply, tvContent, tvReply,
					tvTime, vContainer);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
