package toast;

import android.content.Context;

import java.text.DecimalFormat;

import app.util.AppUi;

/**
 * Small helpers for showing short messages and prices.
 */
public class ToastUtils {

    public static void showToast(Context context, String message) {
        AppUi.showToast(context, message);
    }

    /**
     * A price without its trailing zeros: 12.0 reads "12", 12.5 reads "12.5".
     */
    public static String formatPrice(float price) {
        return new DecimalFormat("0.##").format(price);
    }
}
