/*
 * One feedback entry with its text and publish time, plus reply text and reply time that stay null
 * until set.
 */
package cn.zaltalia.app.entity.feedback;

public class FeedbackItemInfo {

    /**
     * 意见反馈ID
     */
    public int FeedbackID;

    /**
     * 反馈内容
     */
    public String FeedbackContent;

    /**
     * 发布日期
     */
    public String PublishTime;

    /**
     * 回复内容
     */
    public String ReplyContent;

    /**
     * 回复时间
     */
    public String ReplyTime;
}
