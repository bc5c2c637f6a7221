/*
 * Shows an agreement page in a WebView and keeps navigation inside the app for http and https
 * addresses. onCreate fills contentType through ARouter injection and builds the page address from
 * Hosts.agreement() and that number. It then either loads the page or gives a non-web address to
 * the system and closes. AgreementWebViewClient decides how each later navigation is handled.
 * AgreementChromeClient copies each page title into the nav bar. Both the nav bar's left button
 * and the hardware back key step back through WebView history before leaving the screen.
 */
package cn.zaltalia.app.ui.agreement;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.api.Hosts;
import app.binding.ActivityAgreementBinding;

import cn.zaltalia.app.base.BaseActivity;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

@Route(path = "/agreement/index")
public class AgreementActivity extends BaseActivity {
    private ActivityAgreementBinding binding;
    private WebView webView;

    /**
     * Set from the "contentType" intent extra by the generated injector; it stays 0 when the extra
     * is missing.
     */
    @Autowired
    public int contentType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAgreementBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Must run before the URL is built below, or contentType would still be 0 when it is
        // formatted into the query.
        ARouter.getInstance().inject(this);

        webView = binding.webView;

        WebSettings webSetting = webView.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setDomStorageEnabled(true);

        webView.setWebViewClient(new AgreementWebViewClient());
        webView.setWebChromeClient(new AgreementChromeClient());
        // For example, a contentType of 3 gives "<agreement host>/Home/Agreement?ContentType=3".
        String url = String.format("%s/Home/Agreement?ContentType=%d", Hosts.agreement(), contentType);
        Log.d("webView", url);
        try {
            // Any scheme other than http or https is opened by whatever app handles it, and this
            // screen finishes. If that launch throws, the exception is dropped and the WebView
            // tries to load the address itself.
            if (!(url.startsWith("http://") || url.startsWith("https://"))) {
                // 调用系统浏览器打开地址
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
                finish();
                return;
            }
        } catch (Exception e) {
        }
        webView.loadUrl(url);

        // Goes back one page while WebView history exists, and leaves the screen only when there
        // is none.
        binding.navBar.setLeftListener(v -> {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                onBackPressed();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Log.d("onKeyDown","1233");
        // Consumes the back key only while there is WebView history; otherwise the default back
        // handling closes the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) //表示按返回键时的操作
        {
            webView.goBack();   //后退
            Log.d("onKeyDown","2222");
            return true;    //已处理
        }
        return super.onKeyDown(keyCode, event);
    }


    class AgreementWebViewClient extends WebViewClient {
        /**
         * Address of the page whose load last started, set in onPageStarted and compared in
         * shouldOverrideUrlLoading.
         */
        private String currentUrl;

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url == null) return false;
            Log.d("webView", url);
            try {
                // Non-web schemes go to an external handler, and returning true stops the WebView
                // from loading them. If the launch fails, true is still returned, so the link is
                // simply ignored.
                if (!(url.startsWith("http://") || url.startsWith("https://"))) {
                    // 调用系统浏览器打开地址
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    return true;
                }
            } catch (Exception e) {
                return true;
            }

            // A request for the page already being shown is reloaded through loadUrl and marked as
            // handled. Any other http or https link falls to the default handling.
            if (currentUrl != null && currentUrl.equals(url)) {
                view.loadUrl(url);
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            currentUrl = url;
            Log.e("webView", "onPageStarted: ");
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            //WebView加载结束
            super.onPageFinished(view, url);
            Log.e("webView", "onPageFinished: ");
        }
    }

    class AgreementChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // Each page's title replaces the nav bar title, so the header follows the loaded
            // document.
            binding.navBar.setTitle(title);
        }
    }
}
