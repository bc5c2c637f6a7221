/*
 * Shows a news page in an in-app WebView and lets the user report it by news id. onCreate injects
 * url, newsId and title, enables JavaScript and DOM storage, and checks the url's scheme. A url
 * that is not http or https goes to the system; otherwise the url loads in place and the nav bar
 * is wired. PageClient records each page start in lastUrl and routes non-http links clicked inside
 * the page to other apps. ChromeClient copies each page's title into the nav bar. The nav back
 * button and the hardware back key both step back through WebView history before leaving.
 */
package cn.zaltalia.app.ui.news;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import cn.zaltalia.app.App;
import cn.zaltalia.app.base.BaseActivity;
import cn.zaltalia.app.components.NavBarView;
import cn.zaltalia.app.entity.common.EnumInfo;
import cn.zaltalia.app.entity.dialog.SelectItemInfo;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.api.AppApiFactory;
import app.api.ResponseCallback;
import app.binding.NewsWebActivityBinding;
import app.dialog.SelectDialog;
import params.ParamMap;
import app.util.AppUi;
import app.util.AppUtils;

@Route(path = "/news/web")
public class NewsWebActivity extends BaseActivity {
  /**
   * Same text as the extra key that injection reads into url.
   */
  public static final String URL = "url";
  @Autowired
  String url;

  @Autowired
  int newsId;

  @Autowired
  public String title;

  private WebView webView;
  private NewsWebActivityBinding binding;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs before url is logged and checked below, so url holds the intent's value by then.
    ARouter.getInstance().inject(this);
    binding = NewsWebActivityBinding.inflate(getLayoutInflater());

    View view = binding.getRoot();
    setContentView(view);
    webView = binding.webView;


    WebSettings settings = webView.getSettings();
    settings.setJavaScriptEnabled(true);
    // DOM storage lets loaded pages use localStorage and sessionStorage.
    settings.setDomStorageEnabled(true);


    // Both clients are attached before loadUrl, so the first page's start and title reach them.
    webView.setWebViewClient((new PageClient()));
    webView.setWebChromeClient(new ChromeClient());
    Log.d("webView", url);
//   判断是否用内置的webview打开这个url
    try {
      // A url that is not http or https, such as an app scheme, goes to the system and this screen
      // closes. If no app takes it, the screen closes too instead of loading it in the WebView.
      if (!url.startsWith("http://")
          && !url.startsWith("https://")) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);

        startActivity(intent);
        finish();
        return;
      }
    } catch (Exception e) {
      finish();
      return;
    }
    webView.loadUrl(url);

    // Steps back in the WebView's history first and leaves the screen only when there is none.
    binding.navView.setLeftListener(v -> {
      if (webView.canGoBack()) {
        webView.goBack();
      }else{
        onBackPressed();
      }
    });

    // The intent's title shows only until ChromeClient receives the page's own title, which
    // replaces it.
    if (!AppUtils.isEmpty(title)) {
      binding.navView.setTitle(title);
    }

    binding.navView.setRightListener(new NavBarView.NavBarClickListener() {
      @Override
      public void onClick(View v) {
        onTipOff();
      }
    });

  }

  private void onTipOff() {
    EnumInfo enumInfo = App.getInstance().enumInfo;
    if (enumInfo == null) {
      return;
    }

    List<EnumInfo.TipOffTypeItemInfo> tipOffTypeItemInfos = enumInfo.TipOffTypeList;
    List<SelectItemInfo> list = new ArrayList<>();
    for (int i = 0; i < tipOffTypeItemInfos.size(); i++) {
      EnumInfo.TipOffTypeItemInfo item = tipOffTypeItemInfos.get(i);
      SelectItemInfo itemInfo = new SelectItemInfo();
      itemInfo.label = item.TypeName;
      itemInfo.key = String.valueOf(item.TypeID);
      list.add(itemInfo);
    }
    SelectDialog selectD = new SelectDialog(context);
    selectD.setItems(list).setTitle("举报");
    selectD.setListener(new SelectDialog.SelectListener() {
      @Override
      public void onSelect(int pos, SelectItemInfo item) {
        Map<String, Object> args = new ParamMap();
        // newsId is 0 when the intent carried no such extra.
        args.put("InfoID", NewsWebActivity.this.newsId);
        args.put("InfoType", 1);
        args.put("TipOffType", Integer.valueOf(item.key));

        AppApiFactory.createDefault().tipOff(args).enqueue(new ResponseCallback() {
          @Override
          protected void onError(String msg, int code) {
            Toast.makeText(NewsWebActivity.this, msg, Toast.LENGTH_SHORT).show();
          }

          @Override
          protected void onSuccess(Object data) {
            JSONObject jsonObject = (JSONObject) data;
            handleTipOffResult(jsonObject);
          }

          // The response body is not inspected; any success shows the toast.
          protected void handleTipOffResult(JSONObject jsonObject) {
            AppUi.showSuccessToast(NewsWebActivity.this.context, "举报成功");
          }
        });
      }

      @Override
      public void onCancel() {

      }
    });
    selectD.show();
  }

  class ChromeClient extends WebChromeClient {
    @Override
    public void onProgressChanged(WebView view, int newProgress) {
      super.onProgressChanged(view, newProgress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
      super.onReceivedTitle(view, title);
      // Called for each page the WebView loads, so the nav bar follows the page as the user
      // navigates.
      binding.navView.setTitle(title);
    }
  }

  class PageClient extends WebViewClient {

    /**
     * Url of the most recent page start, compared against later link clicks.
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
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
      // Returning false leaves a null url to the WebView's own handling.
      if (url == null) {
        return false;
      }
      Log.d("webView", url);
      try {
        if (!url.startsWith("http://")
            && !url.startsWith("https://")) {
          Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
          // The intent is limited to activities that accept the BROWSABLE category, and component
          // and selector are left cleared so the system resolves it by its data.
          intent.addCategory(Intent.CATEGORY_BROWSABLE);
          intent.setComponent(null);
          intent.setSelector(null);
          startActivity(intent);
          // True keeps the WebView from trying to load the non-http url itself.
          return true;
        }
      } catch (Exception e) { //防止crash (如果手机上没有安装处理某个scheme开头的url的APP, 会导致crash)
        // Returning true still keeps the WebView on the current page.
        return true;
      }

      if (lastUrl != null && lastUrl.equals(url)) {
        view.loadUrl(url);
        return true;
      }
      return super.shouldOverrideUrlLoading(view, url);
    }
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    Log.d("onKeyDown", "1233");
    // With no history, the default handling runs, which leaves the screen.
    if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
      webView.goBack();
      Log.d("onKeyDown", "2222");
      return true; // 返回键已处理
    }
    return super.onKeyDown(keyCode, event);
  }
}
