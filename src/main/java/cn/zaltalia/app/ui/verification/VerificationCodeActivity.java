/*
 * Screen for entering a six-character verification code. onCreate injects the launch extras,
 * requests a code for the phone, and builds six display cells over a hidden input field. A
 * TextWatcher copies each typed character into the cells and submits once six are present, either
 * by posting an event or by returning the code as the activity result. After a successful send,
 * the resend deadline is stored in KeyValueStore as an absolute time in milliseconds. A
 * once-per-second Timer counts down from that deadline and re-enables the resend button at zero.
 */
package cn.zaltalia.app.ui.verification;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import app.adapter.VerificationCodeAdapter;
import app.api.AppApiFactory;
import app.api.ResponseCallback;
import org.greenrobot.eventbus.EventBus;
import cn.zaltalia.app.R;
import cn.zaltalia.app.base.BaseActivity;
import cn.zaltalia.app.entity.verification.VerificationCodeItemInfo;
import cn.zaltalia.app.entity.verification.VerificationDataInfo;
import app.binding.VerificationCodeBinding;
import event.VerificationCodeEvent;
import keyboard.KeyboardHelper;
import app.util.AppUi;
import app.util.AppUtils;
import app.util.KeyValueStore;
import app.util.AppStringUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

@Route(path = "/verification/code")
public class VerificationCodeActivity extends BaseActivity {
    //验证类型 - 页面接收验证码
    public static final int VERIFY_BACK = 1;

    // 下发类型 - 下发手机号验证码
    public static final int SEND_MOBILE = 0;

    //下发类型 - 下发token验证码
    public static final int SEND_TOKEN = 1;

    //下发类型 key
    public static final String SEND_TYPE = "sendType";

    //验证类型 - 等待验证
    public static final int VERIFY_AWAIT = 0;
    // 跳转key
    public static final String VERIFY_TYPE = "verifyType";
    // result code
    public static final int CODE = 1001;
    /**
     * Set in onCreate and cleared in onDestroy only if it still points at this instance, so
     * destroying an older screen cannot clear a newer one.
     */
    private static VerificationCodeActivity mInstance;
    private VerificationCodeBinding binding;
    /**
     * The adapter holds this same list, so the cells are changed in place and then
     * notifyDataSetChanged is called.
     */
    private List<VerificationCodeItemInfo> list = new ArrayList<>();
    private VerificationCodeAdapter verificationCodeAdapter;
    @Autowired
    public String phone;
    @Autowired
    public int typeId;
    /**
     * 验证类型
     */
    @Autowired
    public int verifyType = VERIFY_AWAIT;
    @Autowired
    public int sendType = SEND_MOBILE;
    private Timer timer;
    /**
     * Seconds left before resend is allowed; it is read and decremented only inside the UI-thread
     * runnable.
     */
    private int countdown = 0;
    private boolean isError = false;
    @Autowired
    public boolean isHideUnReceive = false;

    /**
     * Nulling the field makes repeated calls harmless and lets initTime start a fresh Timer.
     */
    private void cancelTime() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public void blur() {
        binding.etCode.clearFocus();
    }

    public void close() {
        finish();
    }

    /**
     * Requires phone. VERIFY_AWAIT posts the code on EventBus and keeps the screen open.
     * VERIFY_BACK returns result CODE with a "code" extra and finishes. Any other type only clears
     * focus.
     */
    private void confirmVerification(String code) {

        if (phone == null) {
            AppUi.showWarningToastCallback(context, getString(R.string.err_param), this::finish);
            return;
        }
        switch (verifyType) {
            case VERIFY_AWAIT: {
                VerificationCodeEvent verificationCodeEvent = new VerificationCodeEvent();
                verificationCodeEvent.setCode(code);
                EventBus.getDefault().post(verificationCodeEvent);
            }
            break;
            case VERIFY_BACK: {
                Intent i = new Intent();
                i.putExtra("code", code);
                setResult(CODE, i);
                finish();
            }
            break;
            default:
                break;
        }
        // Losing focus makes the focus listener hide the keyboard.
        binding.etCode.clearFocus();
    }

    public void focus() {
        // The request is posted 300 ms later; gaining focus then shows the keyboard through the
        // focus listener.
        binding.etCode.postDelayed(() -> binding.etCode.requestFocus(), 300);
    }

    public static VerificationCodeActivity getInstance() {
        return mInstance;
    }

    /**
     * The map is built before the null check, but it is sent only when phone is present.
     */
    private void initMobileVerification() {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("Mobile", phone);
        map.put("SmsType", typeId);
        if(phone == null){
            AppUi.showWarningToastCallback(context, getString(R.string.err_param), this::finish);
            return;
        }
        AppUi.showLoadingMessage(context, "");
        AppApiFactory.createDefault().sendVerificationCode(map).enqueue(new ResponseCallback(context) {
            @Override
            protected void onError(String t, int e) {

            }

            @Override
            protected void onSuccess(Object success) {
                handleSendSuccess((VerificationDataInfo) success);
            }

            protected void handleSendSuccess(VerificationDataInfo mInfo) {
                AppUi.dismissLoading();
                binding.tvTips.setText(VerificationCodeActivity.this.context.getString(R.string.auth_code_send_to) + AppStringUtils.maskMobile(phone));
                binding.tvTips.setTextColor(VerificationCodeActivity.this.getResources().getColor(R.color.black50));
                // Stores an absolute deadline, for example ReSendTime 60 gives now + 60000 ms, so
                // initTime can work out the remaining seconds later.
                KeyValueStore.putLong("verifyTime", new Date().getTime() + mInfo.ReSendTime * 1000L);
                initTime();
            }
        });
    }

