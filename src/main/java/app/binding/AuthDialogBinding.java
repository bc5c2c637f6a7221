/*
 * Wraps the dialog_auth layout in a typed holder whose four child fields point at the views with
 * ids btn_confirm, iv_close, tv_content and tv_title. Callers either inflate the layout through
 * one of the inflate overloads, which both end in bind, or call bind directly on a view tree they
 * already have. bind resolves every id before it builds the object. A holder therefore exists only
 * when all four views were found, and its fields stay final afterwards.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.zaltalia.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AuthDialogBinding implements ViewBinding {
    /**
     * The root ConstraintLayout returned by getRoot; bind casts the view it is given to this type,
     * so a root of any other class fails with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnConfirm;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTitle;

    private AuthDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnConfirm,
                              @NonNull ImageView ivClose, @NonNull TextView tvContent,
                              @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.ivClose = ivClose;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AuthDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToParent false gives a detached tree whose root takes no layout
        // params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AuthDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        // Passing parent while not attaching lets the root take parent's layout params without
        // being added to it. Adding happens on the next line only when the flag is true, and a
        // true flag with a null parent throws there.
        View root = inflater.inflate(R.layout.dialog_auth, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AuthDialogBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a failed lookup can report its name.
        int id;
        // Each lookup that returns null breaks out of this block with id still set to that view's
        // id, skipping the constructor and falling through to the error below.
        missingId: {
            id = R.id.btn_confirm;
            Button btnConfirm = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new AuthDialogBinding((ConstraintLayout) rootView, btnConfirm, ivClose, tvContent,
                    tvTitle);
        }
        // Reached only after a failed lookup; the id is turned into its package:type/entry
        // resource name so the exception names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
