package app.webview;

import android.webkit.WebSettings;

import n1.a0_2;
import n1.b0_2;
import n1.c0_2;
import n1.w_2;

/**
 * Both setters throw b0_2.a() when their checks on b0_2 fail, instead of silently doing nothing.
 */
public abstract class WebSettingsHelper {
    private static a0_2 wrapSettings(WebSettings settings) {
        return c0_2.c().a(settings);
    }

    // Tries the two supported paths in order and throws when neither is available.
    public static void setIntSettingChecked(WebSettings settings, int value) {
        n1.a_2.h_2 state = b0_2.S;
        // When both checks hold, the w_2 path wins and the wrapper is never used.
        if (state.b()) {
            w_2.d(settings, value);
        } else if (state.c()) {
            wrapSettings(settings).a(value);
        } else {
            throw b0_2.a();
        }
    }

    public static void setIntSettingDirect(WebSettings settings, int value) {
        if (b0_2.T.c()) {
            wrapSettings(settings).b(value);
        } else {
            throw b0_2.a();
        }
    }
}
