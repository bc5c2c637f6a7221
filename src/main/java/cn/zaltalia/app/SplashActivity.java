/*
 * Runs the launch screen. After a signature check it waits one second, then either opens home
 * directly or first shows a privacy agreement, whose acceptance is saved under privacyAgree. Home
 * is opened through ARouter with a fade-out. On arrival the splash finishes, and any url extra
 * from the launching intent goes through openUrl. openUrl sends app-host links to their route, web
 * links to the web screen and other schemes to the system.
 */
package cn.zaltalia.app;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;

import app.binding.SplashBinding;

import app.dialog.AlertDialog;
import app.dialog.AgreementDialog;

import app.util.AppUi;
import app.util.AppUtils;
import app.util.KeyValueStore;

public class SplashActivity extends AppCompatActivity {

    private Context context;
    private SplashBinding binding;

    private void finishOnDialogConfirm(AlertDialog dialog) {
        finish();
    }

    private void navigateToHome() {
        // Extras are captured before navigation only to test that they exist; the callback rereads
        // the url from the intent.
        Bundle extras = getIntent().getExtras();
        ARouter.getInstance()
                .build("/home/index")
                .withTransition(0, R.anim.activity_fade_out)
                .greenChannel()
                .navigation(context, new NavCallback() {
                    @Override
                    public void onArrival(Postcard postcard) {
                        finish();
                        // if have Extras
                        if (extras != null){
                            String key = getIntent().getExtras().getString("url");
                            if (key != null) {
                                Log.d("getIntent",key);
                                openUrl(key);
                            }
                        }
                    }
                });
    }

    /**
     * Same host rule as the deep-link filter: the exact host or any subdomain.
     */
    private static boolean isAppHost(String host) {
        return host != null && (host.equals("apphost.example") || host.endsWith(".apphost.example"));
    }

    private void openUrl(String url) {
        // Strings without a scheme separator are ignored, so a bare path like /web/index does
        // nothing.
        if (url.contains("://")) {
            Uri uri = Uri.parse(url);
            if (isAppHost(uri.getHost())) {
                ARouter.getInstance()
                        .build(uri)
                        .navigation();
            }
            else if (url.startsWith("http://") || url.startsWith("https://")) {
                ARouter.getInstance()
                        .build("/web/index")
                        .withString(WebActivity.URL, url)
                        .navigation();
            }
            else {
                // Any other scheme goes to the system. If no app can take it, startActivity throws
                // and the link is dropped silently.
                try {
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(i);
                }
                catch (Exception ignored) {

                }
            }
        }
    }

    private void showPrivacyDialog() {
        AgreementDialog dialog = new AgreementDialog(context);
        dialog.setCallback(new AgreementDialog.Callback2() {
            @Override
            public void onCancel() {
                // Declining saves nothing, so the agreement is shown again on the next launch.
                finish();
            }

            @Override
            public void onConfirm() {
                KeyValueStore.putBoolean("privacyAgree", true);
                navigateToHome();
            }
        });
        dialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;

        binding = SplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Log.d("getIntent","onCreate");

        if (!AppUtils.isAppSignatureValid(context)){
            AppUi.showConfirmAlert(context, "签名异常，请在正规渠道下载APP", this::finishOnDialogConfirm);
            return;
        }

        // Posting on the root view delays the choice by 1000 ms, which keeps the splash on screen
        // for at least that long.
        binding.getRoot().postDelayed(new Runnable() {
            @Override
            public void run() {
                boolean privacyAgree = KeyValueStore.getBoolean("privacyAgree", false);
                if (privacyAgree) {
                    navigateToHome();
                }
                else {
                    showPrivacyDialog();
                }
            }
        }, 1000);
    }
}
