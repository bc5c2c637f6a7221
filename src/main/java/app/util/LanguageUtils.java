/*
 * Chooses the app's language code: getLanguage reads the stored "language" value, and
 * normalizeLanguage maps any code to a key of languageLocales or to "en".
 */
package app.util;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Set;

public abstract class LanguageUtils {

    public static String getLanguage() {
        // 获取系统默认的语言环境
        Locale defaultLocale = Locale.getDefault();

        // 获取存储的语言值，如果不存在则使用系统默认值
        return KeyValueStore.getString("language", defaultLocale.getLanguage());
    }

    /**
     * "zh" is returned as is and "fr" becomes "en"; null becomes the device language only when it
     * matches a supported locale, e.g. "zh" on a Chinese-language device, and otherwise becomes
     * "en".
     */
    public static String normalizeLanguage(String language) {
        if (isSupportedLanguage(language)) {
            return language;
        }

        if (language == null) {
            // 获取系统默认的语言环境
            Locale defaultLocale = Locale.getDefault();

            for (String supportedLanguage : (Set<String>) languageLocales.keySet()) {
                Locale locale = (Locale) languageLocales.get(supportedLanguage);
                if (TextUtils.equals(locale.getLanguage(), defaultLocale.getLanguage())) {
                    return defaultLocale.getLanguage();
                }
            }
        }

        return "en";
    }

    private static boolean isSupportedLanguage(String language) {
        return languageLocales.containsKey(language);
    }

    public static HashMap languageNames = new LinkedHashMap(1) {
        {
            put("zh", "中文");
        }
    };

    /**
     * Its keys are the supported codes checked by isSupportedLanguage.
     */
    public static HashMap languageLocales = new LinkedHashMap(1) {
        {
            put("zh", Locale.CHINESE);
        }
    };
}
