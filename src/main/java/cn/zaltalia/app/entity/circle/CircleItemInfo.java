/*
 * Compact circle entry for lists: one cover image plus an IsVideo flag instead of separate picture
 * and video fields, with like state, like count and the poster's user record.
 */
package cn.zaltalia.app.entity.circle;

import cn.zaltalia.app.entity.user.UserDataInfo;

public class CircleItemInfo {

    /**
     * 圈子ID
     */
    public int CircleID;

    /**
     * 内容
     */
    public String Content;

    /**
     * 封面图
     */
    public String ImageCover;

    /**
     * 是否是视频
     */
    public boolean IsVideo;

    /**
     * 是否点赞
     */
    public boolean IsLike;

    /**
     * 点赞数量
     */
    public int LikeCount;

    /**
     * 用户信息
     */
    public UserDataInfo User;
}
