/*
 * One chat message with id, int type, text and sender details; IsMyMessage marks one's own
 * messages, and both the current and previous chat times are strings.
 */
package cn.zaltalia.app.entity.message;

public class MessageDetailItemInfo {

    /**
     * 消息记录ID
     */
    public int MessageID;

    /**
     * 消息类别
     */
    public int MessageType;

    /**
     * 消息内容
     */
    public String Message;

    /**
     * 用户ID
     */
    public int UserID;

    /**
     * 用户名称
     */
    public String NickName;

    /**
     * 用户头像
     */
    public String HeadPic;

    /**
     * 是否自己发送
     */
    public boolean IsMyMessage;

    /**
     * 聊天时间
     */
    public String ChatTime;

    /**
     * 上次聊天时间
     */
    public String LastChatTime;
}
