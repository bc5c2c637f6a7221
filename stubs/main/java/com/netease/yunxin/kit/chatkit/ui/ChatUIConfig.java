package com.netease.yunxin.kit.chatkit.ui;

import com.netease.yunxin.kit.chatkit.ui.view.message.MessageProperties;

/**
 * Stand-in for the chat screen settings of NetEase IM UIKit (com.netease.yunxin.kit, not served
 * by any registry here), with only the members the app sets.
 */
public class ChatUIConfig {
    public MessageProperties messageProperties;
    public IChatInputMenu chatInputMenu;
    public boolean showPermissionPop;
    public IPermissionListener permissionListener;
}
