package com.netease.yunxin.kit.chatkit.utils;

import com.netease.yunxin.kit.chatkit.model.RecordHitInfo;

import java.util.Locale;

/**
 * Stand-in for the text search of NetEase IM UIKit's chat kit (com.netease.yunxin.kit, not served
 * by any registry here): finds the searched text in a field, ignoring case.
 */
public class SearchEngine {
    /** Where key first occurs in text, or null when it doesn't (or either is empty). */
    public RecordHitInfo searchText(String text, String key) {
        if (text == null || key == null || text.isEmpty() || key.isEmpty()) {
            return null;
        }
        int start = text.toLowerCase(Locale.ROOT).indexOf(key.toLowerCase(Locale.ROOT));
        return start < 0 ? null : new RecordHitInfo(start, start + key.length());
    }
}
