package com.netease.nimlib.sdk.v2.user;

/**
 * Stand-in for a user of NetEase IM SDK V2 (com.netease.nimlib, not served by any registry here):
 * the account and its shown name.
 */
public class V2NIMUser {
    private final String accountId;
    private final String name;

    public V2NIMUser(String accountId, String name) {
        this.accountId = accountId;
        this.name = name;
    }

    public String getAccountId() {
        return accountId;
    }

    public String getName() {
        return name;
    }
}
