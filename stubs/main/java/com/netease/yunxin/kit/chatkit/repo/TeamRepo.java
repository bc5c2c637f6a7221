package com.netease.yunxin.kit.chatkit.repo;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.NIMLocalStore;
import com.netease.nimlib.sdk.v2.team.model.V2NIMTeam;
import com.netease.yunxin.kit.corekit.im2.extend.FetchCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the team repository of NetEase IM UIKit (com.netease.yunxin.kit, not served by any
 * registry here): the local store keeps one-to-one conversations only, so a logged-in account is
 * in no team; callbacks arrive on the main thread.
 */
public class TeamRepo {
    public static void getTeamList(FetchCallback<List<V2NIMTeam>> callback) {
        Handler main = new Handler(Looper.getMainLooper());
        if (NIMLocalStore.get().getLoginAccount() == null) {
            main.post(() -> callback.onError(ConversationRepo.CODE_NOT_LOGGED_IN, "not logged in"));
            return;
        }
        main.post(() -> callback.onSuccess(new ArrayList<>()));
    }
}
