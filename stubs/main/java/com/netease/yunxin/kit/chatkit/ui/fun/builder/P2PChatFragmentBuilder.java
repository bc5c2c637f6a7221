package com.netease.yunxin.kit.chatkit.ui.fun.builder;

import androidx.fragment.app.Fragment;

/**
 * Stand-in for the one-to-one chat screen builder of NetEase IM UIKit (com.netease.yunxin.kit, not
 * served by any registry here): builds the chat fragment; its arguments name the peer under
 * "chat_account_id".
 */
public class P2PChatFragmentBuilder {
    public Fragment build() {
        return new P2PChatFragment();
    }
}
