/*
 * Navigation entry with a name, icon and count, and a link given by an int type and an address.
 */
package cn.zaltalia.app.entity.home;

public class NavItemInfo {

    /**
     * 导航名称
     */
    public String NavName;

    /**
     * 链接类别
     */
    public int LinkType;

    /**
     * 链接地址
     */
    public String LinkUrl;

    /**
     * 导航图标
     */
    public String NavIco;

    /**
     * 导航数量
     */
    public int NavCount;
}
