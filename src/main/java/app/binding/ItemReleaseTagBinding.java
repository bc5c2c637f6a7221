/*
 * Binds a tag item whose root is a CardView holding one TextView. inflate creates the tree,
 * optionally attaches it and delegates to bind. bind casts the root first, then finds the text
 * view by the tag_name id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import cn.zaltalia.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemReleaseTagBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * cardView and rootView hold the same CardView; this field makes the root public.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView tvTagName;

  private ItemReleaseTagBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull TextView tvTagName) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.tvTagName = tvTagName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReleaseTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReleaseTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_release_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReleaseTagBinding bind(@NonNull View rootView) {
    // The cast happens before the labelled block, so a wrong root type throws ClassCastException
    // before the text view is searched.
    CardView cardView = (CardView) rootView;

    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The field is named tvTagName but the id is tag_name; renaming either the field or the XML
      // id must keep this line in step.
      id = R.id.tag_name;
      TextView tvTagName = ViewBindings.findChildViewById(rootView, id);
      if (tvTagName == null) {
        break missingId;
      }

      return new ItemReleaseTagBinding((CardView) rootView, cardView, tvTagName);
    }
    // Reached only if tag_name is absent, since it is the only id this method can report.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
