package com.netease.yunxin.kit.corekit.im2.utils;

import com.netease.nimlib.sdk.v2.team.model.V2NIMTeam;

/**
 * Stand-in for the helpers of NetEase IM UIKit's core kit (com.netease.yunxin.kit, not served by
 * any registry here), with only the member the app calls.
 */
public class IMKitUtils {
    /** Whether the kit shows this team as a discussion group rather than a team. */
    public static boolean isTeamGroup(V2NIMTeam team) {
        return team != null && team.isDiscussionGroup();
    }
}
