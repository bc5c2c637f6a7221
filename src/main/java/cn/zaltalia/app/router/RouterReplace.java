/*
 * Path-replace service for the routing library that returns every path and URI unchanged. The
 * context stored by init is never read.
 */
package cn.zaltalia.app.router;

import android.content.Context;
import android.net.Uri;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.PathReplaceService;

@Route(path = "/replace/service")
public class RouterReplace implements PathReplaceService {
    private Context context;

    @Override
    public void init(Context context) {
        this.context = context;
    }

    /**
     * Identity mapping: the incoming path is returned as is.
     */
    @Override
    public String forString(String path) {
        return path;
    }

    /**
     * Identity mapping: the incoming URI is returned as is.
     */
    @Override
    public Uri forUri(Uri uri) {
        return uri;
    }
}
