/*
 * Each method reads the context's resources when called, so the results follow that context's
 * current display.
 */
package app.util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Sizes in pixels for the screen the context shows on.
 */
public abstract class DensityUtils {

    public static int dp2px(Context context, float dp) {
        // Rounded to the nearest pixel: 10dp at density 2.75 is 27.5, which becomes 28.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the dimension does not exist, and the height is then 0.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
