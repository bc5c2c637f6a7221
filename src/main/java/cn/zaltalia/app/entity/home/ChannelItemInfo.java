/*
 * Channel with id, name and link; IsDefault is an int flag, not a boolean.
 */
package cn.zaltalia.app.entity.home;

public class ChannelItemInfo {

    /**
     * 频道ID
     */
    public int ChannelID;

    /**
     * 频道名称
     */
    public String ChannelName;

    /**
     * 频道链接
     */
    public String ChannelUrl;

    /**
     * 是否默认显示
     */
    public int IsDefault;
}
