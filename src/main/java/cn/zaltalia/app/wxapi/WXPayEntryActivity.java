/*
 * Passes WeChat payment callbacks on to the inherited payment-result handling unchanged.
 */
package cn.zaltalia.app.wxapi;

import io.dcloud.feature.payment.weixin.AbsWXPayCallbackActivity;

public class WXPayEntryActivity extends AbsWXPayCallbackActivity {
}
