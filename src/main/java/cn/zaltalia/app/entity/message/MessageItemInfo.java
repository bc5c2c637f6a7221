/*
 * Conversation list entry: the user, chat room id, latest message and unread count. Here UserID is
 * a string and LatestChatTime is a long, unlike the string times in the other records.
 */
package cn.zaltalia.app.entity.message;

public class MessageItemInfo {

    /**
     * 用户ID
     */
    public String UserID;

    /**
     * 用户名称
     */
    public String NickName;

    /**
     * 用户头像
     */
    public String HeadPic;

    /**
     * 单聊聊天室ID
     */
    public int ChatRoomID;

    /**
     * 最近消息记录
     */
    public String LatestMessage;

    /**
     * 最近聊天时间
     */
    public long LatestChatTime;

    /**
     * 未读消息数量
     */
    public int UnReadCount;
}
