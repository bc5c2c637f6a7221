/*
 * Stateless helpers: app signature and version lookup, a null-or-empty string test, a main-process
 * check, network availability, duration formatting and soft keyboard control. Two listener classes
 * are included. SafeClickListener stores, per instance, when it last handled a click, and routes
 * clicks that come too soon to a separate callback. LoadMoreListener asks for more data once the
 * last visible row is near the end of a linear list.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.zaltalia.app.App;

import io.dcloud.common.util.ProcessUtil;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public abstract class AppUtils {
    /**
     * 校验应用签名
     * @param context 上下文
     * @return 签名是否有效
     */
    public static boolean isAppSignatureValid(Context context) {
        try {
            // Hashes each signing certificate with MD5 as lowercase hex and returns true on the
            // first match with the fixed value. No match, a missing package or a missing digest
            // algorithm gives false.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] signatures = packageInfo.signatures;
            for (Signature signature : signatures) {
                byte[] signatureBytes = signature.toByteArray();
                MessageDigest md = MessageDigest.getInstance("MD5");
                byte[] digest = md.digest(signatureBytes);
                StringBuilder hexString = new StringBuilder();
                for (byte b : digest) {
                    // %02x keeps leading zeros, so each byte becomes two characters and an MD5
                    // hash becomes 32.
                    hexString.append(String.format("%02x", b));
                }
                String signatureHash = hexString.toString();
                Log.d("checkSecurity", signatureHash);
                if (signatureHash.equals("0bff0034cbf22bba70798c2bad49510c")) {
                    return true;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
        } catch (NoSuchAlgorithmException e) {
        }
        return false;
    }

    /**
     * 获取应用版本名
     * @return 应用版本名称，获取失败返回空字符串
     */
    public static String getAppVersionName() {
        try {
            PackageInfo packageInfo = App.getInstance().getPackageManager()
                    .getPackageInfo(App.getInstance().getPackageName(), 0);
            // Can return null if the package has no version name; a missing package gives an empty
            // string.
            return packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 判断字符串是否为 null 或空
     * @param s 字符串
     * @return true-为 null 或空
     */
    public static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    /**
     * 判断是否为主进程

     * @param context 上下文
     * @return true-主进程 false-子进程
     */
    public static boolean isMainProcess(Context context) {
        // True only when the current process name equals this fixed name.
        return "cn.zaltalia.app".equals(ProcessUtil.getCurrentProcessName(context));
    }

    /**
     * 判断网络是否可用
     * @param context 上下文
     * @return true-网络可用 false-网络不可用
     */
    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo activeNetworkInfo = getActiveNetwork(context);
        // The active network comes from ConnectivityManager, and no active network gives false.
        return activeNetworkInfo != null && activeNetworkInfo.isAvailable();
    }

    /**
     * 格式化媒体时长（秒 → HH:mm:ss 或 mm:ss）

     * @param totalSeconds 时长（秒）
     * @return 格式化后的时长，1 小时及以上显示 HH:mm:ss，否则显示 mm:ss
     */
    public static String formatDuration(int totalSeconds) {
        // Example: 3725 s is 1 h, 2 min and 5 s, and since it is at least 3600 it formats as
        // 01:02:05; 125 s formats as 02:05.
        int hours = totalSeconds / 3600;
        int minutes = (totalSeconds % 3600) / 60;
        int seconds = totalSeconds % 60;

        String hourString = String.valueOf(hours);
        if (hours < 10)
            hourString = "0" + hourString;
        String minuteString = String.valueOf(minutes);
        if (minutes < 10)
            minuteString = "0" + minuteString;
        String secondString = String.valueOf(seconds);
        if (seconds < 10)
            secondString = "0" + secondString;

        if (totalSeconds >= 3600)
            return hourString + ":" + minuteString + ":" + secondString;
        else
            return minuteString + ":" + secondString;
    }

    /**
     * 隐藏键盘
     * @param context 上下文
     */
    public static void hideKeyboard(Context context) {
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The context must be an Activity, or the cast throws. If the window has no decor view
        // yet, nothing happens.
        View view = ((Activity) context).getWindow().peekDecorView();
        if (view != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 隐藏键盘（从指定视图）
     * @param context 上下文
     * @param view 参考视图
     */
    public static void hideKeyboardFromView(Context context, View view) {
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 显示键盘
     * @param context 上下文
     * @param view 获取焦点的视图
     */
    public static void showKeyboard(Context context, View view) {
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.showSoftInput(view, 0);
        // Repeats the request 100 ms later, in case the first one arrives before the view can take
        // input.
        view.postDelayed(() -> manager.showSoftInput(view, 0), 100);
    }

    /**
     * 获取当前激活的网络信息
     * @param context 上下文
     * @return 激活的网络信息
     */
    private static NetworkInfo getActiveNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo();
    }

    /**
     * 防快速双击点击监听器
     * 在规定时间内的重复点击会被忽略
     */
    public static abstract class SafeClickListener implements View.OnClickListener {
        /**
         * The only constructor sets this to 1000 ms.
         */
        private final int debounceMillis;
        /**
         * Time of the last handled click. Starting at 0 lets the first click through.
         */
        private long lastClickTime = 0;

        public SafeClickListener() {
            this.debounceMillis = 1000;
        }

        /**
         * 判断是否为重复点击
         * @return true-应忽略 false-应处理
         */
        private boolean isDoubleClick() {
            long currentTime = System.currentTimeMillis();
            // Math.abs measures the gap even if the clock moved backwards. Example: after a
            // handled click, clicks 600 ms and 1100 ms later: 600 is under 1000, so that click is
            // flagged and lastClickTime is not updated. 1100 is measured from the handled click,
            // so it passes.
            long timeInterval = Math.abs(currentTime - lastClickTime);
            if (timeInterval < debounceMillis && debounceMillis > 0) {
                return true;
            }
            lastClickTime = currentTime;
            return false;
        }

        /**
         * 安全点击回调（需要子类实现）
         * @param v 点击的视图
         */
        protected abstract void onRapidClick(View v);

        /**
         * 处理点击事件
         * @param v 点击的视图
         */
        @Override
        public void onClick(View v) {
            // Clicks within the window go to onSafeClick, which does nothing unless overridden.
            // All other clicks go to onRapidClick.
            if (this.isDoubleClick()) {
                this.onSafeClick(v);
            } else {
                this.onRapidClick(v);
            }
        }

        /**
         * 重复点击时的回调，默认不处理
         * @param v 点击的视图
         */
        protected void onSafeClick(View v) {
        }
    }

    /**
     * RecyclerView 触底加载更多监听器
     * 当滚动到底部附近时触发加载更多回调
     */
    public static abstract class LoadMoreListener extends RecyclerView.OnScrollListener {
        /**
         * How close to the last item, in item positions, loading starts.
         */
        private int pageThreshold = 2;

        /**
         * 当滚动到底部时触发
         */
        protected abstract void onLoadMore();

        /**
         * 滚动监听回调
         * @param recyclerView RecyclerView 实例
         * @param dx 水平滚动距离
         * @param dy 垂直滚动距离
         */
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // The layout manager must be a LinearLayoutManager or a subclass, or the cast throws.
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int totalItemCount = layoutManager.getItemCount();
            int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            // Example: 20 items with last visible position 18 gives 20 <= 20, so loading starts.
            // This check runs on every scroll callback while the list is non-empty, so onLoadMore
            // can fire several times before new items arrive.
            if (totalItemCount <= lastVisibleItem + pageThreshold && totalItemCount > 0) {
                // 距离底部不超过 pageThreshold 项时加载更多
                onLoadMore();
            }
        }
    }
}
