/*
 * Shows the settings screen and wires each row to its action. onCreate inflates the binding,
 * fetches the shared GlobalViewModel and attaches click handlers that open mini-program pages or
 * ARouter routes. It also fills version, update and contact details from
 * App.getInstance().enumInfo. The cache row uses getFolderSize to measure the internal and, when
 * mounted, external cache directories. clearCache confirms, calls clearAllCache, then calls
 * getCacheSize again so the label shows what remains.
 */
package cn.zaltalia.app.ui.setting;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import app.binding.SettingBinding;
import app.dialog.AlertDialog;
import app.util.AppUi;
import app.util.AppUtils;

import cn.zaltalia.app.App;
import cn.zaltalia.app.GlobalViewModel;
import cn.zaltalia.app.R;
import cn.zaltalia.app.base.BaseActivity;
import cn.zaltalia.app.entity.common.EnumInfo;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import java.io.File;

@Route(path = "/setting/index")
public class SettingActivity extends BaseActivity {
    private SettingBinding binding;
    private GlobalViewModel globalViewModel;

    /**
     * Deletes the internal cache and, if external storage is mounted, the external cache too. Any
     * exception is printed and swallowed, so deletion can stop partway while the caller still
     * shows its success toast.
     */
    private void clearAllCache() {
        try {
            deleteDir(context.getCacheDir());
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                File externalCacheDir = context.getExternalCacheDir();
                if (externalCacheDir != null) {
                    deleteDir(externalCacheDir);
                    // deleteDir removes the directory itself, so it is recreated here after its
                    // contents are gone.
                    if (!externalCacheDir.exists()) {
                        externalCacheDir.mkdirs();
                    }
                }
            }
            deleteDir(context.getApplicationContext().getCacheDir());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void clearCache() {
        AppUi.showConfirmSimple(context, "是否清除缓存？", "清除缓存后不影响程序正常运行", new AppUi.ConfirmListener() {
            @Override
            public void cancel() {

            }

            @Override
            public void confirm() {
                // The size is re-read after clearing, so the label shows what deletion actually
                // left, not simply zero.
                clearAllCache();
                AppUi.showSuccessToast(context, "清除成功");
                getCacheSize();
            }
        });
    }

    /**
     * Deletes depth-first: each child is removed before its parent. It returns false at the first
     * failed child, leaving the remaining entries in place, and a plain file is deleted directly.
     */
    private boolean deleteDir(File dir) {
        if (!dir.isDirectory()) {
            return dir.delete();
        }
        if (dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        return dir.delete();
    }

    /**
     * Adds up the internal cache and, when mounted, the external cache, then shows megabytes to
     * two decimals. For example, 3,145,728 bytes / 1024 / 1024 = 3.00, giving "3.00MB".
     */
    private void getCacheSize() {
        long cacheSize = getFolderSize(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            cacheSize += getFolderSize(context.getExternalCacheDir());
        }
        double dcz = cacheSize / 1024.00 / 1024.00;
        binding.tvClear.setText(String.format("%.2fMB", dcz));
    }

    /**
     * Returns 0 for null, missing or non-directory input. Otherwise it sums file lengths
     * recursively through subdirectories. An exception keeps the total reached so far.
     */
    private long getFolderSize(File file) {
        long size = 0;
        if (file != null && file.exists() && file.isDirectory()) {
            try {
                File[] fileList = file.listFiles();
                for (int i = 0; i < fileList.length; i++) {
                    if (fileList[i].isDirectory()) {
                        size = size + getFolderSize(fileList[i]);
                    } else {
                        size = size + fileList[i].length();
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return size;
    }

    private void logout(View view) {
        new AlertDialog(SettingActivity.this)
                .setMessage(context.getString(R.string.sure_to_log_out))
                .setNegativeText(context.getString(R.string.cancel))
                .setTextColor(getResources().getColor(R.color.colorRed))
                .setPositiveButton(context.getString(R.string.logout), dialog -> {
                    // The dialog is dismissed before logging out. The success toast's callback
                    // then routes to the home screen on tab 0.
                    dialog.setLocked(true);
                    dialog.dismiss();
                    globalViewModel.logout();
                    AppUi.showSuccessToastCallback(context, context.getString(R.string.log_out_success), ()-> {
                        ARouter.getInstance().build("/home/index").withInt("tab", 0).navigation();
                    });
                })
                .show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SettingBinding.inflate(getLayoutInflater());
        globalViewModel = GlobalViewModel.getInstance();
        setContentView(binding.getRoot());
        // The logout entry is only shown while a user is logged in
        globalViewModel.token.observe(this, token -> {
            if (token.isEmpty()) {
                binding.llLogout.setVisibility(View.GONE);
            } else {
                binding.llLogout.setVisibility(View.VISIBLE);
                binding.llLogout.setOnClickListener(v -> logout(v));
            }
        });
        binding.llProfile.setOnClickListener(new AppUtils.SafeClickListener() {
            @Override
            protected void onRapidClick(View v) {
                AppUi.openMiniProgramPage("__UNI__YOUR_APP_ID", "/pages/profile/index");
            }
        });
        binding.llAccount.setOnClickListener(new AppUtils.SafeClickListener() {
            @Override
            protected void onRapidClick(View v) {
                AppUi.openMiniProgramPage("__UNI__YOUR_APP_ID", "/pages/account/index");
            }
        });
        binding.llAbout.setOnClickListener(new AppUtils.SafeClickListener() {
            @Override
            protected void onRapidClick(View v) {
                AppUi.openMiniProgramPage("__UNI__YOUR_APP_ID", "/pages/about/index");
            }
        });
        binding.llFeedback.setOnClickListener(new AppUtils.SafeClickListener() {
            @Override
            protected void onRapidClick(View v) {
                AppUi.openMiniProgramPage("__UNI__YOUR_APP_ID", "/pages/feedback/index");
            }
        });
        binding.tvVersion.setText(AppUi.getVersionName());
        // The comparison is evaluated once here for the label. The update row below repeats it at
        // click time, so the click uses whatever enumInfo holds then.
        binding.tvUpdate.setVisibility(AppUi.isVersionNewer(AppUi.getVersionName(), App.getInstance().enumInfo.AppConfig.AppVer) ? View.VISIBLE : View.GONE);
        binding.llUpdate.setOnClickListener(new AppUtils.SafeClickListener() {
            @Override
            protected void onRapidClick(View v) {
                boolean needUpdate = AppUi.isVersionNewer(AppUi.getVersionName(), App.getInstance().enumInfo.AppConfig.AppVer);
                if (needUpdate) {
                    AppUi.openDownloadPage(context);
                } else {
                    AppUi.showSuccessToast(context, context.getString(R.string.already_new_version));
                }
            }
        });
        binding.llUserInfo.setOnClickListener(new AppUtils.SafeClickListener() {
            @Override
            protected void onRapidClick(View v) {
                ARouter.getInstance().build("/setting/user/info").navigation();
            }
        });
        // The container is hidden, but the row inside still gets a listener that opens /mp/test if
        // the container is ever shown.
        binding.clMp.setVisibility(View.GONE);
        binding.llMp.setOnClickListener(new AppUtils.SafeClickListener() {
            @Override
            protected void onRapidClick(View v) {
                ARouter.getInstance().build("/mp/test").navigation();
            }
        });
        binding.llAgreement.setOnClickListener(new AppUtils.SafeClickListener() {
            @Override
            protected void onRapidClick(View v) {
                // The agreement and privacy rows share one route and differ only by contentType: 1
                // here, 2 for privacy.
                ARouter.getInstance().build("/agreement/index").withInt("contentType", 1).navigation();
            }
        });
        binding.llPrivacy.setOnClickListener(new AppUtils.SafeClickListener() {
            @Override
            protected void onRapidClick(View v) {
                ARouter.getInstance().build("/agreement/index").withInt("contentType", 2).navigation();
            }
        });
        binding.llClear.setOnClickListener(new AppUtils.SafeClickListener() {
            @Override
            protected void onRapidClick(View v) {
                clearCache();
            }
        });
        // info is captured once, so the contact click handler uses this same reference.
        EnumInfo info = App.getInstance().enumInfo;
        if (info != null) {
            binding.tvContact.setText(info.AppConfig.ContactUs);
        }
        binding.llContact.setOnClickListener(new AppUtils.SafeClickListener() {
            @Override
            protected void onRapidClick(View v) {
                if (info != null) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + info.AppConfig.ContactUs));
                    // Checking resolveActivity first avoids an ActivityNotFoundException on
                    // devices with no dialer; in that case the tap does nothing.
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                    }
                }
            }
        });
        // Computes the initial cache size label when the screen is created.
        getCacheSize();
    }
}
