/*
 * Binds the activity_self_intr layout, a ConstraintLayout root with two Buttons, an EditText and a
 * NavBarView. Both inflate overloads inflate the layout and pass its root to bind. bind looks up
 * the children by id and reuses the root as main. It either returns the holder or throws a
 * NullPointerException naming the first id not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.zaltalia.app.R;
import cn.zaltalia.app.components.NavBarView;

/**
 * ViewBinding for {@code R.layout.activity_self_intr}.
 */
public final class SelfIntroBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final Button btnClean;

	@NonNull
	public final Button btnSubmit;

	@NonNull
	public final EditText etContent;

	/**
	 * This is the same object as rootView; bind takes it by casting the root, not by an id lookup.
	 */
	@NonNull
	public final ConstraintLayout main;

	@NonNull
	public final NavBarView navBar;

	private SelfIntroBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnClean,
			@NonNull Button btnSubmit, @NonNull EditText etContent, @NonNull ConstraintLayout main,
			@NonNull NavBarView navBar) {
		this.rootView = rootView;
		this.btnClean = btnClean;
		this.btnSubmit = btnSubmit;
		this.etContent = etContent;
		this.main = main;
		this.navBar = navBar;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static SelfIntroBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static SelfIntroBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Inflating with attachToRoot false keeps addView as the only attach path, and a true
		// attachToParent requires a non-null parent.
		View root = inflater.inflate(R.layout.activity_self_intr, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static SelfIntroBinding bind(@NonNull View rootView) {
		// On a missing child view, id holds its resource id for the error below.
		int id;
		missingId: {
			id = R.id.btn_clean;
			Button btnClean = ViewBindings.findChildViewById(rootView, id);
			if (btnClean == null) {
				break missingId;
			}

			id = R.id.btn_submit;
			Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
			if (btnSubmit == null) {
				break missingId;
			}

			id = R.id.et_content;
			EditText etContent = ViewBindings.findChildViewById(rootView, id);
			if (etContent == null) {
				break missingId;
			}

			// This cast sits between lookups. With a wrong root type and btn_clean, btn_submit and
			// et_content present, ClassCastException is thrown before nav_bar is checked.
			ConstraintLayout main = (ConstraintLayout) rootView;

			// If only nav_bar is absent, the three earlier lookups and the cast still run before
			// the error names nav_bar.
			id = R.id.nav_bar;
			NavBarView navBar = ViewBindings.findChildViewById(rootView, id);
			if (navBar == null) {
				break missingId;
			}

			return new SelfIntroBinding((ConstraintLayout) rootView, btnClean, btnSubmit, etContent,
					main, navBar);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
