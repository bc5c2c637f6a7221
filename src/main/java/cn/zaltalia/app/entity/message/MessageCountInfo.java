/*
 * Holds the unread message count and whether circles have unseen messages.
 */
package cn.zaltalia.app.entity.message;

public class MessageCountInfo {

    /**
     * 未读消息数量
     */
    public int UnreadMessageCount;

    /**
     * 圈子是否有未查看消息
     */
    public boolean CircleIsUnread;
}
