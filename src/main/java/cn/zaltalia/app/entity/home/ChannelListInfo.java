/*
 * Splits channels into the user's own list and a list of more channels.
 */
package cn.zaltalia.app.entity.home;

import java.util.List;

public class ChannelListInfo {

    /**
     * 已有频道列表
     */
    public List<ChannelItemInfo> MyChannelList;

    /**
     * 更多频道列表
     */
    public List<ChannelItemInfo> MoreChannelList;
}
