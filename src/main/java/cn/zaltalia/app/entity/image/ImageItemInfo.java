/*
 * Pairs a full image address with its thumbnail address.
 */
package cn.zaltalia.app.entity.image;

public class ImageItemInfo {

    /**
     * 图片链接
     */
    public String Image;

    /**
     * 缩略图链接
     */
    public String Thumb;
}
