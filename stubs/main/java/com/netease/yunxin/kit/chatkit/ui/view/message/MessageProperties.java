package com.netease.yunxin.kit.chatkit.ui.view.message;

import android.view.View;

/**
 * Stand-in for the look settings of the chat screen of NetEase IM UIKit (com.netease.yunxin.kit,
 * not served by any registry here), with only the member the app sets: what the title bar's
 * right button does.
 */
public class MessageProperties {
    public View.OnClickListener titleBarRightClick;
}
