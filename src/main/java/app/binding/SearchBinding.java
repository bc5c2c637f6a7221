/*
 * Binds the activity_search screen. Its ConstraintLayout root holds a NoCopyCutShareEditText
 * input, a TagFlowLayout with its container and a delete ImageView, back and search rows, a
 * RecyclerView, an EmptyView, five type buttons and two more texts. inflate, with or without a
 * parent, inflates the layout and routes the root through bind. bind resolves fifteen children by
 * id one by one. At the first null it leaves the block and throws a NullPointerException carrying
 * that id's resource name; otherwise it builds the holder with every view.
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
import cn.zaltalia.app.base.NoCopyCutShareEditText;
import cn.zaltalia.app.components.EmptyView;
import cn.zaltalia.app.components.flowlayout.TagFlowLayout;

/**
 * ViewBinding for {@code R.layout.activity_search}.
 */
public final class SearchBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final EmptyView empty;

	@NonNull
	public final NoCopyCutShareEditText etSearch;

	@NonNull
	public final TagFlowLayout flHistory;

	@NonNull
	public final ImageView ivDelete;

	@NonNull
	public final LinearLayout llBack;

	@NonNull
	public final LinearLayout llHistory;

	@NonNull
	public final LinearLayout llSearch;

	@NonNull
	public final RecyclerView rvSearch;

	/**
	 * tvBtnType1 to tvBtnType5 are five separate TextViews from the ids tv_btn_type1 through
	 * tv_btn_type5. They are fields, not an array, so code handling all five must name each one.
	 */
	@NonNull
	public final TextView tvBtnType1;

	@NonNull
	public final TextView tvBtnType2;

	@NonNull
	public final TextView tvBtnType3;

	@NonNull
	public final TextView tvBtnType4;

	@NonNull
	public final TextView tvBtnType5;

	@NonNull
	public final TextView tvSearch;

	@NonNull
	public final TextView tvType;

	private SearchBinding(@NonNull ConstraintLayout rootView, @NonNull EmptyView empty,
			@NonNull NoCopyCutShareEditText etSearch, @NonNull TagFlowLayout flHistory,
			@NonNull ImageView ivDelete, @NonNull LinearLayout llBack,
			@NonNull LinearLayout llHistory, @NonNull LinearLayout llSearch,
			@NonNull RecyclerView rvSearch, @NonNull TextView tvBtnType1,
			@NonNull TextView tvBtnType2, @NonNull TextView tvBtnType3,
			@NonNull TextView tvBtnType4, @NonNull TextView tvBtnType5, @NonNull TextView tvSearch,
			@NonNull TextView tvType) {
		this.rootView = rootView;
		this.empty = empty;
		this.etSearch = etSearch;
		this.flHistory = flHistory;
		this.ivDelete = ivDelete;
		this.llBack = llBack;
		this.llHistory = llHistory;
		this.llSearch = llSearch;
		this.rvSearch = rvSearch;
		this.tvBtnType1 = tvBtnType1;
		this.tvBtnType2 = tvBtnType2;
		this.tvBtnType3 = tvBtnType3;
		this.tvBtnType4 = tvBtnType4;
		this.tvBtnType5 = tvBtnType5;
		this.tvSearch = tvSearch;
		this.tvType = tvType;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static SearchBinding inflate(@NonNull LayoutInflater inflater) {
		// Inflates with a null parent, so the root gets no container layout params and is not
		// attached.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static SearchBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// With attachToRoot false the inflater returns the new root itself, which is what bind
		// expects; attaching is left to addView below.
		View root = inflater.inflate(R.layout.activity_search, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static SearchBinding bind(@NonNull View rootView) {
		// On a missing child view, id holds its resource id for the error below.
		int id;
		// All fifteen lookups share one exit: break leaves this block with id set to the id that
		// failed.
		missingId: {
			id = R.id.empty;
			// A null result means no descendant of rootView has the id empty; a hidden view would
			// still be found.
			EmptyView empty = ViewBindings.findChildViewById(rootView, id);
			if (empty == null) {
				break missingId;
			}

			id = R.id.et_search;
			NoCopyCutShareEditText etSearch = ViewBindings.findChildViewById(rootView, id);
			if (etSearch == null) {
				break missingId;
			}

			id = R.id.fl_history;
			TagFlowLayout flHistory = ViewBindings.findChildViewById(rootView, id);
			if (flHistory == null) {
				break missingId;
			}

			id = R.id.iv_delete;
			ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
			if (ivDelete == null) {
				break missingId;
			}

			id = R.id.ll_back;
			LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
			if (llBack == null) {
				break missingId;
			}

			id = R.id.ll_history;
			LinearLayout llHistory = ViewBindings.findChildViewById(rootView, id);
			if (llHistory == null) {
				break missingId;
			}

			id = R.id.ll_search;
			LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
			if (llSearch == null) {
				break missingId;
			}

			id = R.id.rv_search;
			RecyclerView rvSearch = ViewBindings.findChildViewById(rootView, id);
			if (rvSearch == null) {
				break missingId;
			}

			// Lookup order decides the error. If tv_btn_type1 and tv_btn_type3 are both absent,
			// only tv_btn_type1 is reported.
			id = R.id.tv_btn_type1;
			TextView tvBtnType1 = ViewBindings.findChildViewById(rootView, id);
			if (tvBtnType1 == null) {
				break missingId;
			}

			id = R.id.tv_btn_type2;
			TextView tvBtnType2 = ViewBindings.findChildViewById(rootView, id);
			if (tvBtnType2 == null) {
				break missingId;
			}

			id = R.id.tv_btn_type3;
			TextView tvBtnType3 = ViewBindings.findChildViewById(rootView, id);
			if (tvBtnType3 == null) {
				break missingId;
			}

			id = R.id.tv_btn_type4;
			TextView tvBtnType4 = ViewBindings.findChildViewById(rootView, id);
			if (tvBtnType4 == null) {
				break missingId;
			}

			id = R.id.tv_btn_type5;
			TextView tvBtnType5 = ViewBindings.findChildViewById(rootView, id);
			if (tvBtnType5 == null) {
				break missingId;
			}

			id = R.id.tv_search;
			TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
			if (tvSearch == null) {
				break missingId;
			}

			// tv_type is the last lookup; it is searched only if the fourteen before it were
			// found.
			id = R.id.tv_type;
			TextView tvType = ViewBindings.findChildViewById(rootView, id);
			if (tvType == null) {
				break missingId;
			}

			// Argument order must match the constructor's parameter order, which is the same as
			// the order of the lookups above.
			return new SearchBinding((ConstraintLayout) rootView, empty, etSearch, flHistory,
					ivDelete, llBack, llHistory, llSearch, rvSearch, tvBtnType1, tvBtnType2,
					tvBtnType3, tvBtnType4, tvBtnType5, tvSearch, tvType);
		}
		// Reached only through a break, since the block's last statement returns.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
