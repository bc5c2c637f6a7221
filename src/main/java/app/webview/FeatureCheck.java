package app.webview;

import androidx.webkit.internal.WebViewFeatureInternal;

public abstract class FeatureCheck {
    /**
     * Returns WebViewFeatureInternal.isSupported's answer for the feature name unchanged.
     */
    public static boolean isFeatureSupported(String featureName) {
        return WebViewFeatureInternal.isSupported(featureName);
    }
}
