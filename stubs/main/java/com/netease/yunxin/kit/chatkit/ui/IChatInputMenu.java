package com.netease.yunxin.kit.chatkit.ui;

import android.content.Context;
import android.view.View;

import com.netease.yunxin.kit.common.ui.action.ActionItem;

import java.util.List;

/**
 * Stand-in for the input-menu hooks of the chat screen of NetEase IM UIKit (com.netease.yunxin.kit,
 * not served by any registry here): the app may change the input bar's and the "more" panel's
 * actions and take over their taps (true: handled by the app).
 */
public interface IChatInputMenu {
    default List<ActionItem> customizeInputBar(List<ActionItem> actionItemList) {
        return actionItemList;
    }

    default List<ActionItem> customizeInputMore(List<ActionItem> actionItemList) {
        return actionItemList;
    }

    default boolean onInputClick(Context context, View view, String action) {
        return false;
    }

    default boolean onCustomInputClick(Context context, View view, String action) {
        return false;
    }
}
