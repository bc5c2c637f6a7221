/*
 * One top-level comment with its author, time, text, like state and count, plus reply target
 * fields and a list of its replies. The IsReply flag and the reply user fields are independent
 * values, so an unset ReplyUserID reads as zero and ReplyCommentList reads as null.
 */
package cn.zaltalia.app.entity.comment;

import java.util.List;

public class CommentDataInfo {

    /**
     * 评论ID
     */
    public int CommentID;

    /**
     * 用户ID
     */
    public int UserID;

    /**
     * 用户头像
     */
    public String HeadPic;

    /**
     * 用户名称
     */
    public String NickName;

    /**
     * 评论时间
     */
    public String CommentTime;

    /**
     * 评论内容
     */
    public String Content;

    /**
     * 回复用户ID
     */
    public int ReplyUserID;

    /**
     * 回复用户名称
     */
    public String ReplyNickName;

    /**
     * 是否是回复
     */
    public boolean IsReply;

    /**
     * 是否点赞
     */
    public boolean IsLike;

    /**
     * 点赞数量
     */
    public int LikeCount;

    /**
     * 回复评论列表
     */
    public List<CommentDetailItemInfo> ReplyCommentList;
}
