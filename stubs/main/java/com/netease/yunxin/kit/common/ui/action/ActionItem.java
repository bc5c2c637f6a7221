package com.netease.yunxin.kit.common.ui.action;

/**
 * Stand-in for a menu action of NetEase IM UIKit's common UI (com.netease.yunxin.kit, not served
 * by any registry here): the action's key and the word shown for it.
 */
public class ActionItem {
    private final String action;
    private final String title;

    public ActionItem(String action, String title) {
        this.action = action;
        this.title = title;
    }

    public String getAction() {
        return action;
    }

    public String getTitle() {
        return title;
    }
}
