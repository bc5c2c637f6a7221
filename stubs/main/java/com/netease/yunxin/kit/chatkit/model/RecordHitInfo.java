package com.netease.yunxin.kit.chatkit.model;

/**
 * Stand-in for a search hit of NetEase IM UIKit's chat kit (com.netease.yunxin.kit, not served by
 * any registry here): where the searched text starts and ends (exclusive) in the field.
 */
public class RecordHitInfo {
    public final int start;
    public final int end;

    public RecordHitInfo(int start, int end) {
        this.start = start;
        this.end = end;
    }
}
