package io.dcloud.feature.payment.weixin;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for the WeChat-pay result screen of DCloud's uni-MP SDK (io.dcloud.*, not served by
 * any registry here). The SDK hands WeChat's pay result to the mini program that paid; with no
 * mini-program runtime here there is nobody to hand it to, so the screen closes at once.
 */
public class AbsWXPayCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
