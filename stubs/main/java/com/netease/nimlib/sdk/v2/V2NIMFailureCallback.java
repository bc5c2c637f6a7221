package com.netease.nimlib.sdk.v2;

/**
 * Stand-in for the failure callback of NetEase IM SDK V2 (com.netease.nimlib, not served by any
 * registry here).
 */
public interface V2NIMFailureCallback {
    void onFailure(V2NIMError error);
}
