/*
 * Binds a layout whose LinearLayout root holds one required NoCopyCutShareEditText. inflate builds
 * the root, and bind checks for that field before wrapping both views in an immutable holder.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.zaltalia.app.R;
import cn.zaltalia.app.base.NoCopyCutShareEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * component_number_input
 * <p> 数据绑定类
 */
public final class NumberInputComponentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Stored as numberInput but looked up under the ID et_number.
   */
  @NonNull
  public final NoCopyCutShareEditText numberInput;

  @NonNull
  public final LinearLayout main;

  private NumberInputComponentBinding(@NonNull LinearLayout rootView,
      @NonNull NoCopyCutShareEditText numberInput, @NonNull LinearLayout main) {
    this.rootView = rootView;
    this.numberInput = numberInput;
    this.main = main;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NumberInputComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done by addView, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.component_number_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NumberInputComponentBinding bind(@NonNull View rootView) {
    // The generic result of findChildViewById is cast to NoCopyCutShareEditText at this
    // assignment, so a view of another class under et_number throws ClassCastException here.
    NoCopyCutShareEditText numberInput = ViewBindings.findChildViewById(rootView, R.id.et_number);
    if (numberInput == null) {
      String id = rootView.getResources().getResourceName(R.id.et_number);
      throw new NullPointerException("Missing required view with ID: ".concat(id));
    }

    LinearLayout main = (LinearLayout) rootView;

    return new NumberInputComponentBinding((LinearLayout) rootView, numberInput, main);
  }
}
