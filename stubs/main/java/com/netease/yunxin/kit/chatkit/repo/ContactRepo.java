package com.netease.yunxin.kit.chatkit.repo;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.NIMLocalStore;
import com.netease.nimlib.sdk.v2.user.V2NIMUser;
import com.netease.yunxin.kit.corekit.im2.extend.FetchCallback;
import com.netease.yunxin.kit.corekit.im2.model.UserWithFriend;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the contact repository of NetEase IM UIKit (com.netease.yunxin.kit, not served by
 * any registry here): the logged-in account's contacts are the accounts it has conversations with
 * in the local store (no aliases are kept); callbacks arrive on the main thread.
 */
public class ContactRepo {
    public static void getContactList(boolean includeBlocked, FetchCallback<List<UserWithFriend>> callback) {
        String account = NIMLocalStore.get().getLoginAccount();
        Handler main = new Handler(Looper.getMainLooper());
        if (account == null) {
            main.post(() -> callback.onError(ConversationRepo.CODE_NOT_LOGGED_IN, "not logged in"));
            return;
        }
        List<UserWithFriend> contacts = new ArrayList<>();
        for (String peer : NIMLocalStore.get().getPeers(account)) {
            contacts.add(new UserWithFriend(peer, null, new V2NIMUser(peer, peer)));
        }
        main.post(() -> callback.onSuccess(contacts));
    }
}
