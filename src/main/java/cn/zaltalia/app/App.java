package cn.zaltalia.app;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.mmkv.MMKV;

import io.dcloud.feature.sdk.DCUniMPSDK;
import io.dcloud.feature.sdk.Interface.IUniMP;

import java.util.HashMap;
import java.util.Map;

import app.api.AppApiFactory;
import app.api.ResponseCallback;
import app.util.AppUi;
import app.util.AppUtils;
import app.util.CrashHandler;
import cn.zaltalia.app.entity.common.EnumInfo;

/**
 * The application: sets up the key-value store, the crash handler and the router before any
 * screen starts, and keeps the app-wide values its screens share.
 */
public class App extends Application {

    private static App instance;

    /** The enums and settings the server hands out (GetEnumList), loaded at start. */
    public EnumInfo enumInfo;

    /** Mini programs opened through the uni-MP SDK, by app id; one leaves when its screen closes. */
    public Map<String, IUniMP> mUniMPCaches = new HashMap<>();

    private Context currentContext;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        MMKV.initialize(this);
        CrashHandler.getInstance(this).installHandler();

        if ((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            ARouter.openLog();
            ARouter.openDebug();
        }
        ARouter.init(this);

        if (AppUtils.isMainProcess(this)) {
            DCUniMPSDK.getInstance().initialize(this);
            DCUniMPSDK.getInstance().setUniMPOnCloseCallBack(appId -> mUniMPCaches.remove(appId));
            // The capsule's "···" opens the app's own menu for that mini program.
            DCUniMPSDK.getInstance().setCapsuleMenuButtonClickCallBack(appId ->
                    ARouter.getInstance().build("/mp/menu").withString("appId", appId).navigation());
        }

        AppApiFactory.createDefault().getEnumList().enqueue(new ResponseCallback<EnumInfo>() {
            @Override
            protected void onSuccess(EnumInfo data) {
                enumInfo = data;
                // The server may require a newer version than this one: the upgrade prompt opens.
                if (data.AppConfig.IsForceUpgrade && AppUi.isVersionNewer(AppUi.getVersionName(), data.AppConfig.AppVer)) {
                    ARouter.getInstance().build("/config/force-upgrade").navigation();
                }
            }

            @Override
            protected void onError(String msg, int code) {
            }
        });
    }

    /** The screen last started: toasts and loading dialogs are shown on it. */
    public Context getCurrentContext() {
        return currentContext;
    }

    public void setCurrentContext(Context currentContext) {
        this.currentContext = currentContext;
    }
}
