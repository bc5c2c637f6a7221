package com.netease.nimlib.sdk.v2.conversation.result;

import com.netease.nimlib.sdk.v2.conversation.model.V2NIMConversation;

import java.util.List;

/**
 * Stand-in for a page of conversations in NetEase IM SDK V2 (com.netease.nimlib, not served by
 * any registry here): the conversations, the offset of the next page and whether this was the last.
 */
public class V2NIMConversationResult {
    private final List<V2NIMConversation> conversationList;
    private final long offset;
    private final boolean finished;

    public V2NIMConversationResult(List<V2NIMConversation> conversationList, long offset, boolean finished) {
        this.conversationList = conversationList;
        this.offset = offset;
        this.finished = finished;
    }

    public List<V2NIMConversation> getConversationList() {
        return conversationList;
    }

    public long getOffset() {
        return offset;
    }

    public boolean isFinished() {
        return finished;
    }
}
