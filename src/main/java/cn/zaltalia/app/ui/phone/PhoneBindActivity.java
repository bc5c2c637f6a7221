/*
 * Binds a phone number to the account identified by the injected bindKey. Typing enables the
 * action button while the number is valid, and pressing it registers for EventBus and opens the
 * verification code screen. That screen's VerificationCodeEvent arrives in getVerificationCode and
 * triggers bindMobile. A successful bind stores the IM account, token and user info in
 * GlobalViewModel, then closes the verification screen and returns the token to the caller with
 * result code CODE before finishing.
 */
package cn.zaltalia.app.ui.phone;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import app.api.AppApiFactory;
import app.api.ResponseCallback;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

import cn.zaltalia.app.App;
import cn.zaltalia.app.GlobalViewModel;
import cn.zaltalia.app.R;
import cn.zaltalia.app.base.BaseActivity;
import cn.zaltalia.app.entity.login.LoginInfo;
import cn.zaltalia.app.ui.verification.VerificationCodeActivity;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import app.binding.ActivityPhoneBindBinding;

import event.VerificationCodeEvent;

import java.util.LinkedHashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import app.util.AppUi;

/**
 * 绑定手机页面
 */
@Route(path = "/phone/bind")
public class PhoneBindActivity extends BaseActivity {
    /**
     * Result code given to setResult, together with a "token" extra, once binding succeeds.
     */
    public static final int CODE = 1004;
    /**
     * Holds the most recently created instance. It is set in onCreate and cleared in onDestroy.
     */
    private static PhoneBindActivity mInstance;
    private ActivityPhoneBindBinding binding;
    private GlobalViewModel globalViewModel;
    /**
     * Filled from the "bindKey" extra by ARouter.inject in onCreate and sent as BindKey in the
     * bind request.
     */
    @Autowired public String bindKey;
    /**
     * SMS code from the last VerificationCodeEvent, read by bindMobile.
     */
    private String code;
    public static PhoneBindActivity getInstance() {
        return mInstance;
    }
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mInstance = this;

        binding = ActivityPhoneBindBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Injection runs in onCreate, so bindKey is set before any click can lead to bindMobile.
        ARouter.getInstance().inject(this);

        globalViewModel = GlobalViewModel.getInstance();

        binding.phone.addTextWatcher(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.btnAction.setEnabled(binding.phone.isPhoneValid());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void afterTextChanged(Editable editable) {}
        });

        binding.btnAction.setOnClickListener(view -> action());
    }

    private void action() {
        String phone = binding.phone.getPhone();

        // Checked again on click, so an invalid number only shows a warning and no verification
        // screen opens.
        if (!binding.phone.isPhoneValid()) {
            AppUi.showWarningToast(context, context.getString(R.string.enter_correct_phone_number));
            return;
        }
        // EventBus throws when the same subscriber registers twice, hence the check; registration
        // is what lets VerificationCodeEvent reach getVerificationCode.
        if (!EventBus.getDefault().isRegistered(context)) EventBus.getDefault().register(context);
        ARouter.getInstance().build("/verification/code").withString("phone", phone).withInt("typeId", 8).navigation();
    }

    /**
     * Runs on the main thread for each posted VerificationCodeEvent and starts a bind request at
     * once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getVerificationCode(VerificationCodeEvent event) {
        code = event.getCode();
        bindMobile();
    }

    private void bindMobile() {
        String phone = binding.phone.getPhone();
        // LinkedHashMap keeps the keys in insertion order: Mobile, SmsCode, BindType, BindKey.
        Map<String, Object> param = new LinkedHashMap<>();
        param.put("Mobile", phone);
        param.put("SmsCode", code);
        param.put("BindType", 1);
        param.put("BindKey", bindKey);

        // Shown on App's current context rather than on this activity.
        AppUi.showLoadingMessage(App.getInstance().getCurrentContext(), "绑定中");
        AppApiFactory.createDefault().bindPhone(param).enqueue(new ResponseCallback() {
            @Override
            protected void onSuccess(Object object) {
                handleLogin((LoginInfo)object);
            }

            @Override
            protected void onError(String message, int code) {
                // On failure only a warning toast appears; this screen stays open and code is
                // kept.
                AppUi.showWarningToast(App.getInstance().getCurrentContext(), message);
            }

            protected void handleLogin(LoginInfo loginInfo) {
                // The IM account comes with the token, as after any other login.
                globalViewModel.accid.setValue(loginInfo.Accid);
                globalViewModel.imToken.setValue(loginInfo.IMToken);
                bindSuccess(loginInfo.Token);
            }
        });
    }

    /**
     * Runs after the bind response: saves the token, refreshes user info, and only after the
     * success toast's callback closes the verification screen, sets the result and finishes.
     */
    private void bindSuccess(String token1) {
        globalViewModel.token.setValue(token1);
        globalViewModel.refreshUserInfo();
        AppUi.showSuccessToastCallback(App.getInstance().getCurrentContext(), "绑定成功", () -> {
            if (VerificationCodeActivity.getInstance() != null) VerificationCodeActivity.getInstance().close();

            Intent intent = new Intent();
            intent.putExtra("token", token1);
            setResult(CODE, intent);
            finish();
        });
    }
    protected void onStart() {
        super.onStart();
        binding.phone.resume();
        // If this activity is still registered when it comes back to the front, it is unregistered
        // here, so events arrive only while it is in the background.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
    }
    protected void onStop() {
        super.onStop();
        binding.phone.pause();
    }
    protected void onDestroy() {
        super.onDestroy();
        // Cleared only while it still points at this instance, so a newer instance set in its own
        // onCreate is kept.
        if (mInstance == this) mInstance = null;
        binding.phone.pause();
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
    }
    public void close() {
        finish();
    }
}
