/*
 * Carousel ad with a name and a picture, and a link given by an int type and an address.
 */
package cn.zaltalia.app.entity.home;

public class AdItemInfo {

    /**
     * 轮播图名称
     */
    public String AdName;

    /**
     * 链接类别
     */
    public int LinkType;

    /**
     * 链接地址
     */
    public String LinkUrl;

    /**
     * 轮播图
     */
    public String AdPic;
}
