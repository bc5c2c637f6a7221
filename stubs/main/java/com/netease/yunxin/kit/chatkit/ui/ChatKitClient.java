package com.netease.yunxin.kit.chatkit.ui;

/**
 * Stand-in for the chat kit entry of NetEase IM UIKit (com.netease.yunxin.kit, not served by any
 * registry here): keeps the chat screen settings the chat screens read.
 */
public class ChatKitClient {
    private static ChatUIConfig chatUIConfig;

    public static void setChatUIConfig(ChatUIConfig config) {
        chatUIConfig = config;
    }

    public static ChatUIConfig getChatUIConfig() {
        return chatUIConfig;
    }
}
