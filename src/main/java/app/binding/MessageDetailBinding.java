/*
 * Wraps an inflated activity_message_detail screen and exposes its nav bar, message list, input
 * field and send view as fields. The one-argument inflate passes a null parent and no attach, and
 * both inflate forms delegate to bind. bind looks the four children up in a fixed order, recording
 * each id before its lookup so the failure message names the first missing view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.zaltalia.app.R;
import cn.zaltalia.app.components.NavBarView;

/**
 * Binding for activity_message_detail, a chat room: nav bar, messages, input and send.
 */
public final class MessageDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NavBarView navBar;

  @NonNull
  public final RecyclerView rvMessage;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final TextView tvSend;

  private MessageDetailBinding(@NonNull ConstraintLayout rootView, @NonNull NavBarView navBar,
      @NonNull RecyclerView rvMessage, @NonNull EditText etInput, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.navBar = navBar;
    this.rvMessage = rvMessage;
    this.etInput = etInput;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the flag is false, so the addView branch in the overload below is never
    // taken.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so the inflater returns the layout root itself rather than the
    // parent, which is what bind expects to cast.
    View root = inflater.inflate(R.layout.activity_message_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.nav_bar;
      NavBarView navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.rv_message;
      RecyclerView rvMessage = ViewBindings.findChildViewById(rootView, id);
      if (rvMessage == null) {
        break missingId;
      }

      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }
      return new MessageDetailBinding((ConstraintLayout) rootView, navBar, rvMessage, etInput,
          tvSend);
    }
    // getResourceName turns the numeric id into its package:id/entry name, so a missing et_input
    // is reported by name; an id unknown to these resources would make this call throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
