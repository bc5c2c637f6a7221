/*
 * Finishes login once ARouter reaches the post-login route: it closes any open verification-code
 * screen if the mode is VERIFY, then finishes LoginActivity in every case.
 */
package cn.zaltalia.app.ui.login;

import cn.zaltalia.app.ui.verification.VerificationCodeActivity;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;

class LoginNavigationCallback extends NavCallback {
    final LoginSuccessCallback callback;

    LoginNavigationCallback(LoginSuccessCallback cb) {
        this.callback = cb;
    }

    @Override
    public void onArrival(Postcard postcard) {
        // The mode is read at arrival time, so it reflects any change made to `type` after the
        // callback was created.
        if (LoginActivity.getType(callback.activity) == LoginActivity.VERIFY &&
                VerificationCodeActivity.getInstance() != null) {
            VerificationCodeActivity.getInstance().close();
        }
        callback.activity.finish();
    }
}
