package com.netease.nimlib.sdk;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.v2.V2NIMError;
import com.netease.nimlib.sdk.v2.V2NIMFailureCallback;
import com.netease.nimlib.sdk.v2.V2NIMSuccessCallback;
import com.netease.nimlib.sdk.v2.auth.V2NIMLoginService;
import com.netease.nimlib.sdk.v2.auth.option.V2NIMLoginOption;

/**
 * Stand-in for the service entry of NetEase IM SDK V2 (com.netease.nimlib, not served by any
 * registry here), with only the service the app asks for: login, backed by NIMLocalStore.
 */
public class NIMClient {
    /** Code the stand-in gives a login without account or token. */
    public static final int CODE_INVALID_LOGIN = 414;

    private static final V2NIMLoginService LOGIN_SERVICE = new V2NIMLoginService() {
        @Override
        public void login(String accountId, String token, V2NIMLoginOption option,
                          V2NIMSuccessCallback<Void> success, V2NIMFailureCallback failure) {
            if (accountId == null || accountId.isEmpty() || token == null || token.isEmpty()) {
                post(() -> {
                    if (failure != null) failure.onFailure(new V2NIMError(CODE_INVALID_LOGIN, "account and token are required"));
                });
                return;
            }
            NIMLocalStore.get().setLoginAccount(accountId);
            post(() -> {
                if (success != null) success.onSuccess(null);
            });
        }

        @Override
        public void logout(V2NIMSuccessCallback<Void> success, V2NIMFailureCallback failure) {
            NIMLocalStore.get().setLoginAccount(null);
            post(() -> {
                if (success != null) success.onSuccess(null);
            });
        }
    };

    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<T> service) {
        if (service == V2NIMLoginService.class) {
            return (T) LOGIN_SERVICE;
        }
        throw new IllegalArgumentException("service not available: " + service.getName());
    }

    static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}
