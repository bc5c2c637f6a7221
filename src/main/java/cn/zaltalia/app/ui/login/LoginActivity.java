/*
 * Runs the login screen with three flows: phone plus SMS code, biometric unlock of a stored
 * encrypted credential, and WeChat authorization. The phone and WeChat flows subscribe to EventBus
 * and wait for a VerificationCodeEvent or WxCodeEvent. Either event puts its value into `code` and
 * sends a login request. A successful response goes to loginSuccess, which signs in to the NIM IM
 * SDK and hands the rest to LoginSuccessCallback and LoginNavigationCallback. Those classes read
 * `type`, `path` and `bundle` through this activity. The field `type` holds the active mode, and
 * setType persists every mode except BIOMETRIC under "loginType".
 */
package cn.zaltalia.app.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Base64;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.biometric.BiometricPrompt;

import cn.zaltalia.app.App;
import cn.zaltalia.app.GlobalViewModel;
import cn.zaltalia.app.R;
import cn.zaltalia.app.base.BaseActivity;
import cn.zaltalia.app.entity.dialog.SheetItemInfo;
import cn.zaltalia.app.entity.login.LoginBiometricInfo;
import cn.zaltalia.app.entity.login.LoginInfo;
import cn.zaltalia.app.ui.phone.PhoneBindActivity;
import cn.zaltalia.app.ui.verification.VerificationCodeActivity;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.v2.V2NIMError;
import com.netease.nimlib.sdk.v2.V2NIMFailureCallback;
import com.netease.nimlib.sdk.v2.auth.V2NIMLoginService;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.api.AppApiFactory;
import app.api.ResponseCallback;
import app.binding.ActivityLoginBinding;
import app.util.AppUi;
import app.util.AppUtils;
import app.util.FingerprintAuth;
import app.util.KeyValueStore;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import params.ParamMap;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.crypto.Cipher;

import org.greenrobot.eventbus.ThreadMode;

import event.VerificationCodeEvent;
import event.WxCodeEvent;

@Route(path = "/login/index")
public class LoginActivity extends BaseActivity {
    /**
     * These are the values of `type`. setType stores any of them except BIOMETRIC under
     * "loginType", so BIOMETRIC is only ever shown on screen and never restored from storage.
     */
    public static final int VERIFY = 0;
    public static final int PASSWORD = 1;
    public static final int BIOMETRIC = 2;
    public static final int WX_LOGIN = 3;

    /**
     * Set from the "logout" extra; when it is true, onCreate clears the session through
     * globalViewModel.logout() before building the login UI.
     */
    @Autowired
    public boolean logout = false;
    /**
     * This is the route opened after a successful login. When it is null or empty,
     * LoginSuccessCallback only closes the login screens.
     */
    @Autowired
    public String path;
    /**
     * Sent as extras with the navigation to `path` after login.
     */
    @Autowired
    public Bundle bundle;

    private ActivityLoginBinding binding;
    private GlobalViewModel globalViewModel;
    private FingerprintAuth biometric;
    /**
     * Read from storage when the activity is constructed, defaulting to VERIFY; onCreate may then
     * override it with BIOMETRIC.
     */
    private int type = KeyValueStore.getInt("loginType", VERIFY);
    /**
     * Holds the SMS code or WeChat code from the latest event, or the key decrypted during
     * biometric login. It is sent as "SmsCode" or "Code".
     */
    private String code;

    // 供同包的回调类访问
    static GlobalViewModel getGlobalViewModel(LoginActivity activity) {
        return activity.globalViewModel;
    }

