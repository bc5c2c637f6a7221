/*
 * Static UI helpers for toasts, a loading dialog, alert and confirm dialogs, and picker and list
 * sheets, plus a flow that finds, downloads and opens mini-program packages through DCUniMPSDK.
 * Each popup kind lives in one static field: showing a new one closes the old one, and the popup's
 * dismiss listener clears the field. A toast and the loading dialog close each other.
 * openMiniProgram opens an installed package, or sends a not-installed app through
 * fetchMiniProgram, which builds a package URL or fetches app info. downloadWgt then saves the
 * package file and releases it into the SDK run path. KeyValueStore holds the token, an optional
 * package base URL and the stored app info.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import cn.zaltalia.app.App;
import cn.zaltalia.app.R;
import cn.zaltalia.app.entity.dialog.SelectItemInfo;
import cn.zaltalia.app.entity.dialog.SheetItemInfo;
import cn.zaltalia.app.entity.mp.MpInfo;
import cn.zaltalia.app.ui.image.FullImageActivity;

import app.dialog.AlertDialog;
import app.dialog.CustomToast;
import app.dialog.ItemPickerDialog;
import app.dialog.ListDialog;
import app.dialog.LoadingDialog;

import app.api.Hosts;
import app.api.TdlApiFactory;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.luck.lib.camerax.CameraImageEngine;
import com.luck.lib.camerax.SimpleCameraX;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnCameraInterceptListener;
import com.luck.picture.lib.interfaces.OnQueryFilterListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureSelectorStyle;

import io.dcloud.feature.sdk.DCUniMPSDK;
import io.dcloud.feature.sdk.Interface.IUniMP;
import io.dcloud.feature.unimp.config.UniMPOpenConfiguration;
import io.dcloud.feature.unimp.config.UniMPReleaseConfiguration;

import com.alexvasilkov.gestures.animation.ViewPosition;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class AppUi {
    /**
     * Current toast, or null. showToastImpl sets it, and its dismiss callback or dismissToast
     * clears it.
     */
    private static CustomToast toast;
    /**
     * Current loading dialog, or null.
     */
    private static LoadingDialog loadingDialog;
    /**
     * showAlertFull and showConfirmDialogFull both use this field, so opening either kind closes
     * any open dialog of the other.
     */
    private static AlertDialog alertDialog;
    /**
     * The one open picker sheet, or null.
     */
    private static ItemPickerDialog pickerDialog;
    /**
     * The one open list sheet, or null.
     */
    private static ListDialog listDialog;

    /**
     * Lazily filled caches for getVersionName and getSdkVersion; null means the value has not been
     * read yet.
     */
    private static String appVersion;
    private static String sdkVersion;
    /**
     * Returns an empty string when no token is stored, which isLoggedIn counts as logged out.
     */
    public static String getToken() {
        return KeyValueStore.getString("token", "");
    }

    /**
     * Does nothing when no dialog is showing. Nulling the field makes repeated calls harmless.
     */
    public  static void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * Same pattern as dismissLoading: cancels the toast and forgets it, so a second call does
     * nothing.
     */
    public static void dismissToast() {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }

    public static boolean isLoggedIn() {
        return !getToken().isEmpty();
    }

    /**
     * 显示底部选择列表弹窗
     * @param context 上下文
     * @param items 选项列表
     * @param title 标题，可为 null
     * @param listener 选择监听器
     */
    public static void showPicker(Context context, List<SelectItemInfo> items, String title, ItemPickerDialog.ItemSelectListener listener) {
        showPickerFull(context, items, title, listener, null);
    }

    /**
     * 显示底部选择列表弹窗（完整版，带关闭回调）
     * @param context 上下文
     * @param items 选项列表
     * @param title 标题，可为 null
     * @param listener 选择监听器
     * @param dismissListener 关闭监听器
     */
    public static void showPickerFull(Context context, List<SelectItemInfo> items, String title,
                                       ItemPickerDialog.ItemSelectListener listener,
                                       DialogInterface.OnDismissListener dismissListener) {
        // Closes any picker still open, so only the newest picker delivers selections.
        if (pickerDialog != null) {
            pickerDialog.dismiss();
            pickerDialog = null;
        }
        pickerDialog = new ItemPickerDialog(context);
        // A null or empty title falls back to the localized please-select string.
        if (AppUtils.isEmpty(title))
            title = context.getString(R.string.please_select);
        pickerDialog.setTitle(title);
        pickerDialog.setItems(items);
        pickerDialog.setSelectListener(listener);
        // The field is cleared before the caller's listener runs. A listener that opens another
        // picker therefore keeps the new reference instead of having it nulled afterwards.
        pickerDialog.setOnDismissListener(dialog -> {
            pickerDialog = null;
            if (dismissListener != null) {
                dismissListener.onDismiss(dialog);
            }
        });
        pickerDialog.show();
    }

    /**
     * 显示底部选择列表弹窗（无标题）
     * @param context 上下文
     * @param items 选项列表
     * @param listener 选择监听器
     */
    public static void showPickerNoTitle(Context context, List<SelectItemInfo> items, ItemPickerDialog.ItemSelectListener listener) {
        showPicker(context, items, null, listener);
    }

    /**
     * 显示加载中弹窗
     * @param context 上下文
     */
    public static void showLoading(Context context) {
        // The message is the localized loading string.
        showLoadingMessage(context, context.getString(R.string.loading));
    }

    /**
     * 显示加载中弹窗（带消息）
     * @param context 上下文
     * @param message 提示消息
     */
    public static void showLoadingMessage(Context context, String message) {
        // A toast and the loading dialog never show together: this closes any toast, and
        // showToastImpl closes any loading dialog in turn.
        dismissToast();
        dismissLoading();
        loadingDialog = new LoadingDialog(context);
        loadingDialog.setLoadingText(message);
        // The field is cleared only if it still points at the dialog being dismissed. A late
        // dismiss of an older dialog then cannot wipe out the reference to a newer one.
        loadingDialog.setOnDismissListener(dialog -> {
            if (loadingDialog == dialog)
                loadingDialog = null;
        });
        loadingDialog.show();
    }

    /**
     * 显示成功提示（默认时长 1500ms）
     * @param context 上下文
     * @param message 成功消息
     */
    public static void showSuccessToast(Context context, String message) {
        // 1500 ms is the duration every shorthand toast method here passes when none is given.
        showSuccessToastFor(context, message, 1500);
    }

    /**
     * 显示成功提示（指定时长）
     * @param context 上下文
     * @param message 成功消息
     * @param duration 显示时长（毫秒）
     */
    public static void showSuccessToastFor(Context context, String message, int duration) {
        showSuccessToastTimed(context, message, duration, null);
    }

    /**
     * 显示成功提示（指定时长和关闭回调）
     * @param context 上下文
     * @param message 成功消息
     * @param duration 显示时长（毫秒）
     * @param dismissListener 关闭监听器
     */
    public static void showSuccessToastTimed(Context context, String message, int duration, CustomToast.DismissListener dismissListener) {
        showToastImpl(context, message, R.drawable.ic_toast_succeed, duration, dismissListener);
    }

    /**
     * 显示成功提示（带关闭回调）
     * @param context 上下文
     * @param message 成功消息
     * @param dismissListener 关闭监听器
     */
    public static void showSuccessToastCallback(Context context, String message, CustomToast.DismissListener dismissListener) {
        showSuccessToastTimed(context, message, 1500, dismissListener);
    }

    /**
     * 显示普通提示
     * @param context 上下文
     * @param message 提示消息
     */
    public static void showToast(Context context, String message) {
        // Icon id 0 means no icon, because showToastImpl sets an icon only for non-zero ids.
        showToastType(context, message, 0);
    }

    /**
     * 显示提示（自定义图标）
     * @param context 上下文
     * @param message 提示消息
     * @param iconRes 图标资源 ID（0 表示无图标）
     */
    public static void showToastType(Context context, String message, int iconRes) {
        showToastTyped(context, message, iconRes, 1500);
    }

    /**
     * 显示提示（自定义图标和时长）
     * @param context 上下文
     * @param message 提示消息
     * @param iconRes 图标资源 ID（0 表示无图标）
     * @param duration 显示时长（毫秒）
     */
    public static void showToastTyped(Context context, String message, int iconRes, int duration) {
        showToastImpl(context, message, iconRes, duration, null);
    }

    /**
     * 显示提示核心实现
     * @param context 上下文
     * @param message 提示消息
     * @param iconRes 图标资源 ID
     * @param duration 显示时长
     * @param dismissListener 关闭监听器
     */
    public static void showToastImpl(Context context, String message, int iconRes, int duration, CustomToast.DismissListener dismissListener) {
        // Removes any loading dialog and any older toast, so one transient message is on screen at
        // a time.
        dismissLoading();
        dismissToast();
        toast = new CustomToast(context);
        toast.setMessage(message);
        if (iconRes != 0)
            toast.setIcon(iconRes);
        // The toast gets the duration in milliseconds and calls the listener below when it goes
        // away.
        toast.setDelay(duration);
        // The field is cleared before the caller's callback, so a callback that shows another
        // toast keeps that toast's reference.
        toast.setOnDismissListener(() -> {
            toast = null;
            if (dismissListener != null)
                dismissListener.onDismiss();
        });
        toast.show();
    }

    /**
     * 显示提示（带关闭回调）
     * @param context 上下文
     * @param message 提示消息
     * @param dismissListener 关闭监听器
     */
    public static void showToastWithCallback(Context context, String message, CustomToast.DismissListener dismissListener) {
        showToastImpl(context, message, 0, 1500, dismissListener);
    }

    /**
     * 显示警告提示（默认时长 1500ms）
     * @param context 上下文
     * @param message 提示消息
     */
    public static void showWarningToast(Context context, String message) {
        showWarningToastFor(context, message, 1500);
    }

    /**
     * 显示警告提示（指定时长）
     * @param context 上下文
     * @param message 提示消息
     * @param duration 显示时长（毫秒）
     */
    public static void showWarningToastFor(Context context, String message, int duration) {
        showWarningToastTimed(context, message, duration, null);
    }

    /**
     * 显示警告提示（指定时长和关闭回调）
     * @param context 上下文
     * @param message 提示消息
     * @param duration 显示时长（毫秒）
     * @param dismissListener 关闭监听器
     */
    public static void showWarningToastTimed(Context context, String message, int duration, CustomToast.DismissListener dismissListener) {
        // Same path as the success toasts; only the warning icon differs.
        showToastImpl(context, message, R.drawable.ic_toast_warn, duration, dismissListener);
    }

    /**
     * 显示警告提示（带关闭回调）
     * @param context 上下文
     * @param message 提示消息
     * @param dismissListener 关闭监听器
     */
    public static void showWarningToastCallback(Context context, String message, CustomToast.DismissListener dismissListener) {
        showWarningToastTimed(context, message, 1500, dismissListener);
    }

    /**
     * 显示列表选择弹窗
     * @param context 上下文
     * @param items 选项列表
     * @param title 标题，可为 null
     * @param listener 选择监听器
     */
    public static void showListDialog(Context context, List<SheetItemInfo> items, String title, ListDialog.ListSelectListener listener) {
        showListDialogFull(context, items, title, listener, null);
    }

    /**
     * 显示列表选择弹窗（完整版，带关闭回调）
     * @param context 上下文
     * @param items 选项列表
     * @param title 标题，可为 null
     * @param listener 选择监听器
     * @param dismissListener 关闭监听器
     */
    public static void showListDialogFull(Context context, List<SheetItemInfo> items, String title,
                                           ListDialog.ListSelectListener listener,
                                           DialogInterface.OnDismissListener dismissListener) {
        // Only one list dialog at a time: an open one is closed first.
        if (listDialog != null) {
            listDialog.dismiss();
            listDialog = null;
        }
        listDialog = new ListDialog(context);
        // Unlike showPickerFull, a null or empty title is passed through as is, with no default
        // text.
        listDialog.setTitle(title);
        listDialog.setItems(items);
        listDialog.setSelectListener(listener);
        listDialog.setOnDismissListener(dialog -> {
            listDialog = null;
            if (dismissListener != null) {
                dismissListener.onDismiss(dialog);
            }
        });
        listDialog.show();
    }

    /**
     * 显示 Alert 提示弹窗
     * @param context 上下文
     * @param title 标题
     * @param message 消息
     */
    public static void showAlert(Context context, String title, String message) {
        showAlertWithCallback(context, title, message, null);
    }

    /**
     * 显示 Alert 提示弹窗（带回调）
     * @param context 上下文
     * @param title 标题
     * @param message 消息
     * @param listener 按钮点击监听器
     */
    public static void showAlertWithCallback(Context context, String title, String message, AlertDialog.OnAlertButtonListener listener) {
        showAlertFull(context, title, message, listener, null);
    }

    /**
     * 显示 Alert 提示弹窗（完整版，带关闭回调）
     * @param context 上下文
     * @param title 标题
     * @param message 消息
     * @param listener 按钮点击监听器
     * @param dismissListener 关闭监听器
     */
    public static void showAlertFull(Context context, String title, String message,
                                      final AlertDialog.OnAlertButtonListener listener,
                                      final DialogInterface.OnDismissListener dismissListener) {
        // Closes any open alert or confirm dialog, since both kinds share the alertDialog field.
        if (alertDialog != null) {
            alertDialog.dismiss();
            alertDialog = null;
        }
        alertDialog = new AlertDialog(context);
        alertDialog.setHeading(title);
        // The message is set only when non-empty, so title-only callers such as showConfirmAlert
        // show just the heading.
        if (!AppUtils.isEmpty(message))
            alertDialog.setMessage(message);
        // The single button uses the got-it string. It dismisses the dialog first, then calls the
        // caller's listener with that same dialog.
        alertDialog.setPositiveButton(context.getString(R.string.got_it), dialog -> {
            dialog.dismiss();
            if (listener != null)
                listener.onClick(dialog);
        });
        // Clears the shared field only while it still holds this dialog, so a newer dialog stays
        // tracked. The caller's dismiss listener runs on every dismissal, including the one the
        // button causes.
        alertDialog.setOnDismissListener(dialog -> {
            if (alertDialog == dialog)
                alertDialog = null;
            if (dismissListener != null)
                dismissListener.onDismiss(dialog);
        });
        alertDialog.show();
    }

    /**
     * 显示提示弹窗（仅标题）
     * @param context 上下文
     * @param message 提示内容（显示为标题）
     * @param confirmListener 按钮点击监听器
     */
    public static void showConfirmAlert(Context context, String message, AlertDialog.OnAlertButtonListener confirmListener) {
        // The message goes in as the title and the body is null, so only the heading is shown.
        showAlertWithCallback(context, message, null, confirmListener);
    }

    /**
     * 获取并下载小程序包
     * @param context 上下文
     * @param appId 小程序 AppId
     */
    public static void openMiniProgramById(Context context, String appId) {
        // With no callback, fetchMiniProgram downloads and releases the package itself instead of
        // returning a URL.
        fetchMiniProgram(context, appId, null);
    }

    /**
     * Finds the package URL for appId. If a base URL is stored under mpUrl, the URL is built from
     * it without any network call. Otherwise the app info is fetched, saved under the appId key
     * and merged into the appLoadList map. With a callback, the loading dialog shows first with an
     * empty message, the URL goes to onUrlReady and nothing is downloaded. Without one,
     * downloadMiniProgram runs.
     */
    public static void fetchMiniProgram(Context context, String appId, DownloadCallback callback) {
        if (callback != null) {
            showLoadingMessage(context, "");
        }
        String mpUrl = KeyValueStore.getString("mpUrl", "");
        if (!AppUtils.isEmpty(mpUrl)) {
            // Example: base x/y and appId abc give x/y/abc.wgt.
            String wgtUrl = mpUrl + "/" + appId + ".wgt";
            if (callback != null) {
                callback.onUrlReady(wgtUrl);
            } else {
                downloadMiniProgram(context, appId, wgtUrl);
            }
        } else {
            // Remote info lookup, used only when no base URL is stored.
            TdlApiFactory.createForUrl("https://app-wgt.vendor.example").fetchInfo(appId).enqueue(new Callback<MpInfo>() {
                @Override
                public void onResponse(Call<MpInfo> call, Response<MpInfo> response) {
                    if (response.isSuccessful()) {
                        MpInfo mpInfo = response.body();
                        Log.d("mpInfo", String.valueOf(mpInfo.versionName));
                        // Version info for the copy the SDK already has installed, or null when
                        // there is none.
                        JSONObject appInfo = DCUniMPSDK.getInstance().getAppVersionInfo(appId);
                        String wgtUrl;
                        // Saves the latest info under the appId key. openMiniProgram later reads
                        // its forceLogin flag from here.
                        KeyValueStore.putString(appId, JSON.toJSONString(mpInfo));
                        Map<String, String> data = new HashMap<>();
                        // Merges into the existing appLoadList map when one is stored. Entries for
                        // other app ids are kept, and this app's entry is replaced.
                        if (KeyValueStore.containsKey("appLoadList")) {
                            data = JSON.parseObject(KeyValueStore.getString("appLoadList", "{}"), Map.class);
                        }
                        data.put(appId, JSON.toJSONString(mpInfo));

                        KeyValueStore.putString("appLoadList", JSON.toJSONString(data));
                        boolean needUpdate = false;
                        // Versions are compared only on the plain download path (no callback) and
                        // only when both installed info and a remote version exist. In every other
                        // case, including any call with a callback, a package URL is produced.
                        if (appInfo != null && mpInfo.versionName != null && callback == null) {
                            Log.d("appInfo", appInfo.toString());
                            // Used if the installed info has no name field. With 0.0.0, any remote
                            // version with a non-zero part counts as newer.
                            String currVersion = "0.0.0";

                            try{
                                currVersion = appInfo.getString("name");
                            }
                            catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // Example: installed 1.2.0 and remote 1.3 give true, so the package is
                            // downloaded. Equal versions give false, and then nothing further
                            // happens: no download and no callback.
                            needUpdate = isVersionNewer(currVersion, mpInfo.versionName);
                        } else {
                            needUpdate = true;
                        }

                        if (needUpdate) {
                            // This URL starts from the Hosts base and puts the file in a folder
                            // named after appId, unlike the stored-base form above.
                            wgtUrl = Hosts.wgt() + "/" + appId + "/" + appId + ".wgt";
                            if (callback != null) {
                                callback.onUrlReady(wgtUrl);
                            } else {
                                downloadMiniProgram(context, appId, wgtUrl);
                            }
                        }

                    } else {
                        // Unsuccessful responses and transport failures both end in onFailed;
                        // without a callback they pass silently.
                        if (callback != null) {
                            callback.onFailed();
                        }
                    }
                }

                @Override
                public void onFailure(Call<MpInfo> call, Throwable t) {
                    if (callback != null) {
                        callback.onFailed();
                    }
                }
            });
        }
    }

    /**
     * Compares dot-separated versions part by part as integers, counting missing parts as 0.
     * Example: for 1.2.10 against 1.10, the first parts match, then 10 is greater than 2, so the
     * result is true. 1.2 against 1.2.0 gives false because every part is equal. A null or empty
     * argument also gives false.
     */
    public static boolean isVersionNewer(String currVersion, String newVersion) {
        if (AppUtils.isEmpty(currVersion) || AppUtils.isEmpty(newVersion)) {
            return false;
        }
        String[] curr = currVersion.split("\\.");
        String[] next = newVersion.split("\\.");
        for (int i = 0; i < Math.max(curr.length, next.length); i++) {
            int currPart = i < curr.length ? parseVersionPart(curr[i]) : 0;
            int nextPart = i < next.length ? parseVersionPart(next[i]) : 0;
            if (nextPart != currPart) {
                return nextPart > currPart;
            }
        }
        return false;
    }

    /**
     * Reads only the leading digits: 3beta gives 3 and beta gives 0. A digit run too large for an
     * int throws NumberFormatException and also gives 0.
     */
    private static int parseVersionPart(String part) {
        int end = 0;
        while (end < part.length() && Character.isDigit(part.charAt(end))) {
            end++;
        }
        try {
            return end == 0 ? 0 : Integer.parseInt(part.substring(0, end));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * 下载小程序 WGT 包
     * @param context 上下文
     * @param appId 小程序 AppId
     * @param wgtUrl WGT 包下载地址
     */
    public static void downloadMiniProgram(Context context, String appId, String wgtUrl) {
        // Without a callback, success and failure are only logged.
        downloadWgt(context, appId, wgtUrl, null);
    }

    /**
     * 下载并发布 WGT 包
     * @param context 上下文
     * @param appId 小程序 AppId
     * @param wgtUrl WGT 包下载地址
     * @param callback 下载完成回调
     */
    public static void downloadWgt(Context context, String appId, String wgtUrl, WgtCallback callback) {
        // The random UUID in the name keeps two downloads for the same appId from writing to the
        // same file.
        String filename = appId + "-" + UUID.randomUUID() + ".wgt";
        Log.e("wgtUrl", "onDownloadSuccess --- file === " + wgtUrl);
        // Saves into the app's private files directory.
        String fileDir = context.getFilesDir().getPath();

        // The no-argument Handler binds to the calling thread's Looper, so this method must be
        // called on a thread that has one, normally the main thread. Every download result is
        // posted back to that thread.
        Handler handler = new Handler();
        FileDownloader.getInstance().download(context, wgtUrl, fileDir, filename, new FileDownloader.DownloadListener() {
            @Override
            public void onProgress(int progress) {
                // 不处理下载进度
            }

            @Override
            public void onSuccess(File file) {
                Log.e("unimp", "onDownloadSuccess --- file === " + file.getPath());
                Log.e("unimp", "onDownloadSuccess --- file length === " + file.length());
                UniMPReleaseConfiguration configuration = new UniMPReleaseConfiguration();
                configuration.wgtPath = file.getPath();
                // Release runs on the handler's thread. If a cached instance for appId is running,
                // the file is deleted and nothing is released, and neither callback fires.
                handler.post(() -> {
                    // 小程序正在运行时不覆盖
                    IUniMP uniMP = App.getInstance().mUniMPCaches.get(appId);
                    if (uniMP != null && uniMP.isRuning()) {
                        file.delete();
                        return;
                    }
                    // Code 1 counts as success. The downloaded file is deleted once the SDK
                    // reports back, whatever the outcome.
                    DCUniMPSDK.getInstance().releaseWgtToRunPath(appId, configuration, (code, pArgs) -> {
                        Log.e("unimp", "code ---  " + code + "  pArgs --" + pArgs);
                        file.delete();
                        // On success, any loading dialog is dismissed before onSuccess runs.
                        if (code == 1) {
                            if (callback != null) {
                                dismissLoading();
                                callback.onSuccess();
                            }
                        } else {
                            if (callback != null) {
                                // On failure, a warning toast is shown and onFailure runs only
                                // when that toast is dismissed.
                                showWarningToastCallback(context, context.getString(R.string.load_failed), callback::onFailure);
                            }
                        }
                    });
                });
            }

            @Override
            public void onFailure() {
                Log.e("unimp", "downFilePath  ===  onDownloadFailed");
                handler.post(() -> {
                    if (callback != null) {
                        showWarningToastCallback(context, context.getString(R.string.load_failed), () -> callback.onFailure());
                    }
                });
            }

            @Override
            public void onError() {
                // onError follows the same path as onFailure.
                handler.post(() -> {
                    if (callback != null) {
                        showWarningToastCallback(context, context.getString(R.string.load_failed), () -> callback.onFailure());
                    }
                });
            }
        });
    }

    /**
     * 显示确认对话框（自定义按钮文字）
     * @param context 上下文
     * @param title 标题
     * @param content 内容
     * @param confirmText 确定按钮文字
     * @param cancelText 取消按钮文字
     * @param callback 回调接口
     */
    public static void showConfirmDialog(Context context, String title, String content, String confirmText, String cancelText, ConfirmListener callback) {
        showConfirmDialogFull(context, title, content, confirmText, cancelText, callback, null);
    }

    /**
     * 显示确认对话框（完整版）
     * @param context 上下文
     * @param title 标题
     * @param content 内容
     * @param confirmText 确定按钮文字
     * @param cancelText 取消按钮文字
     * @param callback 回调接口
     * @param dismissListener 关闭监听器
     */
    public static void showConfirmDialogFull(Context context, String title, String content,
                                              String confirmText, String cancelText,
                                              final ConfirmListener callback,
                                              final DialogInterface.OnDismissListener dismissListener) {
        // Shares the alertDialog field with showAlertFull, so an open alert is closed here too.
        if (alertDialog != null) {
            alertDialog.dismiss();
            alertDialog = null;
        }
        alertDialog = new AlertDialog(context);
        alertDialog.setHeading(title);
        if (!AppUtils.isEmpty(content))
            alertDialog.setMessage(content);
        // A null or empty button text falls back to the localized sure or cancel string.
        // showConfirmSimple relies on this by passing empty strings.
        confirmText = AppUtils.isEmpty(confirmText) ? context.getString(R.string.sure) : confirmText;
        // The caller's confirm runs before dismiss is called, so it also runs ahead of the dismiss
        // listener; the cancel button follows the same order.
        alertDialog.setPositiveButton(confirmText, dialog -> {
            if (callback != null)
                callback.confirm();
            dialog.dismiss();
        });
        cancelText = AppUtils.isEmpty(cancelText) ? context.getString(R.string.cancel) : cancelText;
        alertDialog.setNegativeButton(cancelText, dialog -> {
            if (callback != null)
                callback.cancel();
            dialog.dismiss();
        });
        alertDialog.setOnDismissListener((dialog) -> {
            if (alertDialog == dialog)
                alertDialog = null;
            if (dismissListener != null)
                dismissListener.onDismiss(dialog);
        });

        alertDialog.show();
    }

    /**
     * 显示确认对话框（默认取消按钮）
     * @param context 上下文
     * @param title 标题
     * @param content 内容
     * @param confirmText 确定按钮文字
     * @param callback 回调接口
     */
    public static void showConfirmDialogDefaultCancel(Context context, String title, String content, String confirmText, ConfirmListener callback) {
        showConfirmDialogFull(context, title, content, confirmText, context.getString(R.string.cancel), callback, null);
    }

    /**
     * 显示简单确认对话框（默认按钮文字）
     * @param context 上下文
     * @param title 标题
     * @param content 内容
     * @param callback 回调接口
     */
    public static void showConfirmSimple(Context context, String title, String content, ConfirmListener callback) {
        showConfirmDialogFull(context, title, content, "", "", callback, null);
    }

    /**
     * 显示确认对话框（仅标题）
     * @param context 上下文
     * @param content 内容（显示为标题）
     * @param callback 回调接口
     */
    public static void showConfirmMessage(Context context, String content, ConfirmListener callback) {
        // The content becomes the title, with no body and default button texts.
        showConfirmSimple(context, content, null, callback);
    }

    /**
     * 下载回调接口
     */
    public interface DownloadCallback {
        /**
         * Receives the package URL; the caller does the download.
         */
        void onUrlReady(String wgtUrl);
        void onFailed();
    }

    /**
     * WGT 下载回调接口
     */
    public interface WgtCallback {
        /**
         * Runs on the thread that called downloadWgt, through that method's Handler.
         */
        void onSuccess();
        void onFailure();
    }

    /**
     * 确认对话框回调接口
     */
    public interface ConfirmListener {
        /**
         * Each button calls its method before the dialog closes. Closing the dialog any other way
         * calls neither.
         */
        void confirm();
        void cancel();
    }

    /**
     * 小程序打开回调接口
     */
    public interface MiniProgramCallback {
        /**
         * Error codes from openMiniProgram: 500 when the package lookup fails, -1 when login is
         * needed, 400 when opening throws. onPathReady gets the package URL when the app is not
         * installed yet.
         */
        void onOpened();
        void onError(int code);
        void onPathReady(String url);
    }

    /**
     * Cached after the first non-null read, so later calls skip the package manager.
     */
    public static String getVersionName() {
        if (appVersion == null) {
            appVersion = AppUtils.getAppVersionName();
        }
        return appVersion;
    }

    /**
     * API level as a decimal string, read once.
     */
    public static String getSdkVersion() {
        if (sdkVersion == null) {
            sdkVersion = String.valueOf(android.os.Build.VERSION.SDK_INT);
        }
        return sdkVersion;
    }

    /**
     * Built from the normalized current language setting that LanguageUtils returns.
     */
    public static String getDeviceId() {
        return LanguageUtils.normalizeLanguage(LanguageUtils.getLanguage());
    }

    /**
     * 打开小程序（带回调）
     * @param context 上下文
     * @param appId 小程序 AppId
     * @param appPath 页面路径
     * @param callback 回调接口，可传 null
     */
    public static void openMiniProgram(Context context, String appId, String appPath, MiniProgramCallback callback) {
        // Not installed yet: nothing is downloaded here. The package URL goes to onPathReady, and
        // a failed lookup reports 500.
        if (!DCUniMPSDK.getInstance().isExistsApp(appId)) {
            fetchMiniProgram(context, appId, new DownloadCallback() {
                @Override
                public void onUrlReady(String wgtUrl) {
                    if (callback != null) {
                        callback.onPathReady(wgtUrl);
                    }
                }

                @Override
                public void onFailed() {
                    if (callback != null) {
                        callback.onError(500);
                    }
                }
            });
        } else {
            boolean needLogin = false;
            // forceLogin comes from the info fetchMiniProgram saved. When none is stored, no login
            // is required.
            if (KeyValueStore.containsKey(appId)) {
                String mpInfo = KeyValueStore.getString(appId, "");
                if (!AppUtils.isEmpty(mpInfo)) {
                    MpInfo mpInfoObj = JSON.parseObject(mpInfo, MpInfo.class);
                    needLogin = mpInfoObj.forceLogin;
                    if (needLogin && !isLoggedIn()) {
                        // For the login redirect the path gets a leading slash; for example,
                        // pages/a becomes /pages/a.
                        if (!AppUtils.isEmpty(appPath) && appPath.charAt(0) != '/') {
                            appPath = "/" + appPath;
                        }
                        if (callback != null) {
                            callback.onError(-1);
                        }
                        Bundle bundle = new Bundle();
                        bundle.putString("appId", appId);
                        bundle.putString("appPath", appPath);
                        // Sends the user to login with /mp/open as the follow-up route and with
                        // appId and path in a bundle. The app itself is not opened now.
                        ARouter.getInstance().build("/login/index").withString("path", "/mp/open").withBundle("bundle", bundle).navigation();
                        return;
                    }
                }
            }

            // A running cached instance is brought to the front instead of opening a second one. A
            // cached instance that is not running is opened again below.
            if (App.getInstance().mUniMPCaches.containsKey(appId)) {
                IUniMP uniMP = App.getInstance().mUniMPCaches.get(appId);
                if (uniMP != null) {
                    if (uniMP.isRuning()) {
                        uniMP.showUniMP();
                        if (callback != null) {
                            callback.onOpened();
                        }
                        return;
                    }
                }
            }
            try {
                UniMPOpenConfiguration openConfig = new UniMPOpenConfiguration();
                // The SDK receives the path without a leading slash, so /pages/a becomes pages/a.
                // An empty path leaves openConfig.path unset.
                if (!AppUtils.isEmpty(appPath)) {
                    if (appPath.charAt(0) == '/') {
                        appPath = appPath.substring(1);
                    }
                    openConfig.path = appPath;
                }
                // Caches the new instance so downloadWgt skips releasing over it while it runs,
                // and later calls can bring it forward.
                App.getInstance().mUniMPCaches.put(appId, DCUniMPSDK.getInstance().openUniMP(context, appId, openConfig));
                if (callback != null) {
                    callback.onOpened();
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (callback != null) {
                    callback.onError(400);
                }
            }
        }
    }

    /**
     * 打开小程序指定页面
     * @param appId 小程序 AppId
     * @param appPath 页面路径（相对路径，以 / 开头）
     */
    public static void openMiniProgramPage(String appId, String appPath) {
        // Passes both values as string extras to the /mp/open route.
        Log.d("appPath1", appPath);
        ARouter.getInstance().build("/mp/open")
                .withString("appId", appId)
                .withString("appPath", appPath)
                .navigation();
    }

    /**
     * 打开应用下载页面
     * @param context 上下文
     */
    public static void openDownloadPage(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Opens the download page through ACTION_VIEW. startActivity throws
        // ActivityNotFoundException if no app handles the URI.
        Uri uri = Uri.parse(Hosts.api() + "/home/appdownload");
        intent.setData(uri);
        context.startActivity(intent);
    }

    /**
     * 打开全屏图片浏览
     * @param activity Activity 实例
     * @param imgView 源图片视图
     * @param imgUrls 图片 URL 列表
     * @param currIndex 当前显示的图片索引
     */
    public static void openFullImage(Activity activity, View imgView, String[] imgUrls, int currIndex) {
        // Passes the position of the source view, captured by ViewPosition.from, along with the
        // URLs and the start index.
        FullImageActivity.open(activity, ViewPosition.from(imgView), imgUrls, currIndex);
    }

    /**
     * 打开页面（通过路由类型和跳转值）
     * @param kind 路由类型：1-ARouter 2-小程序 3-网页 4-URL
     * @param jumpVal 跳转值
     */
    public static void openRoute(int kind, String jumpVal) {
        // A null or empty target does nothing for every kind, and kinds other than 1 to 4 do
        // nothing too.
        if (AppUtils.isEmpty(jumpVal))
            return;
        switch (kind) {
            case 1:
                ARouter.getInstance().build(Uri.parse(jumpVal)).navigation();
                break;
            case 2:
                // Expects /appId/path. Example: /abc/pages/index splits into an empty string, abc,
                // pages and index, so appId is abc. indexOf of /abc is 0; adding 3 and 1 gives 4,
                // so the page path is /pages/index.
                String[] arr = jumpVal.split("/");
                if (arr.length >= 2) {
                    String appId = arr[1];
                    String appPath = jumpVal.substring(jumpVal.indexOf("/" + appId) + appId.length() + 1);
                    openMiniProgramPage(appId, appPath);
                }
                break;
            case 3:
                ARouter.getInstance()
                        .build("/web/index")
                        .withString("url", jumpVal)
                        .navigation();
                break;
            case 4:

                // Uses the application context, so FLAG_ACTIVITY_NEW_TASK is required to start an
                // activity from outside an activity.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(jumpVal));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                App.getInstance().startActivity(intent);
                break;
        }
    }

    /**
     * 打开图片选择器（多选）
     * @param context 上下文
     * @param selectedList 已选中的图片列表
     * @param onResultCallback 选择结果回调
     * @param maxSelectNum 最大选择数量
     */
    public static void openImagePicker(Context context, ArrayList<LocalMedia> selectedList,
                                        OnResultCallbackListener onResultCallback, int maxSelectNum) {
        // Results go to onResultCallback, and selectedList preselects items.
        PictureSelectorStyle selectorStyle = PictureSelectorStyles.createStyle(context);
        PictureSelector.create(context)
                .openGallery(SelectMimeType.ofAll())
                .setOfAllCameraType(SelectMimeType.ofImage())
                .setSelectorUIStyle(selectorStyle)
                .setImageEngine(ImageEngineProvider.createEngine())
                .setCompressEngine(new ImageCompressEngine())
                .isUseSystemVideoPlayer(false)
                .isPageSyncAlbumCount(true)
                .setQueryFilterListener(new OnQueryFilterListener() {
                    @Override
                    public boolean onFilter(LocalMedia media) {
                        // Returns false for every item.
                        return false;
                    }
                })
                .setSelectionMode(2)
                .isOriginalControl(false)
                .isOpenClickSound(false)
                .isFastSlidingSelect(true)
                .isWithSelectVideoImage(false)
                .isPreviewFullScreenMode(true)
                .isVideoPauseResumePlay(true)
                .isPreviewImage(true)
                .isPreviewVideo(true)
                .isMaxSelectEnabledMask(true)
                .setMaxSelectNum(maxSelectNum)
                .setMaxVideoSelectNum(1)
                .setRecyclerAnimationMode(1)
                .isGif(false)
                .setSelectedData(selectedList)
                .setCameraInterceptListener(new OnCameraInterceptListener() {
                    @Override
                    public void openCamera(Fragment fragment, int cameraMode, int requestCode) {
                        // The library's camera is replaced by SimpleCameraX, started from the
                        // picker's fragment with its request code.
                        SimpleCameraX camera = SimpleCameraX.of();
                        camera.isAutoRotation(true);
                        camera.setCameraMode(0);
                        camera.setVideoFrameRate(30);
                        // 3 * 1024 * 1024 is 3,145,728 bits per second. Recordings last between 2
                        // and 60 seconds.
                        camera.setVideoBitRate(3 * 1024 * 1024);
                        camera.isDisplayRecordChangeTime(true);
                        camera.isManualFocusCameraPreview(false);
                        camera.isZoomCameraPreview(false);
                        camera.setOutputPathDir("");
                        camera.setRecordVideoMaxSecond(60);
                        camera.setRecordVideoMinSecond(2);
                        // Reads the color through the fragment's resources, so the fragment must
                        // be attached at this point.
                        camera.setCaptureLoadingColor(fragment.getResources().getColor(R.color.colorPrimary));
                        camera.setImageEngine(new CameraImageEngine() {
                            @Override
                            public void loadImage(Context context, String url, ImageView imageView) {
                                // Glide loads the images the camera screen displays.
                                Glide.with(context).load(url).into(imageView);
                            }
                        });
                        camera.start(fragment.requireActivity(), fragment, requestCode);
                    }
                }).forResult(onResultCallback);
    }

}
