/*
 * Runs once the IM sign-in succeeds. It stores the server token, account id and IM token in the
 * shared GlobalViewModel and calls onLoggedIn. It then shows a success toast whose completion
 * either routes to the activity's `path` with its `bundle` or closes the login screens. Both
 * routes close the verification-code screen only in VERIFY mode.
 */
package cn.zaltalia.app.ui.login;

import cn.zaltalia.app.App;
import cn.zaltalia.app.R;
import cn.zaltalia.app.entity.login.LoginInfo;
import cn.zaltalia.app.ui.verification.VerificationCodeActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.netease.nimlib.sdk.v2.V2NIMSuccessCallback;

import app.util.AppUi;
import app.util.AppUtils;

class LoginSuccessCallback implements V2NIMSuccessCallback {
    final LoginInfo info;
    final LoginActivity activity;

    LoginSuccessCallback(LoginActivity activity, LoginInfo info) {
        this.activity = activity;
        this.info = info;
    }

    @Override
    public void onSuccess(Object o) {
        // The SDK's success value is cast to Void and not used further.
        handleLoginSuccess((Void)o);
    }

    public void handleLoginSuccess(Void v) {
        LoginActivity.getGlobalViewModel(activity).token.setValue(this.info.Token);
        LoginActivity.getGlobalViewModel(activity).accid.setValue(this.info.Accid);
        LoginActivity.getGlobalViewModel(activity).imToken.setValue(this.info.IMToken);
        // onLoggedIn runs only after all three values have been set.
        LoginActivity.getGlobalViewModel(activity).onLoggedIn();

        AppUi.showSuccessToastCallback(
                App.getInstance().getCurrentContext(),
                activity.context.getString(R.string.login_succeeded),
                this::navigateToPathOrFinish);
    }

    private void navigateToPathOrFinish() {
        // With a path, closing waits for LoginNavigationCallback, which runs after ARouter reaches
        // the route. Without a path, the same close happens here straight away.
        if (!AppUtils.isEmpty(activity.path)) {
            ARouter.getInstance()
                .build(activity.path)
                .with(activity.bundle)
                .navigation(activity.context, new LoginNavigationCallback(this));
        } else {
            if (LoginActivity.getType(activity) == LoginActivity.VERIFY &&
                VerificationCodeActivity.getInstance() != null) {

                VerificationCodeActivity.getInstance().close();
            }
            activity.finish();
        }
    }
}
