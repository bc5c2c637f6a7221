/*
 * Binds one inflated item layout whose LinearLayout root holds a single required ImageView.
 * inflate creates the view and hands it to bind, which checks for the image and then wraps both
 * views in an immutable holder.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.zaltalia.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * item_business_image
 * <p> 数据绑定类
 */
public final class BusinessImageItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout main;

  private BusinessImageItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImage,
      @NonNull LinearLayout main) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.main = main;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens through addView, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_business_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessImageItemBinding bind(@NonNull View rootView) {
    // With a single required child, no labeled block is needed: if the image is absent, bind
    // throws at once with the ID's resource name.
    ImageView ivImage = ViewBindings.findChildViewById(rootView, R.id.iv_image);
    if (ivImage == null) {
      String id = rootView.getResources().getResourceName(R.id.iv_image);
      throw new NullPointerException("Missing required view with ID: ".concat(id));
    }

    // main and rootView are the same object; a root that is not a LinearLayout throws
    // ClassCastException here.
    LinearLayout main = (LinearLayout) rootView;

    return new BusinessImageItemBinding((LinearLayout) rootView, ivImage, main);
  }
}
