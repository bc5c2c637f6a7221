/*
 * Binds the item_affairs layout, whose root is a LinearLayout, to a field for its single text
 * view. Only the three-argument inflate exists, so callers always state the parent and whether to
 * attach. Both inflate and direct calls end in bind, which throws a NullPointerException naming
 * the id if text is absent.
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

public final class AffairsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as the root; bind casts the root into it instead of searching for an id.
   */
  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final TextView text;

  private AffairsItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout itemLayout,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AffairsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the inflated root. Attaching, when asked, is
    // done by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_affairs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AffairsItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // A root of another class fails here with ClassCastException, before any lookup runs.
      LinearLayout itemLayout = (LinearLayout) rootView;

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new AffairsItemBinding((LinearLayout) rootView, itemLayout, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
