/*
 * Binds the activity_setting layout to typed fields: one ConstraintLayout, twelve LinearLayout
 * rows, a navigation bar, a ScrollView and four TextViews. inflate builds the tree and passes its
 * root to bind. bind looks up all nineteen views by id in a fixed order and builds the object only
 * after each lookup returns non-null. The root is cast to ConstraintLayout only when the instance
 * is created, and no field other than rootView holds the root. The first absent id stops the
 * search and is reported by its full resource name in a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.zaltalia.app.R;
import cn.zaltalia.app.components.NavBarView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SettingBinding implements ViewBinding {
    /**
     * The top of the tree, returned by getRoot and typed by the cast in bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A ConstraintLayout child found by cl_mp; it is separate from the root.
     */
    @NonNull
    public final ConstraintLayout clMp;

    @NonNull
    public final LinearLayout llAbout;

    @NonNull
    public final LinearLayout llAccount;

    @NonNull
    public final LinearLayout llAgreement;

    @NonNull
    public final LinearLayout llClear;

    @NonNull
    public final LinearLayout llContact;

    @NonNull
    public final LinearLayout llFeedback;

    @NonNull
    public final LinearLayout llLogout;

    /**
     * Found by ll_mp. bind checks it separately from cl_mp, so both ids must exist in the layout.
     */
    @NonNull
    public final LinearLayout llMp;

    @NonNull
    public final LinearLayout llPrivacy;

    @NonNull
    public final LinearLayout llProfile;

    @NonNull
    public final LinearLayout llUpdate;

    @NonNull
    public final LinearLayout llUserInfo;

    @NonNull
    public final NavBarView navView;

    /**
     * Bound from the id scrollView3, not from an id named scrollView.
     */
    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TextView tvClear;

    @NonNull
    public final TextView tvContact;

    @NonNull
    public final TextView tvUpdate;

    @NonNull
    public final TextView tvVersion;

    /**
     * Private, so only bind constructs instances. The argument order must match the call in bind,
     * because many parameters share the LinearLayout or TextView type and a swap would still
     * compile.
     */
    private SettingBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clMp,
                           @NonNull LinearLayout llAbout, @NonNull LinearLayout llAccount,
                           @NonNull LinearLayout llAgreement, @NonNull LinearLayout llClear,
                           @NonNull LinearLayout llContact, @NonNull LinearLayout llFeedback,
                           @NonNull LinearLayout llLogout, @NonNull LinearLayout llMp,
                           @NonNull LinearLayout llPrivacy, @NonNull LinearLayout llProfile,
                           @NonNull LinearLayout llUpdate, @NonNull LinearLayout llUserInfo,
                           @NonNull NavBarView navView, @NonNull ScrollView scrollView,
                           @NonNull TextView tvClear, @NonNull TextView tvContact,
                           @NonNull TextView tvUpdate, @NonNull TextView tvVersion) {
        this.rootView = rootView;
        this.clMp = clMp;
        this.llAbout = llAbout;
        this.llAccount = llAccount;
        this.llAgreement = llAgreement;
        this.llClear = llClear;
        this.llContact = llContact;
        this.llFeedback = llFeedback;
        this.llLogout = llLogout;
        this.llMp = llMp;
        this.llPrivacy = llPrivacy;
        this.llProfile = llProfile;
        this.llUpdate = llUpdate;
        this.llUserInfo = llUserInfo;
        this.navView = navView;
        this.scrollView = scrollView;
        this.tvClear = tvClear;
        this.tvContact = tvContact;
        this.tvUpdate = tvUpdate;
        this.tvVersion = tvVersion;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attach, so the returned root is free-standing.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                         boolean attachToParent) {
        // attachToRoot stays false so the inflated root, not the parent, comes back for bind.
        View root = inflater.inflate(R.layout.activity_setting, parent, false);
        if (attachToParent) {
            // Runs only on request, and then parent must not be null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; id then holds its resource id.
        int id;
        // Nineteen lookups run one after another. For example, if ll_about, ll_account and
        // ll_agreement resolve but ll_clear does not, the block ends with id equal to
        // R.id.ll_clear, and the remaining fourteen ids are never searched.
        missingId: {
            id = R.id.cl_mp;
            // findChildViewById checks the root's descendants, so an id set on the root view
            // itself is not matched.
            ConstraintLayout clMp = ViewBindings.findChildViewById(rootView, id);
            if (clMp == null) {
                break missingId;
            }

            id = R.id.ll_about;
            LinearLayout llAbout = ViewBindings.findChildViewById(rootView, id);
            if (llAbout == null) {
                break missingId;
            }

            id = R.id.ll_account;
            LinearLayout llAccount = ViewBindings.findChildViewById(rootView, id);
            if (llAccount == null) {
                break missingId;
            }

            id = R.id.ll_agreement;
            LinearLayout llAgreement = ViewBindings.findChildViewById(rootView, id);
            if (llAgreement == null) {
                break missingId;
            }

            id = R.id.ll_clear;
            LinearLayout llClear = ViewBindings.findChildViewById(rootView, id);
            if (llClear == null) {
                break missingId;
            }

            id = R.id.ll_contact;
            LinearLayout llContact = ViewBindings.findChildViewById(rootView, id);
            if (llContact == null) {
                break missingId;
            }

            id = R.id.ll_feedback;
            LinearLayout llFeedback = ViewBindings.findChildViewById(rootView, id);
            if (llFeedback == null) {
                break missingId;
            }

            id = R.id.ll_logout;
            LinearLayout llLogout = ViewBindings.findChildViewById(rootView, id);
            if (llLogout == null) {
                break missingId;
            }

            id = R.id.ll_mp;
            LinearLayout llMp = ViewBindings.findChildViewById(rootView, id);
            if (llMp == null) {
                break missingId;
            }

            id = R.id.ll_privacy;
            LinearLayout llPrivacy = ViewBindings.findChildViewById(rootView, id);
            if (llPrivacy == null) {
                break missingId;
            }

            id = R.id.ll_profile;
            LinearLayout llProfile = ViewBindings.findChildViewById(rootView, id);
            if (llProfile == null) {
                break missingId;
            }

            id = R.id.ll_update;
            LinearLayout llUpdate = ViewBindings.findChildViewById(rootView, id);
            if (llUpdate == null) {
                break missingId;
            }

            id = R.id.ll_user_info;
            LinearLayout llUserInfo = ViewBindings.findChildViewById(rootView, id);
            if (llUserInfo == null) {
                break missingId;
            }

            id = R.id.nav_view;
            NavBarView navView = ViewBindings.findChildViewById(rootView, id);
            if (navView == null) {
                break missingId;
            }

            id = R.id.scrollView3;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.tv_clear;
            TextView tvClear = ViewBindings.findChildViewById(rootView, id);
            if (tvClear == null) {
                break missingId;
            }

            id = R.id.tv_contact;
            TextView tvContact = ViewBindings.findChildViewById(rootView, id);
            if (tvContact == null) {
                break missingId;
            }

            id = R.id.tv_update;
            TextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
            if (tvUpdate == null) {
                break missingId;
            }

            id = R.id.tv_version;
            TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
            if (tvVersion == null) {
                break missingId;
            }

            // Arguments go in the constructor's parameter order. rootView is cast here, so a root
            // of another type throws ClassCastException after all lookups have passed.
            return new SettingBinding((ConstraintLayout) rootView, clMp, llAbout, llAccount,
                    llAgreement, llClear, llContact, llFeedback, llLogout, llMp, llPrivacy,
                    llProfile, llUpdate, llUserInfo, navView, scrollView, tvClear, tvContact,
                    tvUpdate, tvVersion);
        }
        // id holds the last value written before the break, so the message names exactly the
        // lookup that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
