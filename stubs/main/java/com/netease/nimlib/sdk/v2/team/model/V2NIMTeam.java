package com.netease.nimlib.sdk.v2.team.model;

/**
 * Stand-in for a team of NetEase IM SDK V2 (com.netease.nimlib, not served by any registry
 * here): its id, name and whether the UI kit shows it as a discussion group.
 */
public class V2NIMTeam {
    private final String teamId;
    private final String name;
    private final boolean discussionGroup;

    public V2NIMTeam(String teamId, String name, boolean discussionGroup) {
        this.teamId = teamId;
        this.name = name;
        this.discussionGroup = discussionGroup;
    }

    public String getTeamId() {
        return teamId;
    }

    public String getName() {
        return name;
    }

    public boolean isDiscussionGroup() {
        return discussionGroup;
    }
}
