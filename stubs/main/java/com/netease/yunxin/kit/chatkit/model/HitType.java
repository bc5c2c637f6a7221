package com.netease.yunxin.kit.chatkit.model;

/**
 * Stand-in for the search-hit fields of NetEase IM UIKit's chat kit (com.netease.yunxin.kit, not
 * served by any registry here): which field a search matched.
 */
public enum HitType {
    ConversationName, Alias, UserName, Account, TeamName
}
