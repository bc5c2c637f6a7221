/*
 * Full record of one circle post: its text, pictures or video, like, comment and collect counts
 * with matching flags, the poster's user record and nested comments. It also holds tag colours,
 * audit state and location, plus job fields for expected salary, a followed poster and a sent
 * resume. All fields are public and mutable with no logic, so nothing here keeps the counters and
 * flags in step with each other.
 */
package cn.zaltalia.app.entity.circle;

import cn.zaltalia.app.entity.comment.CommentDataInfo;
import cn.zaltalia.app.entity.user.UserDataInfo;

import java.util.List;

/**
 * Lists and the user record default to null, so readers must check them before iterating.
 */
public class CircleDataInfo {

    /**
     * 圈子ID
     */
    public int CircleID;

    /**
     * 内容
     */
    public String Content;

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
    public String VideoUrl;

    /**
     * 是否点赞
     */
    public boolean IsLike;

    /**
     * 点赞数量
     */
    public int LikeCount;

    /**
     * 评论数量
     */
    public int CommentCount;

    /**
     * 发布时间
     */
    public String PublishTime;

    /**
     * 用户信息
     */
    public UserDataInfo User;

    /**
     * 评论列表
     */
    public List<CommentDataInfo> CommentList;

    /**
     * 类别
     */
    public int CircleType;

    /**
     * 标签名称
     */
    public String TagName;

    /**
     * 标签底色
     */
    public String TagBgColor;

    /**
     * 标签字体颜色
     */
    public String TagFontColor;

    /**
     * 审核状态
     */
    public int AuditStatus;

    /**
     * 审核结果
     */
    public String AuditResult;

    /**
     * 城市名称
     */
    public String CityName;

    /**
     * 省名称
     */
    public String ProvinceName;

    /**
     * 期望薪资
     */
    public String ExpectedPrice;

    /**
     * 是否已关注用户
     */
    public boolean IsAttentionUser;

    /**
     * 是否已投简历
     */
    public boolean IsSendResume;

    /**
     * 是否收藏
     */
    public boolean IsCollect;

    /**
     * 收藏数量
     */
    public int CollectCount;
}
