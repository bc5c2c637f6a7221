package app.webview;

import n1.b0_2;

public abstract class FeatureCheck {
    /**
     * Returns b0_2.b's answer for the feature name unchanged.
     */
    public static boolean isFeatureSupported(String featureName) {
        return b0_2.b(featureName);
    }
}
