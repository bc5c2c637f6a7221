/*
 * Inflates or wraps the activity_camera layout and checks that four child views exist under a
 * RelativeLayout root. Both inflate paths pass through bind, which either returns a binding whose
 * fields are all non-null or throws for the first id it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.zaltalia.app.R;
import cn.zaltalia.app.components.AutoFitTextureView;
import cn.zaltalia.app.components.NavBarView;

public final class ActivityCameraBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout control;

  @NonNull
  public final NavBarView navView;

  @NonNull
  public final Button picture;

  @NonNull
  public final AutoFitTextureView svMainSurface;

  private ActivityCameraBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout control,
      @NonNull NavBarView navView, @NonNull Button picture,
      @NonNull AutoFitTextureView svMainSurface) {
    this.rootView = rootView;
    this.control = control;
    this.navView = navView;
    this.picture = picture;
    this.svMainSurface = svMainSurface;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches to the parent. The parent only supplies layout params, and the root
    // is added by hand so that bind gets the layout root and not the container.
    View root = inflater.inflate(R.layout.activity_camera, parent, false);
    // With attachToParent true and a null parent, this throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in the order control, nav_view, picture, sv_main_surface, and the first one
    // missing decides which name the exception reports.
    missingId: {
      id = R.id.control;
      FrameLayout control = ViewBindings.findChildViewById(rootView, id);
      if (control == null) {
        break missingId;
      }

      id = R.id.nav_view;
      NavBarView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.picture;
      Button picture = ViewBindings.findChildViewById(rootView, id);
      if (picture == null) {
        break missingId;
      }

      id = R.id.sv_main_surface;
      AutoFitTextureView svMainSurface = ViewBindings.findChildViewById(rootView, id);
      if (svMainSurface == null) {
        break missingId;
      }

      // The root cast happens only after all four children are found. A root of another type gives
      // a ClassCastException.
      return new ActivityCameraBinding((RelativeLayout) rootView, control, navView, picture,
          svMainSurface);
    }
    // id still holds the failed lookup's value here, because the throw can only be reached through
    // a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
