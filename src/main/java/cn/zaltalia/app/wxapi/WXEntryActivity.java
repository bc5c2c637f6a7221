/*
 * Receives WeChat SDK callbacks. onCreate and onNewIntent pass the incoming intent to the API,
 * which calls back onReq or onResp on this activity. An authorization response has its code posted
 * on the default EventBus as a WxCodeEvent, and the activity finishes after any request or
 * response. ResultHandler only parses a JSON "result" string from a message and logs it.
 */
package cn.zaltalia.app.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

import event.WxCodeEvent;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private static String logTag = "MicroMsg.WXEntryActivity";
    private ResultHandler handler;
    private IWXAPI api;

    static String getLogTag() {
        return logTag;
    }

    /**
     * Wrapping the code in an event lets subscribers receive it without holding a reference to
     * this short-lived activity.
     */
    private void postAuthCode(String code) {
        WxCodeEvent event = new WxCodeEvent();
        event.setCode(code);

        EventBus.getDefault().post(event);
    }

    public void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);

        api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER", false);

        this.handler = new ResultHandler(this);
        // If handleIntent throws, the trace is printed and the activity stays open, since finish
        // is only reached through onReq or onResp.
        try {
            Intent localIntent = getIntent();
            this.api.handleIntent(localIntent, this);
        } catch (Exception localException) {
            localException.printStackTrace();
        }
    }

    protected void onNewIntent(Intent paramIntent) {
        super.onNewIntent(paramIntent);
        // setIntent keeps getIntent in step with the newest delivery before it is handled.
        setIntent(paramIntent);
        this.api.handleIntent(paramIntent, this);
    }

    public void onReq(BaseReq req) {
        int i = req.getType();

        finish();
    }

    public void onResp(BaseResp resp) {
        int i = resp.errCode;
        // A response of type 1 is handled as a login authorization and cast to SendAuth.Resp; any
        // other type is closed without posting anything.
        if (resp.getType() == 1) {
            postAuthCode(((SendAuth.Resp) resp).code);
        }
        finish();
    }

    private static class ResultHandler
            extends Handler {
        /**
         * A weak reference, so a queued message does not keep a finished activity in memory.
         */
        private final WeakReference<WXEntryActivity> activityRef;

        public ResultHandler(WXEntryActivity paramWXEntryActivity) {
            this.activityRef = new WeakReference<>(paramWXEntryActivity);
        }

        public void handleMessage(Message message) {
            int what = message.what;
            JSONObject loJson = null;
            try {
                // Result text that is not valid JSON makes the constructor throw JSONException,
                // which is rethrown as a RuntimeException.
                loJson = new JSONObject(message.getData().getString("result"));
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            Log.d(getLogTag(), loJson.toString());
        }
    }
}
