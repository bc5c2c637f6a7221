/*
 * Global route interceptor that gates pages behind login. A page whose route extra value is at
 * least 1 needs login. A visitor without a stored token is redirected to the login route and the
 * original navigation is interrupted. Otherwise a "/home/index" route may pass its "tab" value to
 * the running MainActivity before navigation continues.
 */
package cn.zaltalia.app.router;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import cn.zaltalia.app.MainActivity;
import cn.zaltalia.app.R;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.launcher.ARouter;

import app.util.KeyValueStore;

/**
 * 路由拦截器
 */
@Interceptor(name = "跳转拦截", priority = 1)
public class RouterInterceptor implements IInterceptor {
    /**
     * Supplied by init and used only for the interrupt message string.
     */
    private Context context;

    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        // Login is judged only by a non-empty stored "token"; the token is not checked in any
        // other way.
        String token = KeyValueStore.getString("token", "");
        boolean isLogin = !token.isEmpty();

        String path = postcard.getPath();
        Bundle bundle = postcard.getExtras();

        // The route's extra int serves as a permission level: 0 means open, and 1 or more requires
        // login.
        int pagePermission = postcard.getExtra();
        //判断是否需要登录
        if (!isLogin && pagePermission >= 1) {
            // The original path and extras are passed to the login route. greenChannel skips the
            // interceptors, so this redirect does not come back through process.
            ARouter.getInstance()
                    .build("/login/index")
                    .withBundle("bundle", bundle)
                    .withString("path", path)
                    .greenChannel()
                    .navigation();
            // Interrupting stops the original navigation, so only the login page opens.
            callback.onInterrupt(new RuntimeException(context.getString(R.string.page_need_login)));
        } else {
            if (path.equals("/home/index")) {
                // A missing "tab" gives -1, which leaves MainActivity's tab unchanged.
                int tab = bundle.getInt("tab", -1);
                Log.d("tab", String.valueOf(tab));
                if (tab > -1 && MainActivity.getInstance() != null) {
                    MainActivity.getInstance().tab = tab;
                }
            }
            // Every allowed route ends here, so the chain always gets exactly one callback.
            callback.onContinue(postcard);
        }
    }

    @Override
    public void init(Context context) {
        this.context = context;
    }
}