    static int getType(LoginActivity activity) {
        return activity.type;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        // Injection has to run before `logout` is tested below; otherwise the field would still
        // hold its default of false.
        ARouter.getInstance().inject(this);
        setContentView(binding.getRoot());

        globalViewModel = GlobalViewModel.getInstance();

        if (logout) {
            globalViewModel.logout();
        }

        // Biometric mode is chosen only when an encrypted credential is stored and the device
        // reports biometrics available. The setType call below then shows the biometric layout
        // without persisting the mode.
        String bioKey = KeyValueStore.getString("biometricLoginKey", "");
        biometric = new FingerprintAuth(context);
        biometric.registerLaunchers();
        if (!AppUtils.isEmpty(bioKey) && biometric.isAvailable()) {
            type = BIOMETRIC;
            initTouchID();
        }
        // For any mode other than BIOMETRIC, this writes the mode just read back to "loginType".
        setType(type);

        TextWatcher textWatcher = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Do nothing
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The button is re-evaluated on every edit, so it is enabled only while the
                // current number passes isPhoneValid.
                binding.loginButton.setEnabled(binding.phoneInput.isPhoneValid());
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Do nothing
            }
        };

        binding.phoneInput.addTextWatcher(textWatcher);
        // The number is prefilled from "mobile", which handleLoginInfo saves only after a login
        // that did not use biometrics.
        String phone = KeyValueStore.getString("mobile", "");
        if (!AppUtils.isEmpty(phone)) {
            binding.phoneInput.setPhone(phone);
        }

        // 设置点击事件
        binding.loginButton.setOnClickListener(new AppUtils.SafeClickListener() {
            @Override
            protected void onRapidClick(View v) {
                // This only requests a code; the actual login happens later in
                // getVerificationCode, once the code event arrives.
                getCode();
            }
        });

        binding.wechatImage.setOnClickListener(new AppUtils.SafeClickListener() {
            @Override
            protected void onRapidClick(View v) {
                openWX();
            }
        });

        setPrivacy();
    }

    /**
     * Makes the biometric container start authentication with the stored IV, then passes a
     * successful result to login(result) so its CryptoObject cipher can decrypt the credential. It
     * also adds a "more methods" sheet.
     */
    private void initTouchID() {
        binding.biometricContainer.setOnClickListener(new AppUtils.SafeClickListener() {
            @Override
            protected void onRapidClick(View v) {
                // The IV is stored as URL-safe Base64 and must be decoded with the same flag
                // before it can initialise the cipher.
                final String ivStr = KeyValueStore.getString("biometricLoginIvKey", "");
                final byte[] ivBytes = Base64.decode(ivStr, Base64.URL_SAFE);

                biometric.authenticate(ivBytes, new FingerprintAuth.FingerprintCallback() {
                    @Override
                    public void onAuthSucceeded(BiometricPrompt.AuthenticationResult result) {
                        login(result);
                    }

                    @Override
                    public void onAuthError(int errorCode) {

                    }
                });
            }
        });

        // 延迟后自动触发指纹验证
        binding.getRoot().postDelayed(() -> binding.biometricContainer.callOnClick(), 300);
        // The sheet offers a single item, a password login.
        binding.biometricChangeText.setOnClickListener(new AppUtils.SafeClickListener() {

            // When the chosen item's key matches the password item, the persisted mode (VERIFY if
            // none is stored) is restored through setType, which also hides the biometric layout.
            // The "password" key itself does not select PASSWORD.
            private void onSheetItemChosen(SheetItemInfo originType, int position, SheetItemInfo type) {
                if (type.key.equals(originType.key)) {
                    setType(KeyValueStore.getInt("loginType", VERIFY));
                }
            }

            @Override
            protected void onRapidClick(View v) {
                final ArrayList<SheetItemInfo> items = new ArrayList<>();

                SheetItemInfo item = new SheetItemInfo();
                item.label = context.getString(R.string.password_login);
                item.key = "password";
                items.add(item);

                AppUi.showListDialog(context, items, getString(R.string.more_login_methods), (pos, type) -> onSheetItemChosen(item, pos, type));
            }
        });
    }

    private void getCode() {
        String phone = binding.phoneInput.getPhone();
        // The button is enabled only for a valid number, but this check is repeated here before
        // anything is sent.
        if (!binding.phoneInput.isPhoneValid()) {
            AppUi.showWarningToast(context, context.getString(R.string.enter_true_phone_number));
            return;
        }

        if (!binding.privacyCheckBox.isChecked()) {
            AppUi.showWarningToast(context, "请先阅读并同意用协议");
            binding.phoneInput.hideKeyboard();
            return;
        }

        Map params = new ParamMap();
        params.put("mobile", phone);

        // EventBus throws when the same subscriber registers twice, so registration is checked
        // first.
        if (!EventBus.getDefault().isRegistered(this.context)) {
            EventBus.getDefault().register(this.context);
        }

        // `type` is set directly rather than through setType, so choosing a code login does not
        // change the persisted mode.
        type = VERIFY;
        // The code screen is opened with typeId 9. The code the user enters comes back as a
        // VerificationCodeEvent, handled by getVerificationCode.
        ARouter.getInstance()
                .build("/verification/code")
                .withString("phone", phone)
                .withInt("typeId", 9)
                .navigation();
    }

    private void login() {
        login(null);
    }

    /**
     * Picks the mobile number and code according to `type`, then posts them to smsLogin. PASSWORD
     * and WX_LOGIN match neither branch, so those modes send the input number and the current
     * `code` unchecked.
     */
    private void login(BiometricPrompt.AuthenticationResult authResult) {
        String mobile = binding.phoneInput.getPhone();
        AppUtils.hideKeyboardFromView(this.context, binding.getRoot());

        if (type == VERIFY) {
            if (!binding.phoneInput.isPhoneValid()) {
                AppUi.showWarningToast(context, context.getString(R.string.enter_true_phone_number));
                return;
            } else if (code.isEmpty()) {
                AppUi.showWarningToast(context, context.getString(R.string.auth_failed));
                return;
            }
        } else if (type == BIOMETRIC) {
            final String pwd = KeyValueStore.getString("biometricLoginKey", "");
            if (AppUtils.isEmpty(pwd)) {
                AppUi.showWarningToast(context, getString(R.string.auth_failed));
                return;
            }

            // The stored credential is URL-safe Base64 ciphertext. The authenticated cipher
            // decrypts it to JSON, and the JSON's acc and key fields replace the typed number and
            // `code`.
            try {
                Cipher cipher = authResult.getCryptoObject().getCipher();
                final byte[] bytes = cipher.doFinal(Base64.decode(pwd, Base64.URL_SAFE));
                final String json = new String(bytes);
                cipher.getIV();

                LoginBiometricInfo params = JSON.parseObject(json, LoginBiometricInfo.class);
                mobile = params.acc;
                code = params.key;
            } catch (Exception e) {
                e.printStackTrace();
                AppUi.showWarningToast(context, getString(R.string.auth_failed));
                return;
            }
        }

        // LinkedHashMap keeps the parameters in insertion order: Mobile, then SmsCode.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("Mobile", mobile);
        params.put("SmsCode", code);

        AppUi.showLoadingMessage(App.getInstance().getCurrentContext(), context.getString(R.string.logging_in));

        // The anonymous callback needs an effectively final copy, because `mobile` can be
        // reassigned in the biometric branch.
        final String finalMobile = mobile;
        AppApiFactory.createDefault().smsLogin(params).enqueue(new ResponseCallback(this.context) {
            @Override
            protected void onSuccess(Object result) {
                handleLoginInfo((LoginInfo) result);

            }

            protected void handleLoginInfo(LoginInfo info) {
                if (EventBus.getDefault().isRegistered(LoginActivity.this)) {
                    EventBus.getDefault().unregister(LoginActivity.this);
                }

                // The number is saved for prefill only when it came from the input field, not from
                // the decrypted credential.
                if (getType(LoginActivity.this) != LoginActivity.BIOMETRIC) {
                    KeyValueStore.putString("mobile", finalMobile);
                }

                // The IM login stores the session, closes the code screen after a VERIFY login
                // and goes back to the page that asked for the login (LoginSuccessCallback).
                loginSuccess(info);
            }

            @Override
            protected void onError(String msg, int code) {
                AppUi.dismissLoading();
                // Only code logins show the server message, so a failed biometric login gives no
                // toast.
                if (type == VERIFY) {
                    AppUi.showWarningToast(App.getInstance().getCurrentContext(), msg);
                }

                // Here `code` is the callback's error code, not the field. On 502012, both stored
                // biometric secrets are removed and the persisted mode (PASSWORD if none) is
                // restored, so the next onCreate stays out of biometric mode.
                if (code == 502012) {
                    KeyValueStore.removeKeys("biometricLoginKey", "biometricPayKey");
                    setType(KeyValueStore.getInt("loginType", LoginActivity.PASSWORD));
                }
            }
        });
    }

    /**
     * Requires the privacy checkbox, registers for events, and asks WeChat for authorization with
     * scope snsapi_userinfo. The resulting code is expected as a WxCodeEvent, handled by
     * getWXCode.
     */
    private void openWX() {
        if (!binding.privacyCheckBox.isChecked()) {
            AppUi.showWarningToast(context, "请先阅读并同意用协议");
            return;
        }

        if (!EventBus.getDefault().isRegistered(this.context)) {
            EventBus.getDefault().register(this.context);
        }

        IWXAPI api;
        api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID", false);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "app_state";
        api.sendReq(req);
    }

    /**
     * Turns each of the three agreement titles in the sentence into a link to /agreement/index,
     * with contentType 1, 2 or 3, drawn in colorPrimary without an underline.
     */
    private void setPrivacy() {
        String text = String.format("注册即代表您同意%1$s和%2$s以及%3$s",
                "《用户注册协议》",
                "《隐私政策协议》",
                "《使用服务协议》");
        final SpannableStringBuilder ssb = new SpannableStringBuilder(text);

        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                ARouter.getInstance()
                        .build("/agreement/index")
                        .withInt("contentType", 1)
                        .navigation();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.colorPrimary));
                ds.setUnderlineText(false);
            }
        }, text.indexOf("《用户注册协议》"), text.indexOf("《用户注册协议》") + "《用户注册协议》".length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                ARouter.getInstance()
                        .build("/agreement/index")
                        .withInt("contentType", 2)
                        .navigation();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.colorPrimary));
                ds.setUnderlineText(false);
            }
        }, text.indexOf("《隐私政策协议》"), text.indexOf("《隐私政策协议》") + "《隐私政策协议》".length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                ARouter.getInstance()
                        .build("/agreement/index")
                        .withInt("contentType", 3)
                        .navigation();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.colorPrimary));
                ds.setUnderlineText(false);
            }
        }, text.indexOf("《使用服务协议》"), text.indexOf("《使用服务协议》") + "《使用服务协议》".length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpans.
        binding.privacyText.setMovementMethod(LinkMovementMethod.getInstance());
        binding.privacyText.setText(ssb);
    }

    /**
     * The parameter shadows the field. BIOMETRIC only shows the layout and leaves both this.type
     * and the stored mode unchanged; any other value becomes the current mode and is persisted.
     * For example, setType(PASSWORD) hides the layout and stores 1.
     */
    private void setType(int type) {
        binding.biometricLayout.setVisibility(View.GONE);
        switch (type) {
            case BIOMETRIC: {
                binding.biometricLayout.setVisibility(View.VISIBLE);
                break;
            }

            default: {
                this.type = type;
                KeyValueStore.putInt("loginType", type);
            }
        }
    }

    /**
     * Delivered on the main thread. It logs in with whatever `type` currently holds, which is
     * VERIFY after getCode.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getVerificationCode(VerificationCodeEvent verificationCodeEvent) {
        code = verificationCodeEvent.getCode();
        login();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getWXCode(WxCodeEvent wxCodeEvent) {
        code = wxCodeEvent.getCode();
        wxLogin();
    }

    /**
     * Sets `type` to WX_LOGIN without persisting it, then sends the WeChat code to wxLogin. An
     * account that already has a number bound continues to the IM sign-in; otherwise it goes to
     * phone binding with BindKey.
     */
    private void wxLogin() {
        Map params = new ParamMap();
        params.put("Code", code);

        AppUi.showLoadingMessage(App.getInstance().getCurrentContext(), context.getString(R.string.logging_in));

        type = WX_LOGIN;
        AppApiFactory.createDefault().wxLogin(params).enqueue(new ResponseCallback() {
            @Override
            protected void onSuccess(Object result) {
                handleLoginInfo((LoginInfo) result);
            }

            protected void handleLoginInfo(LoginInfo info) {
                if (EventBus.getDefault().isRegistered(LoginActivity.this)) {
                    EventBus.getDefault().unregister(LoginActivity.this);
                }

                if (info.IsBindMobile) {
                    loginSuccess(info);
                } else {
                    // The loading message is closed here because the flow leaves for the bind
                    // screen instead of reaching loginSuccess.
                    AppUi.dismissLoading();
                    goBindMobile(info.BindKey);
                }
            }

            @Override
            protected void onError(String msg, int code) {
                AppUi.showWarningToast(App.getInstance().getCurrentContext(), msg);
            }
        });
    }

    /**
     * Started for a result with request code PhoneBindActivity.CODE, handled in onActivityResult.
     */
    private void goBindMobile(String bindKey) {
        ARouter.getInstance()
                .build("/phone/bind")
                .withString("bindKey", bindKey)
                .navigation(LoginActivity.this, PhoneBindActivity.CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("onActivityResult", String.valueOf(requestCode));
        Log.d("onActivityResult", String.valueOf(resultCode));
        // The bind screen reports completion as result code PhoneBindActivity.CODE, which also closes login.
        if (resultCode == PhoneBindActivity.CODE) {
            finish();
        }
    }

    /**
     * Touches that no child view consumes hide the keyboard; the event is still passed on to the
     * default handling.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        binding.phoneInput.hideKeyboard();
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops EventBus from holding the activity after it is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Signs in to IM with the account id and IM token from the login response. Success continues
     * in LoginSuccessCallback with the same response; failure shows the IM error description.
     */
    private void loginSuccess(LoginInfo info) {
        NIMClient.getService(V2NIMLoginService.class).login(
                info.Accid,
                info.IMToken, null,
                new LoginSuccessCallback(this, info),
                new V2NIMFailureCallback() {
                    @Override
                    public void onFailure(V2NIMError error) {
                        //错误回调，返回NIM IM错误码及错误描述
                        AppUi.showWarningToast(App.getInstance().getCurrentContext(), error.getDesc());
                    }
                }
        );
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Each start removes this activity's EventBus registration, so a subscription lasts only
        // until the activity is started again.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
