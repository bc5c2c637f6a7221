package com.netease.yunxin.kit.chatkit.model;

import com.netease.nimlib.sdk.v2.team.model.V2NIMTeam;

/**
 * Stand-in for a search result of NetEase IM UIKit's chat kit (com.netease.yunxin.kit, not served
 * by any registry here): the team found, where and in which field the search hit it.
 */
public class TeamSearchInfo {
    private final V2NIMTeam team;
    private RecordHitInfo hitInfo;
    private HitType hitType;

    public TeamSearchInfo(V2NIMTeam team) {
        this.team = team;
    }

    public V2NIMTeam getTeam() {
        return team;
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
