/*
 * Static string helpers for masking and validating 11-digit mobile numbers that start with 1,
 * parsing a bracketed width-by-height size out of text, and URL and regex checks; isMobileNumber
 * delegates to matchesRegex, which requires the whole string to match.
 */
package app.util;

import android.util.Log;
import android.util.Size;
import android.webkit.URLUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class AppStringUtils {

    // 手机号掩码（加带星号的版本）
    public static String maskMobile(String mobileNumber) {
        // Longer than 8 chars: keep the first 3 digits, star the next 4 and keep up to 4 more, so
        // "13812345678" becomes "138****5678"; otherwise the result is the first 3 chars plus
        // "****", so the input needs at least 3 chars.
        return mobileNumber.length() > 8
                ? mobileNumber.replaceAll("(\\d{3})\\d{4}(\\d{1,4})", "$1****$2")
                : mobileNumber.substring(0, 3) + "****";
    }

    public static Size parseImageSize(String description) {
        // Only the first "[WxH]" token counts, e.g. "pic[640x480]" gives Size(640, 480); text
        // without a token gives Size(0, 0).
        Pattern pattern = Pattern.compile("\\[(\\d+)x(\\d+)\\]");
        Matcher matcher = pattern.matcher(description);

        if (matcher.find()) {
            String sizePart = matcher.group();
            Pattern numberPattern = Pattern.compile("\\d+");
            Matcher numberMatcher = numberPattern.matcher(sizePart);

            List<Integer> numbers = new ArrayList<>();
            while (numberMatcher.find()) {
                numbers.add(Integer.valueOf(numberMatcher.group()));
            }

            int width = numbers.get(0);
            int height = numbers.get(1);
            Log.d("getImageUrlSize", numbers.toString());
            return new Size(width, height);
        }
        return new Size(0,0);
    }

    // 判断是否是有效的网络地址
    public static boolean isNetworkUrl(String str) {
        return URLUtil.isNetworkUrl(str);
    }

    // 判断是否是手机号
    public static boolean isMobileNumber(String str) {
        return matchesRegex(str, "^1[3-9]\\d{9}$");
    }

    // 判断字符串是否符合指定的正则表达式
    public static boolean matchesRegex(String str, String regex) {
        return Pattern.compile(regex).matcher(str).matches();
    }
}
