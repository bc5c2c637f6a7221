/*
 * Binds the dialog_loading layout, whose root is a CardView, to two progress bars and a label.
 * inflate creates the tree and hands it to bind. bind requires pb_loading1, pb_loading2 and
 * tv_label, in that order, and only then builds the object; getRoot returns the card.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import cn.zaltalia.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LoadingDialogBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ProgressBar pbLoading1;

    /**
     * A second ProgressBar, found by its own id; both bars must exist for bind to succeed.
     */
    @NonNull
    public final ProgressBar pbLoading2;

    @NonNull
    public final TextView tvLabel;

    private LoadingDialogBinding(@NonNull CardView rootView, @NonNull ProgressBar pbLoading1,
                                 @NonNull ProgressBar pbLoading2, @NonNull TextView tvLabel) {
        this.rootView = rootView;
        this.pbLoading1 = pbLoading1;
        this.pbLoading2 = pbLoading2;
        this.tvLabel = tvLabel;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is used, so nothing is attached and the card is returned on its own.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_loading, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoadingDialogBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; id then holds its resource id.
        int id;
        missingId: {
            id = R.id.pb_loading1;
            ProgressBar pbLoading1 = ViewBindings.findChildViewById(rootView, id);
            if (pbLoading1 == null) {
                break missingId;
            }

            id = R.id.pb_loading2;
            ProgressBar pbLoading2 = ViewBindings.findChildViewById(rootView, id);
            if (pbLoading2 == null) {
                break missingId;
            }

            id = R.id.tv_label;
            TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvLabel == null) {
                break missingId;
            }

            // The root is cast to CardView only here, after all three lookups, so a wrong root
            // type surfaces as a ClassCastException rather than as a missing-view error.
            return new LoadingDialogBinding((CardView) rootView, pbLoading1, pbLoading2, tvLabel);
        }
        // Reached only through a break, so id is the first of pb_loading1, pb_loading2 and
        // tv_label that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
