package com.netease.nimlib.sdk.v2.auth;

import com.netease.nimlib.sdk.v2.V2NIMFailureCallback;
import com.netease.nimlib.sdk.v2.V2NIMSuccessCallback;
import com.netease.nimlib.sdk.v2.auth.option.V2NIMLoginOption;

/**
 * Stand-in for the login service of NetEase IM SDK V2 (com.netease.nimlib, not served by any
 * registry here), got through NIMClient.getService. Login takes the account and token the app's
 * server handed out (both must be given) and makes that account the one the local store serves;
 * callbacks arrive on the main thread.
 */
public interface V2NIMLoginService {
    void login(String accountId, String token, V2NIMLoginOption option,
               V2NIMSuccessCallback<Void> success, V2NIMFailureCallback failure);

    void logout(V2NIMSuccessCallback<Void> success, V2NIMFailureCallback failure);
}
