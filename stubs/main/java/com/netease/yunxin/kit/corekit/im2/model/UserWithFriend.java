package com.netease.yunxin.kit.corekit.im2.model;

import com.netease.nimlib.sdk.v2.user.V2NIMUser;

/**
 * Stand-in for a contact of NetEase IM UIKit's core kit (com.netease.yunxin.kit, not served by
 * any registry here): the account, the alias given to it (or null) and its user.
 */
public class UserWithFriend {
    private final String account;
    private final String alias;
    private final V2NIMUser userInfo;

    public UserWithFriend(String account, String alias, V2NIMUser userInfo) {
        this.account = account;
        this.alias = alias;
        this.userInfo = userInfo;
    }

    public String getAccount() {
        return account;
    }

    public String getAlias() {
        return alias;
    }

    public V2NIMUser getUserInfo() {
        return userInfo;
    }

    /** The name shown: the alias, else the user's name, else the account. */
    public String getName() {
        if (alias != null && !alias.isEmpty()) {
            return alias;
        }
        if (userInfo != null && userInfo.getName() != null && !userInfo.getName().isEmpty()) {
            return userInfo.getName();
        }
        return account;
    }
}
