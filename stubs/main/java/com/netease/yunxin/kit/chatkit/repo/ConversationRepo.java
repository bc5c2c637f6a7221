package com.netease.yunxin.kit.chatkit.repo;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.NIMLocalStore;
import com.netease.nimlib.sdk.v2.conversation.model.V2NIMConversation;
import com.netease.nimlib.sdk.v2.conversation.result.V2NIMConversationResult;
import com.netease.yunxin.kit.corekit.im2.extend.FetchCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the conversation repository of NetEase IM UIKit's chat kit (com.netease.yunxin.kit,
 * not served by any registry here): pages through the logged-in account's conversations in the
 * local store (NIMLocalStore), the most recent first. The offset is the number of conversations
 * already fetched (0 for the first page); callbacks arrive on the main thread.
 */
public class ConversationRepo {
    /** Code the stand-in gives a fetch while no account is logged in. */
    public static final int CODE_NOT_LOGGED_IN = 401;

    public static void getConversationList(long offset, int limit, FetchCallback<V2NIMConversationResult> callback) {
        String account = NIMLocalStore.get().getLoginAccount();
        Handler main = new Handler(Looper.getMainLooper());
        if (account == null) {
            main.post(() -> callback.onError(CODE_NOT_LOGGED_IN, "not logged in"));
            return;
        }
        List<V2NIMConversation> all = NIMLocalStore.get().getConversations(account);
        int from = (int) Math.min(Math.max(offset, 0), all.size());
        int to = (int) Math.min((long) from + Math.max(limit, 0), all.size());
        V2NIMConversationResult result = new V2NIMConversationResult(new ArrayList<>(all.subList(from, to)), to, to >= all.size());
        main.post(() -> callback.onSuccess(result));
    }
}
