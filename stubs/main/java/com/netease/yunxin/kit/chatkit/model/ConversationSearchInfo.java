package com.netease.yunxin.kit.chatkit.model;

import com.netease.nimlib.sdk.v2.conversation.model.V2NIMConversation;

/**
 * Stand-in for a search result of NetEase IM UIKit's chat kit (com.netease.yunxin.kit, not served
 * by any registry here): the conversation found, where and in which field the search hit it.
 */
public class ConversationSearchInfo {
    private final V2NIMConversation conversation;
    private RecordHitInfo hitInfo;
    private HitType hitType;

    public ConversationSearchInfo(V2NIMConversation conversation) {
        this.conversation = conversation;
    }

    public V2NIMConversation getConversation() {
        return conversation;
    }

    public RecordHitInfo getHitInfo() {
        return hitInfo;
    }

    public void setHitInfo(RecordHitInfo hitInfo) {
        this.hitInfo = hitInfo;
    }

    public HitType getHitType() {
        return hitType;
    }

    public void setHitType(HitType hitType) {
        this.hitType = hitType;
    }
}
