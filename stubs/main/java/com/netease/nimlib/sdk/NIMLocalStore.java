package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.v2.conversation.model.V2NIMConversation;
import com.netease.nimlib.sdk.v2.conversation.model.V2NIMLastMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the message store and delivery of NetEase IM SDK V2 (com.netease.nimlib, not
 * served by any registry here): an in-memory store of one-to-one conversations and their text
 * messages, shared by every account in this process. A text sent from A to B is kept once and
 * shows in A's conversation with B and in B's with A, where it counts as unread until B opens
 * the chat. The SDK's login sets the account the store serves.
 */
public final class NIMLocalStore {
    /** One text message. */
    public static final class Message {
        public final String from;
        public final String to;
        public final String text;
        public final long time;

        Message(String from, String to, String text, long time) {
            this.from = from;
            this.to = to;
            this.text = text;
            this.time = time;
        }
    }

    /** One account's side of a conversation. */
    private static final class Side {
        final long createTime;
        long updateTime;
        int unread;

        Side(long createTime) {
            this.createTime = createTime;
            this.updateTime = createTime;
        }
    }

    private static final NIMLocalStore INSTANCE = new NIMLocalStore();

    private String loginAccount;
    /** account -> peer -> that account's side of the conversation */
    private final Map<String, Map<String, Side>> sides = new HashMap<>();
    /** pair key -> messages in the order sent */
    private final Map<String, List<Message>> messages = new HashMap<>();

    private NIMLocalStore() {
    }

    public static NIMLocalStore get() {
        return INSTANCE;
    }

    /** The logged-in account, or null. */
    public synchronized String getLoginAccount() {
        return loginAccount;
    }

    synchronized void setLoginAccount(String account) {
        loginAccount = account;
    }

    public static String conversationId(String account, String peer) {
        return account + "|1|" + peer;
    }

    private static String pairKey(String a, String b) {
        return a.compareTo(b) <= 0 ? a + "\n" + b : b + "\n" + a;
    }

    private Side side(String account, String peer, long time) {
        Map<String, Side> own = sides.get(account);
        if (own == null) {
            own = new LinkedHashMap<>();
            sides.put(account, own);
        }
        Side side = own.get(peer);
        if (side == null) {
            side = new Side(time);
            own.put(peer, side);
        }
        return side;
    }

    /** Sends a text from one account to another; both sides' conversations get it. */
    public synchronized Message sendText(String from, String to, String text) {
        long time = System.currentTimeMillis();
        Message message = new Message(from, to, text, time);
        List<Message> list = messages.get(pairKey(from, to));
        if (list == null) {
            list = new ArrayList<>();
            messages.put(pairKey(from, to), list);
        }
        list.add(message);
        side(from, to, time).updateTime = time;
        Side received = side(to, from, time);
        received.updateTime = time;
        if (!from.equals(to)) {
            received.unread++;
        }
        return message;
    }

    /** The messages between an account and a peer, oldest first. */
    public synchronized List<Message> getMessages(String account, String peer) {
        List<Message> list = messages.get(pairKey(account, peer));
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    /** The account has read its conversation with the peer. */
    public synchronized void markRead(String account, String peer) {
        Map<String, Side> own = sides.get(account);
        if (own != null && own.get(peer) != null) {
            own.get(peer).unread = 0;
        }
    }

    /** The accounts this account has conversations with. */
    public synchronized List<String> getPeers(String account) {
        Map<String, Side> own = sides.get(account);
        return own == null ? new ArrayList<>() : new ArrayList<>(own.keySet());
    }

    /** The account's conversations, the most recently updated first. */
    public synchronized List<V2NIMConversation> getConversations(String account) {
        List<V2NIMConversation> result = new ArrayList<>();
        Map<String, Side> own = sides.get(account);
        if (own == null) {
            return result;
        }
        List<Map.Entry<String, Side>> entries = new ArrayList<>(own.entrySet());
        Collections.sort(entries, (a, b) -> Long.compare(b.getValue().updateTime, a.getValue().updateTime));
        for (Map.Entry<String, Side> entry : entries) {
            String peer = entry.getKey();
            Side side = entry.getValue();
            List<Message> list = messages.get(pairKey(account, peer));
            Message last = list == null || list.isEmpty() ? null : list.get(list.size() - 1);
            result.add(new V2NIMConversation(conversationId(account, peer), peer, null, side.unread,
                    last == null ? null : new V2NIMLastMessage(last.text, last.time),
                    side.createTime, side.updateTime));
        }
        return result;
    }
}
