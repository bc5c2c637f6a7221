/*
 * Fallback run when no route matches a postcard. It turns the postcard into a URI, using its path
 * when no URI is set. Paths holding a "/mp/" segment are split into a mini-program appid and page
 * path and handed to AppUi. Anything else shows a warning toast.
 */
package cn.zaltalia.app.router;

import android.content.Context;
import android.net.Uri;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.DegradeService;

import app.util.AppUi;

@Route(path = "/degrade/service")
public class DegradeServiceImpl implements DegradeService {

    /**
     * Set in init and used only for the failure toast.
     */
    private Context mContext;

    @Override
    public void onLost(Context context, Postcard postcard) {
        Uri uri = postcard.getUri();
        if (uri == null && null != postcard.getPath()) {
            uri = Uri.parse(postcard.getPath());
        }
        if (uri != null) {
            String uriString = uri.toString();
            if (uriString.contains("/mp/")) {
                String allData = uriString.split("/mp")[1];
                String[] datas = allData.split("/");
                if (datas.length >= 2) {
                    String appid = datas[1];
                    // Only the leading "/appid" segment is stripped; the rest is the page path.
                    String path = allData.substring(allData.indexOf("/" + appid) + appid.length() + 1);
                    AppUi.openMiniProgramPage(appid, path);
                    return;
                }
            }
        }
        // Reached for a missing URI, for no "/mp/" segment, or when no appid follows it.
        AppUi.showWarningToast(mContext, "页面打开失败");
    }

    @Override
    public void init(Context context) {
        mContext = context;
    }
}
