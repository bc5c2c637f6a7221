/*
 * Holds typed references to the views of the fragment_cloud_factory_mine layout: two included
 * sub-layouts wrapped in their own bindings, five enquiry rows, five quote rows and a real-name
 * row, all under a root LinearLayout. inflate builds the tree and passes its root to bind, which
 * finds each child by ID in a fixed order. For the two included views, bind hands the found view
 * to EnterpriseBinding.bind or LinearLayoutBinding.bind and stores the result. The first ID not
 * found stops bind with a NullPointerException naming that resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.zaltalia.app.R;

public final class FragmentCloudFactoryMineBinding implements ViewBinding {
  private final LinearLayout root;

  /**
   * Holds the result of EnterpriseBinding.bind on the in_enterprise view, so views inside that
   * include are reached through this field and not directly on this class.
   */
  public final EnterpriseBinding inEnterprise;

  public final LinearLayoutBinding inRealName;

  public final LinearLayout llEnquiry1;

  public final LinearLayout llEnquiry2;

  public final LinearLayout llEnquiry3;

  public final LinearLayout llEnquiry4;

  public final LinearLayout llEnquiry5;

  public final LinearLayout llQuote1;

  public final LinearLayout llQuote2;

  public final LinearLayout llQuote3;

  public final LinearLayout llQuote4;

  public final LinearLayout llQuote5;

  public final LinearLayout llRealName;

  private FragmentCloudFactoryMineBinding(LinearLayout root, EnterpriseBinding inEnterprise,
      LinearLayoutBinding inRealName, LinearLayout llEnquiry1, LinearLayout llEnquiry2,
      LinearLayout llEnquiry3, LinearLayout llEnquiry4, LinearLayout llEnquiry5,
      LinearLayout llQuote1, LinearLayout llQuote2, LinearLayout llQuote3, LinearLayout llQuote4,
      LinearLayout llQuote5, LinearLayout llRealName) {
    this.root = root;
    this.inEnterprise = inEnterprise;
    this.inRealName = inRealName;
    this.llEnquiry1 = llEnquiry1;
    this.llEnquiry2 = llEnquiry2;
    this.llEnquiry3 = llEnquiry3;
    this.llEnquiry4 = llEnquiry4;
    this.llEnquiry5 = llEnquiry5;
    this.llQuote1 = llQuote1;
    this.llQuote2 = llQuote2;
    this.llQuote3 = llQuote3;
    this.llQuote4 = llQuote4;
    this.llQuote5 = llQuote5;
    this.llRealName = llRealName;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * This is the only inflate overload here, so callers always choose the parent and whether to
   * attach; parent must be non-null when attachToParent is true, because it is used directly in
   * addView.
   */
  public static FragmentCloudFactoryMineBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_cloud_factory_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentCloudFactoryMineBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.in_enterprise;
      // Looked up as a plain View because its inner views are bound by EnterpriseBinding.bind, not
      // by this method.
      View inEnterprise = ViewBindings.findChildViewById(rootView, id);
      if (inEnterprise == null) {
        break missingId;
      }
      // Runs only after the null check, so EnterpriseBinding.bind never receives null from here;
      // anything it throws propagates out of this bind unchanged.
      EnterpriseBinding binding_inEnterprise = EnterpriseBinding.bind(inEnterprise);

      id = R.id.in_real_name;
      View inRealName = ViewBindings.findChildViewById(rootView, id);
      if (inRealName == null) {
        break missingId;
      }
      LinearLayoutBinding binding_inRealName = LinearLayoutBinding.bind(inRealName);

      // The enquiry and quote rows are checked in index order, 1 through 5, then ll_real_name;
      // with ll_enquiry3 and ll_quote1 both absent, the exception names ll_enquiry3.
      id = R.id.ll_enquiry1;
      LinearLayout llEnquiry1 = ViewBindings.findChildViewById(rootView, id);
      if (llEnquiry1 == null) {
        break missingId;
      }

      id = R.id.ll_enquiry2;
      LinearLayout llEnquiry2 = ViewBindings.findChildViewById(rootView, id);
      if (llEnquiry2 == null) {
        break missingId;
      }

      id = R.id.ll_enquiry3;
      LinearLayout llEnquiry3 = ViewBindings.findChildViewById(rootView, id);
      if (llEnquiry3 == null) {
        break missingId;
      }

      id = R.id.ll_enquiry4;
      LinearLayout llEnquiry4 = ViewBindings.findChildViewById(rootView, id);
      if (llEnquiry4 == null) {
        break missingId;
      }

      id = R.id.ll_enquiry5;
      LinearLayout llEnquiry5 = ViewBindings.findChildViewById(rootView, id);
      if (llEnquiry5 == null) {
        break missingId;
      }

      id = R.id.ll_quote1;
      LinearLayout llQuote1 = ViewBindings.findChildViewById(rootView, id);
      if (llQuote1 == null) {
        break missingId;
      }

      id = R.id.ll_quote2;
      LinearLayout llQuote2 = ViewBindings.findChildViewById(rootView, id);
      if (llQuote2 == null) {
        break missingId;
      }

      id = R.id.ll_quote3;
      LinearLayout llQuote3 = ViewBindings.findChildViewById(rootView, id);
      if (llQuote3 == null) {
        break missingId;
      }

      id = R.id.ll_quote4;
      LinearLayout llQuote4 = ViewBindings.findChildViewById(rootView, id);
      if (llQuote4 == null) {
        break missingId;
      }

      id = R.id.ll_quote5;
      LinearLayout llQuote5 = ViewBindings.findChildViewById(rootView, id);
      if (llQuote5 == null) {
        break missingId;
      }

      id = R.id.ll_real_name;
      LinearLayout llRealName = ViewBindings.findChildViewById(rootView, id);
      if (llRealName == null) {
        break missingId;
      }

      // Parameter order must mirror the constructor: with ten adjacent LinearLayout arguments, a
      // swap would compile but bind the wrong row.
      return new FragmentCloudFactoryMineBinding((LinearLayout) rootView,
          binding_inEnterprise, binding_inRealName, llEnquiry1, llEnquiry2, llEnquiry3,
          llEnquiry4, llEnquiry5, llQuote1, llQuote2, llQuote3, llQuote4, llQuote5, llRealName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
