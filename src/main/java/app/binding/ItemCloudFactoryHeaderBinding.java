/*
 * Binds a list-header layout whose root is a LinearLayout, exposing four child views plus the root
 * under a second name. Only the three-argument inflate exists, so callers always state a parent
 * and whether to attach. bind resolves the children in order and then builds the binding, or
 * throws naming the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zaltalia.app.R;

import com.zhpan.bannerview.BannerViewPager;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemCloudFactoryHeaderBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView ivEnquiry;

  public final ImageView ivQuote;

  public final LinearLayout llSearch;

  public final BannerViewPager menuView;

  public final TextView tvSearch;

  /**
   * Holds the same object as rootView and getRoot(), taken from the root cast in bind rather than
   * from a child lookup.
   */
  public final LinearLayout rootLayout;

  /**
   * Only bind calls this. ivEnquiry and ivQuote share a type, so their argument positions must
   * stay matched with bind's new call.
   */
  private ItemCloudFactoryHeaderBinding(LinearLayout rootView,
      ImageView ivEnquiry, ImageView ivQuote, LinearLayout llSearch,
      BannerViewPager menuView, TextView tvSearch, LinearLayout rootLayout) {
    this.rootView = rootView;
    this.ivEnquiry = ivEnquiry;
    this.ivQuote = ivQuote;
    this.llSearch = llSearch;
    this.menuView = menuView;
    this.tvSearch = tvSearch;
    this.rootLayout = rootLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * There is no single-argument overload, but a null parent with false attachToParent is accepted.
   * A true flag with a null parent fails at addView.
   */
  public static ItemCloudFactoryHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind sees the header root itself. The explicit addView attaches it
    // when asked.
    View root = inflater.inflate(R.layout.item_cloud_factory_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemCloudFactoryHeaderBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_enquiry;
      ImageView ivEnquiry = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivEnquiry == null) {
        break missingId;
      }

      id = R.id.iv_quote;
      ImageView ivQuote = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivQuote == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.menu_view;
      // menu_view must be a BannerViewPager; another class under this id fails the cast rather
      // than reporting it missing.
      BannerViewPager menuView = (BannerViewPager) ViewBindings.findChildViewById(rootView, id);
      if (menuView == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // Cast only after all four lookups succeed. A root that is not a LinearLayout throws
      // ClassCastException here rather than the missing-view error.
      LinearLayout rootLayout = (LinearLayout) rootView;

      return new ItemCloudFactoryHeaderBinding((LinearLayout) rootView, ivEnquiry, ivQuote,
          llSearch, menuView, tvSearch, rootLayout);
    }
    // The message uses the full resource name of the first id that failed, for example the name
    // for tv_search if only that child is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
