/*
 * Shows the page passed in the url extra inside a WebView with JavaScript and DOM storage turned
 * on, and titles the navigation bar from each page's title. Links without an http or https scheme
 * are handed to the system through ACTION_VIEW. For the starting url this also closes the screen;
 * in-page navigation gets the same handling. Back, from the nav bar or the hardware key, steps
 * through the WebView history before leaving the activity.
 */
package cn.zaltalia.app;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.zaltalia.app.base.BaseActivity;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import app.binding.WebBinding;

@Route(path = "/web/index")
public class WebActivity extends BaseActivity {

    /**
     * Extra key read by the generated autowired injector and used by callers that pass the url
     * with withString.
     */
    public static final String URL = "url";

    private WebBinding binding;
    private WebView webView;

    @Autowired
    String url;

    class ChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            binding.navView.setTitle(title);
        }
    }

    class WebClient extends WebViewClient {

        /**
         * Url of the most recent onPageStarted, compared in shouldOverrideUrlLoading.
         */
        private String lastUrl;

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            Log.e("webView", "onPageFinished: ");
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            lastUrl = url;
            Log.e("webView", "onPageStarted: ");
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // The handler is cancelled, so a page with a certificate error is not loaded.
            super.onReceivedSslError(view, handler, error);
            if (handler != null){
                handler.cancel();
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url == null) {
                return false;
            }
            Log.d("webView", url);
            try {
                // A non-web scheme such as tel: goes to the system. If no activity handles it, the
                // exception is swallowed and true is still returned, so the WebView does not try
                // to load it.
                if (!url.startsWith("http://") && !url.startsWith("https://")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    return true;
                }
            }
            catch (Exception ignored) {
                return true;
            }
            // the url of the page that has just started is loaded in this view
            if (lastUrl != null && lastUrl.equals(url)) {
                view.loadUrl(url);
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }
    }

    private void onBackClick(View view) {
        if (webView.canGoBack()) {
            webView.goBack();
        }
        else {
            onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before any read of url, since injection is what fills it from the intent.
        ARouter.getInstance().inject(this);

        binding = WebBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        webView = binding.webView;

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebClient());
        webView.setWebChromeClient(new ChromeClient());

        Log.d("webView", String.valueOf(url));

        try {
            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(i);
                finish();
                return;
            }
        }
        catch (Exception ignored) {
            finish();
            return;
        }

        webView.loadUrl(url);

        // setup navigation bar
        binding.navView.setLeftListener(this::onBackClick);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Log.d("onKeyDown","1233");
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            Log.d("onKeyDown","2222");
            return true;
        }
        else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
