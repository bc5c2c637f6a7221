package com.netease.yunxin.kit.chatkit.model;

import java.util.List;

/**
 * Stand-in for a team search result of NetEase IM UIKit's chat kit (com.netease.yunxin.kit, not
 * served by any registry here): the teams and the discussion groups found.
 */
public class TeamSearchResult {
    private final List<TeamSearchInfo> teamList;
    private final List<TeamSearchInfo> groupList;

    public TeamSearchResult(List<TeamSearchInfo> teamList, List<TeamSearchInfo> groupList) {
        this.teamList = teamList;
        this.groupList = groupList;
    }

    public List<TeamSearchInfo> getTeamList() {
        return teamList;
    }

    public List<TeamSearchInfo> getGroupList() {
        return groupList;
    }
}
