package com.netease.nimlib.sdk.v2.conversation.model;

/**
 * Stand-in for a conversation of NetEase IM SDK V2 (com.netease.nimlib, not served by any
 * registry here): a snapshot of one conversation in the local store. Its id is
 * "<own account>|1|<peer account>" (1: one-to-one).
 */
public class V2NIMConversation {
    private final String conversationId;
    private final String name;
    private final String avatar;
    private final int unreadCount;
    private final V2NIMLastMessage lastMessage;
    private final long createTime;
    private final long updateTime;

    public V2NIMConversation(String conversationId, String name, String avatar, int unreadCount,
                             V2NIMLastMessage lastMessage, long createTime, long updateTime) {
        this.conversationId = conversationId;
        this.name = name;
        this.avatar = avatar;
        this.unreadCount = unreadCount;
        this.lastMessage = lastMessage;
        this.createTime = createTime;
        this.updateTime = updateTime;
    }

    public String getConversationId() {
        return conversationId;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public V2NIMLastMessage getLastMessage() {
        return lastMessage;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }
}
