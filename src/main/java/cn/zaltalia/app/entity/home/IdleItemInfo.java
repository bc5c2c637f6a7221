/*
 * Record of one idle-item post: its text, tag, the poster's company, name, city and province,
 * time, avatar, follow and real-name flags, poster type, view count, comments, pictures and video.
 * Unlike the circle records, its ids are strings and the video field is named Video. Poster
 * details appear both as flat fields and inside the User record, and nothing here keeps the two in
 * step.
 */
package cn.zaltalia.app.entity.home;

import cn.zaltalia.app.entity.comment.CommentDataInfo;
import cn.zaltalia.app.entity.user.UserDataInfo;

import java.util.List;

public class IdleItemInfo {

    /**
     * 闲置id
     */
    public String IdleID;

    /**
     * 用户id
     */
    public String UserID;

    /**
     * 闲置内容
     */
    public String IdleContent;

    /**
     * 标签名称
     */
    public String TagName;

    /**
     * 公司名称
     */
    public String CompanyName;

    /**
     * 用户名称
     */
    public String UserName;

    /**
     * 所在市
     */
    public String City;

    /**
     * 所属省
     */
    public String Province;

    /**
     * 时长/发布时间
     */
    public String Time;

    /**
     * 头像
     */
    public String HeadPic;

    /**
     * 是否关注
     */
    public boolean IsFollow;

    /**
     * 评论
     */
    public List<CommentDataInfo> CommentList;

    /**
     * 图片列表
     */
    public List<String> PicList;

    /**
     * 视频封面
     */
    public String VideoCover;

    /**
     * 视频
     */
    public String Video;

    /**
     * 是否实名认证
     */
    public boolean IsRealName;

    /**
     * 闲置发布人身份
     */
    public int UserType;
    /**
     * 浏览量
     */
    public int ViewCount;
    /**
     * 用户信息
     */
    public UserDataInfo User;

}
