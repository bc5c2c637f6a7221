/*
 * Binds a search-history row layout whose root is a LinearLayout and whose one required child is a
 * TextView. The root is also exposed as layout. inflate passes the unattached root to bind, which
 * either finds the text view or throws naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zaltalia.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemSearchHistoryBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout layout;

  public final TextView historyName;

  /**
   * bind is the only caller. layout and rootView are always the same object.
   */
  private ItemSearchHistoryBinding(LinearLayout rootView, LinearLayout layout,
      TextView historyName) {
    this.rootView = rootView;
    this.layout = layout;
    this.historyName = historyName;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemSearchHistoryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false, so the parent only supplies layout params. attachToParent
   * true needs a non-null parent.
   */
  public static ItemSearchHistoryBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemSearchHistoryBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a LinearLayout fails with ClassCastException
      // before history_name is checked.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.history_name;
      TextView historyName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (historyName == null) {
        break missingId;
      }

      return new ItemSearchHistoryBinding((LinearLayout) rootView, layout, historyName);
    }
    // Only one break exists, so this path always reports history_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
