package app.webview;

import android.webkit.WebSettings;

import androidx.webkit.internal.ApiFeature;
import androidx.webkit.internal.ApiHelperForQ;
import androidx.webkit.internal.WebSettingsAdapter;
import androidx.webkit.internal.WebViewFeatureInternal;
import androidx.webkit.internal.WebViewGlueCommunicator;

/**
 * Both setters throw WebViewFeatureInternal.getUnsupportedOperationException() when their
 * feature checks fail, instead of silently doing nothing.
 */
public abstract class WebSettingsHelper {
    private static WebSettingsAdapter wrapSettings(WebSettings settings) {
        return WebViewGlueCommunicator.getCompatConverter().convertSettings(settings);
    }

    // Tries the two supported paths in order and throws when neither is available.
    public static void setIntSettingChecked(WebSettings settings, int value) {
        ApiFeature.Q state = WebViewFeatureInternal.FORCE_DARK;
        // When both checks hold, the framework path wins and the wrapper is never used.
        if (state.isSupportedByFramework()) {
            ApiHelperForQ.setForceDark(settings, value);
        } else if (state.isSupportedByWebView()) {
            wrapSettings(settings).setForceDark(value);
        } else {
            throw WebViewFeatureInternal.getUnsupportedOperationException();
        }
    }

    public static void setIntSettingDirect(WebSettings settings, int value) {
        if (WebViewFeatureInternal.FORCE_DARK_STRATEGY.isSupportedByWebView()) {
            wrapSettings(settings).setForceDarkStrategy(value);
        } else {
            throw WebViewFeatureInternal.getUnsupportedOperationException();
        }
    }
}
