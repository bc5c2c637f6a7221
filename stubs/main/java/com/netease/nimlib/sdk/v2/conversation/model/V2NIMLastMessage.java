package com.netease.nimlib.sdk.v2.conversation.model;

/**
 * Stand-in for the last message of a conversation in NetEase IM SDK V2 (com.netease.nimlib, not
 * served by any registry here): its text and time.
 */
public class V2NIMLastMessage {
    private final String text;
    private final long time;

    public V2NIMLastMessage(String text, long time) {
        this.text = text;
        this.time = time;
    }

    public String getText() {
        return text;
    }

    public long getTime() {
        return time;
    }
}
