/*
 * Receives a deep-link intent and stops with a confirm alert when the app signature check fails.
 * Otherwise it forwards the link to an ARouter route. When MainActivity has no instance yet, the
 * home route is opened first and the link is handled only in its arrival callback, so the target
 * opens after home. This activity calls finish right after starting either path.
 */
package cn.zaltalia.app;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;

import app.dialog.AlertDialog;

import app.util.AppUi;
import app.util.AppUtils;

public class SchemeFilterActivity extends AppCompatActivity {

    private Context context;

    private void finishOnDialogConfirm(AlertDialog dialog) {
        finish();
    }

    /**
     * Matches the bare host or any subdomain, for example m.apphost.example, but not
     * otherapphost.example, because the suffix includes the leading dot.
     */
    private static boolean isAppHost(String host) {
        return host != null && (host.equals("apphost.example") || host.endsWith(".apphost.example"));
    }

    private void handleIntentUri() {
        Uri uri = getIntent().getData();
        Log.d("uri",String.valueOf(uri.getHost()));
        if (isAppHost(uri.getHost())) {
            ARouter.getInstance()
                    .build(uri)
                    .navigation();
        }
        else {

            String path = "/" + uri.getHost() + uri.getPath();
            String query = uri.getQuery();
            if (!AppUtils.isEmpty(query)) {
                path += "?" + query;
            }
            Uri targetUri = Uri.parse(path);
            ARouter.getInstance()
                    .build(targetUri)
                    .navigation();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;

        if (!AppUtils.isAppSignatureValid(this)){
            AppUi.showConfirmAlert(context, "签名异常，请在正规渠道下载APP", this::finishOnDialogConfirm);
            return;
        }

        if (MainActivity.getInstance() == null) {
            ARouter.getInstance()
                    .build("/home/index")
                    .navigation(this, new NavCallback() {
                        @Override
                        public void onArrival(Postcard postcard) {
                            handleIntentUri();
                        }
                    });
        }
        else {
            handleIntentUri();
        }

        finish();
    }
}
