package com.netease.yunxin.kit.chatkit.model;

import com.netease.yunxin.kit.corekit.im2.model.UserWithFriend;

/**
 * Stand-in for a search result of NetEase IM UIKit's chat kit (com.netease.yunxin.kit, not served
 * by any registry here): the friend found, where and in which field the search hit it.
 */
public class FriendSearchInfo {
    private final UserWithFriend friend;
    private RecordHitInfo hitInfo;
    private HitType hitType;

    public FriendSearchInfo(UserWithFriend friend) {
        this.friend = friend;
    }

    public UserWithFriend getFriend() {
        return friend;
    }

    public RecordHitInfo getHitInfo() {
        return hitInfo;
    }

    public void setHitInfo(RecordHitInfo hitInfo) {
        this.hitInfo = hitInfo;
    }

    public HitType getHitType() {
        return hitType;
    }

    public void setHitType(HitType hitType) {
        this.hitType = hitType;
    }
}
