package com.netease.yunxin.kit.common.utils;

/**
 * Stand-in for the string helpers of NetEase IM UIKit's common kit (com.netease.yunxin.kit, not
 * served by any registry here), with only the members the app calls.
 */
public class StringUtils {
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence text) {
        return !isEmpty(text);
    }

    /** Empty or only whitespace. */
    public static boolean isBlank(CharSequence text) {
        return text == null || text.toString().trim().isEmpty();
    }
}
