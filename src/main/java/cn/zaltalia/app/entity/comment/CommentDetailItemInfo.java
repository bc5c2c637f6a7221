/*
 * Reply entry nested under a comment, with author, reply target, time and text but no avatar,
 * likes or further replies.
 */
package cn.zaltalia.app.entity.comment;

public class CommentDetailItemInfo {

    /**
     * 评论ID
     */
    public int CommentID;

    /**
     * 用户ID
     */
    public int UserID;

    /**
     * 用户名称
     */
    public String NickName;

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
     * 评论时间
     */
    public String CommentTime;

    /**
     * 评论内容
     */
    public String Content;
}
