package com.netease.nimlib.sdk.v2;

/**
 * Stand-in for the success callback of NetEase IM SDK V2 (com.netease.nimlib, not served by any
 * registry here).
 */
public interface V2NIMSuccessCallback<T> {
    void onSuccess(T result);
}
