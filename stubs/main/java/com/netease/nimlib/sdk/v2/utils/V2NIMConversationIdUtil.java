package com.netease.nimlib.sdk.v2.utils;

/**
 * Stand-in for the conversation-id helper of NetEase IM SDK V2 (com.netease.nimlib, not served by
 * any registry here). Conversation ids read "<own account>|<type>|<target>"; this gives the target.
 */
public class V2NIMConversationIdUtil {
    public static String conversationTargetId(String conversationId) {
        if (conversationId == null) {
            return null;
        }
        String[] parts = conversationId.split("\\|");
        return parts.length == 3 ? parts[2] : conversationId;
    }
}
