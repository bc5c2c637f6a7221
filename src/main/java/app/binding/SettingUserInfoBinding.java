/*
 * Binds the activity_setting_user_info layout to a LinearLayout row, a navigation bar and a
 * Switch. Either inflate overload builds the tree, attaches it to a parent only on request, and
 * passes the root to bind. bind finds ll_biology_login, nav_view and switch_recommend in that
 * order and returns a new instance only when all three exist. Otherwise it throws a
 * NullPointerException naming the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.zaltalia.app.R;
import cn.zaltalia.app.components.NavBarView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SettingUserInfoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout llBiologyLogin;

    @NonNull
    public final NavBarView navView;

    @NonNull
    public final Switch switchRecommend;

    /**
     * Private, so every instance comes from bind with all three views already checked for null.
     */
    private SettingUserInfoBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull LinearLayout llBiologyLogin,
                                   @NonNull NavBarView navView, @NonNull Switch switchRecommend) {
        this.rootView = rootView;
        this.llBiologyLogin = llBiologyLogin;
        this.navView = navView;
        this.switchRecommend = switchRecommend;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so nothing is attached and the root is returned free-standing.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingUserInfoBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // Attach is false so the inflated root, not the parent, is what bind receives.
        View root = inflater.inflate(R.layout.activity_setting_user_info, parent, false);
        if (attachToParent) {
            // A true attachToParent requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingUserInfoBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; id then holds its resource id.
        int id;
        // If ll_biology_login is found but nav_view is not, id is R.id.nav_view at the break, and
        // switch_recommend is never looked up.
        missingId: {
            id = R.id.ll_biology_login;
            LinearLayout llBiologyLogin = ViewBindings.findChildViewById(rootView, id);
            if (llBiologyLogin == null) {
                break missingId;
            }

            id = R.id.nav_view;
            NavBarView navView = ViewBindings.findChildViewById(rootView, id);
            if (navView == null) {
                break missingId;
            }

            id = R.id.switch_recommend;
            Switch switchRecommend = ViewBindings.findChildViewById(rootView, id);
            if (switchRecommend == null) {
                break missingId;
            }

            // The ConstraintLayout cast happens only here, after every lookup has succeeded, so a
            // wrong root type throws ClassCastException rather than a missing-view error.
            return new SettingUserInfoBinding((ConstraintLayout) rootView, llBiologyLogin, navView,
                    switchRecommend);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
