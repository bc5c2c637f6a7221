/*
 * Shows a version-update dialog as soon as this screen is created; its one button, "立即更新", opens
 * the download page through AppUi.
 */
package cn.zaltalia.app.ui.config;

import android.content.Intent;
import android.os.Bundle;

import cn.zaltalia.app.base.BaseActivity;

import com.alibaba.android.arouter.facade.annotation.Route;

import app.dialog.AlertDialog;

import app.util.AppUi;

/**
 * 应用强制更新弹框配置
 */
@Route(path = "/config/force-upgrade")
public class ConfigForceUpgradeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The dialog is built on the activity's context, so it is tied to this activity.
        AlertDialog dialog = new AlertDialog(context);
        // Only a positive button is set, so the dialog offers no separate cancel button of its
        // own.
        dialog.setHeading("版本更新")
                .setMessage("当前版本过低，请更新至最新版本。")
                .setPositiveButton("立即更新", new AlertDialog.OnAlertButtonListener() {
                    @Override
                    public void onClick(AlertDialog dialog) {
                        AppUi.openDownloadPage(context);
                    }
                });
        dialog.show();
    }

    /**
     * 退出程序并回到桌面
     */
    private void closeApp() {
        Intent home = new Intent(Intent.ACTION_MAIN);
        home.addCategory(Intent.CATEGORY_HOME);
        home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(home);
        System.exit(0);
    }


}