    private void initTime() {
        // A missing key reads as 0, and a missing or past deadline starts no timer, leaving the
        // resend button unchanged.
        long verifyTime = KeyValueStore.getLong("verifyTime", 0L);
        long nowTime = new Date().getTime();
        if (verifyTime >= nowTime) {
            cancelTime();
            // Integer division truncates, so a deadline 59.5 s ahead gives 59.
            countdown = (int) ((verifyTime - nowTime) / 1000);
            timer = new Timer();
            // Fires immediately and then every 1000 ms on the Timer's background thread; the work
            // is posted to the UI thread because it touches views and countdown.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // At zero the resend button is enabled and the timer stops.
                            if (countdown <= 0) {
                                binding.tvReGet.setEnabled(true);
                                binding.tvReGet.setText(R.string.get_verification_code_again);
                                binding.tvReGet.setTextColor(getResources().getColor(R.color.colorPrimary));
                                cancelTime();
                            } else {
                                // phone不为空时，倒计时才有效
                                if(AppUtils.isEmpty(phone)){
                                    // This returns before the decrement, so with an empty phone
                                    // the timer keeps running with countdown unchanged.
                                    return;
                                }
                                binding.tvReGet.setEnabled(false);
                                // The label shows the value before it is decremented, so a
                                // countdown of 3 reads 3s, 2s, 1s and the next tick enables the
                                // button.
                                binding.tvReGet.setText(context.getString(R.string.reacquire) + " " + countdown + "s");
                                binding.tvTips.setText(context.getString(R.string.auth_code_send_to) + AppStringUtils.maskMobile(phone));
                                binding.tvReGet.setTextColor(getResources().getColor(R.color.black50));
                                countdown = countdown - 1;
                            }
                        }
                    });
                }
            }, 0, 1000);
        }
    }

    /**
     * Used for the first send and for every resend; clearing the text resets the cells through the
     * TextWatcher.
     */
    private void initVerification() {
        initMobileVerification();
        binding.etCode.setText("");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mInstance = this;

        //注入参数
        ARouter.getInstance().inject(this);
        binding = VerificationCodeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initVerification();
        // 初始化6个验证码item
        for (int i = 0; i < 6; i++) {
            VerificationCodeItemInfo verificationCodeItemInfo = new VerificationCodeItemInfo();
            if (i == 0) {
                verificationCodeItemInfo.isCursor = true;
            }
            list.add(verificationCodeItemInfo);
        }
        // Scrolling is disabled so the six cells stay fixed in one row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 6) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        binding.rvCode.setLayoutManager(gridLayoutManager);
        verificationCodeAdapter = new VerificationCodeAdapter(list);
        binding.rvCode.setAdapter(verificationCodeAdapter);
        // 不弹出软键盘
        binding.etCode.setShowSoftInputOnFocus(false);
        // etCode获取焦点，弹出软键盘
        binding.etCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    KeyboardHelper.getInstance().showKeyboard(context, binding.getRoot(), binding.etCode, 0);
                } else {
                    KeyboardHelper.getInstance().hideKeyboard();
                }
            }
        });
        // 将输入内容同步到验证码格子，满6位时提交
        binding.etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // 输入变化时隐藏错误提示语
                binding.tvError.setVisibility(View.GONE);
                // 清除错误高亮
                if (isError) {
                    isError = false;
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The cursor goes to the cell whose index equals the text length. For "123", cells
                // 0–2 show the digits and cell 3 has the cursor. With six characters no cell shows
                // the cursor.
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).isError = false;
                    list.get(i).isCursor = i == s.length();

                    if (i <= s.length() - 1) {
                        list.get(i).text = String.valueOf(s.charAt(i));
                    } else {
                        list.get(i).text = "";
                    }
                }
                verificationCodeAdapter.notifyDataSetChanged();
                // Submits only when the length is exactly six.
                if (s.length() == 6) {
                    confirmVerification(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // 悬浮层点击
        binding.clickView.setOnClickListener(v -> {
            focus();
            if (isError) {
                binding.etCode.selectAll();
            }
        });

        // 收不到验证码
        binding.tvQuestion.setOnClickListener(new AppUtils.SafeClickListener() {
            @Override
            protected void onRapidClick(View v) {
                AppUi.showAlert(VerificationCodeActivity.this.context, "收不到验证码？", "1.请检查手机是否设置了陌生短信拦截。\n" +
                        "2.若该号码欠费停机，建议您更换手机号或缴费后第二天重新获取。\n" +
                        "3.请联系运营商了解是否被加入黑名单。\n" +
                        "4.如果是信号网络延迟，可稍后尝试重新获取验证码");
            }
        });
        // 重新获取验证码
        binding.tvReGet.setOnClickListener(new AppUtils.SafeClickListener() {
            @Override
            protected void onRapidClick(View v) {
                // Sends a new code, which restarts the countdown from the newly stored deadline.
                initVerification();
            }
        });
        //隐藏 - 收不到验证码
        if (isHideUnReceive){
            binding.tvQuestion.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the ticks so they no longer update views after the activity is destroyed.
        cancelTime();
        blur();
        if (mInstance == this) {
            mInstance = null;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Each time the screen becomes visible it refocuses and clears the entered code, but the
        // stored resend deadline is kept.
        focus();
        // 重置验证码
        for (int i = 0; i < list.size(); i++) {
            list.get(i).isError = false;
            list.get(i).isCursor = i == 0;
            list.get(i).text = "";
        }
        verificationCodeAdapter.notifyDataSetChanged();
        // Clearing the text triggers onTextChanged, which repeats the same cell reset.
        binding.etCode.setText("");
    }

    @Override
    protected void onStop() {
        super.onStop();
        blur();
    }

    public void verificationSuccess() {
        // Removes the stored deadline so a later initTime finds none and starts no countdown.
        KeyValueStore.remove("verifyTime");
        close();
    }
}
