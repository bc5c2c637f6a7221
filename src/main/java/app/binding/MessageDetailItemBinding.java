/*
 * Binds the item_message_detail layout, whose root is a LinearLayout, to a holder with paired
 * views named he and my. Each side has a head image, a LinearLayout and a text, and both share a
 * tv_time text. The inflate overload takes a parent and flag and passes the tree to bind. bind
 * checks seven child ids in order, takes main straight from the root without a lookup, and returns
 * only once every child is found.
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

import cn.zaltalia.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MessageDetailItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivHeHead;

    @NonNull
    public final ImageView ivMyHead;

    @NonNull
    public final LinearLayout llHeMessage;

    @NonNull
    public final LinearLayout llMyMessage;

    /**
     * The same object as rootView: bind assigns the cast root to main rather than a child found by
     * id.
     */
    @NonNull
    public final LinearLayout main;

    @NonNull
    public final TextView tvHeMessage;

    @NonNull
    public final TextView tvMyMessage;

    @NonNull
    public final TextView tvTime;

    private MessageDetailItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHeHead,
                                     @NonNull ImageView ivMyHead, @NonNull LinearLayout llHeMessage,
                                     @NonNull LinearLayout llMyMessage, @NonNull LinearLayout main,
                                     @NonNull TextView tvHeMessage, @NonNull TextView tvMyMessage,
                                     @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.ivHeHead = ivHeHead;
        this.ivMyHead = ivMyHead;
        this.llHeMessage = llHeMessage;
        this.llMyMessage = llMyMessage;
        this.main = main;
        this.tvHeMessage = tvHeMessage;
        this.tvMyMessage = tvMyMessage;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MessageDetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // Passing parent while not attaching gives the root layout params that match parent;
        // addView below then attaches it only if the flag is true.
        View root = inflater.inflate(R.layout.item_message_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MessageDetailItemBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a failed lookup can report its name.
        int id;
        // A null from any lookup jumps past the constructor with id set to the id that failed, and
        // the code after the block turns that id into a readable name.
        missingId: {
            id = R.id.iv_he_head;
            ImageView ivHeHead = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivHeHead == null) {
                break missingId;
            }

            id = R.id.iv_my_head;
            ImageView ivMyHead = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivMyHead == null) {
                break missingId;
            }

            id = R.id.ll_he_message;
            LinearLayout llHeMessage = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llHeMessage == null) {
                break missingId;
            }

            id = R.id.ll_my_message;
            LinearLayout llMyMessage = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llMyMessage == null) {
                break missingId;
            }

            // This cast of the root sits between lookups. A root that is not a LinearLayout throws
            // ClassCastException here once ll_my_message was found; if ll_my_message were missing,
            // the break above would come first.
            LinearLayout main = (LinearLayout) rootView;

            id = R.id.tv_he_message;
            TextView tvHeMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvHeMessage == null) {
                break missingId;
            }

            id = R.id.tv_my_message;
            TextView tvMyMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvMyMessage == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // rootView and main receive the same cast root, so both fields reference one
            // LinearLayout.
            return new MessageDetailItemBinding((LinearLayout) rootView, ivHeHead, ivMyHead, llHeMessage,
                    llMyMessage, main, tvHeMessage, tvMyMessage, tvTime);
        }
        // For example, when tv_time is the only missing view, id still holds it here and its
        // resource name ends the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
