/*
 * Activity at route "/mp/open" that opens a mini program and then closes itself. onCreate injects
 * appId and appPath, then either warns and finishes when appId is empty or calls openMP. The
 * openMP callback finishes on success and shows a warning for positive error codes. When
 * onPathReady arrives it downloads the package through updateWgt, and a successful download runs
 * openMP again. Storage permission results go to StoragePermissionHelper, which calls back into
 * showDeniedForStorage.
 */
package cn.zaltalia.app.ui.mp;

import android.os.Bundle;
import android.util.Log;

import cn.zaltalia.app.R;
import cn.zaltalia.app.base.BaseActivity;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import permissions.dispatcher.PermissionRequest;

import app.util.AppUi;
import app.util.AppUtils;

/**
 * 打开小程序界面
 */
@Route(path = "/mp/open")
public class MpOpenActivity extends BaseActivity {
    @Autowired(name = "appId")
    public String appId;

    @Autowired(name = "appPath")
    public String appPath;

    private MpOpenActivity mInstance;

    /**
     * Every exit path goes through this override, so each one gets the fade-out animation.
     * overridePendingTransition must follow finish to apply to this exit.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.activity_fade_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        // This reference is what gets handed to StoragePermissionHelper when permission results
        // arrive.
        mInstance = this;
        // A null or empty appId stops here. The return skips openMP, and the toast callback closes
        // the activity.
        if (AppUtils.isEmpty(appId)) {
            AppUi.showWarningToastCallback(
                    context,
                    context.getString(R.string.appid_failed),
                    () -> finish());
            return;
        }
        openMP();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.d("Result", "requestCode：" + requestCode + "grantResults：" + grantResults);
        StoragePermissionHelper.handlePermissionResult(mInstance, requestCode, grantResults);
    }

    /**
     * 权限拒绝回调
     */
    public void showDeniedForStorage() {
        AppUi.showWarningToastCallback(
                context,
                context.getString(R.string.open_storage_permission),
                () -> finish());
    }

    /**
     * 提示用户该请求权限的弹窗
     */
    public void showRationaleForStorage(PermissionRequest request) {
        // Both choices finish the activity. Cancel first cancels the pending request, and confirm
        // first lets it proceed.
        AppUi.showConfirmSimple(
                context,
                getString(R.string.tips),
                context.getString(R.string.unable_open_applet_of_storage),
                new AppUi.ConfirmListener() {
                    @Override
                    public void cancel() {
                        request.cancel();
                        finish();
                    }

                    @Override
                    public void confirm() {
                        request.proceed();
                        finish();
                    }
                }
        );
    }

    /**
     * 打开小程序
     */
    private void openMP() {
        AppUi.openMiniProgram(context, appId, appPath, new AppUi.MiniProgramCallback() {
            @Override
            public void onOpened() {
                finish();
            }

            @Override
            public void onError(int code) {
                // Only positive codes show a warning before closing; zero or negative codes close
                // at once. For example, code 3 shows the toast, and -1 finishes silently.
                if (code > 0) {
                    AppUi.showWarningToastCallback(
                            context,
                            context.getString(R.string.open_mini_applet_failed),
                            () -> finishActivity());
                    return;
                }
                finish();
            }

            @Override
            public void onPathReady(String path) {
                // Hands the path to updateWgt together with the same appId, and that download
                // decides whether openMP is tried again.
                updateWgt(appId, path);
            }

            private void finishActivity() {
                finish();
            }
        });
    }

    /**
     * On success, openMP runs again from the start with the stored appId and appPath. On failure,
     * the activity closes without a message.
     */
    public void updateWgt(String id, String path) {
        AppUi.downloadWgt(context, id, path, new AppUi.WgtCallback() {
            @Override
            public void onSuccess() {
                retryOpenMP(MpOpenActivity.this);
            }

            @Override
            public void onFailure() {
                finish();
            }
        });
    }

    /**
     * Takes the activity explicitly and calls its private openMP, which lets the anonymous
     * download callback start the retry.
     */
    static void retryOpenMP(MpOpenActivity target) {
        target.openMP();
    }
}
