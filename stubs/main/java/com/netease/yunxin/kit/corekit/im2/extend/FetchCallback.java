package com.netease.yunxin.kit.corekit.im2.extend;

import androidx.annotation.Nullable;

/**
 * Stand-in for the result callback of NetEase IM UIKit's core kit (com.netease.yunxin.kit, not
 * served by any registry here).
 */
public interface FetchCallback<T> {
    void onSuccess(@Nullable T param);

    void onError(int errorCode, @Nullable String errorMsg);
}
