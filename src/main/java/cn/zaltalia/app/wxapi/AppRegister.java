/*
 * Registers the app with the WeChat SDK whenever this receiver gets a broadcast, creating a new
 * API instance on each receipt and registering the fixed app ID.
 */
package cn.zaltalia.app.wxapi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class AppRegister extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {

        final IWXAPI api = WXAPIFactory.createWXAPI(context, null, false);

        Log.d("AppRegister", "注册");

        api.registerApp("WX_APP_ID_PLACEHOLDER");

    }
}
