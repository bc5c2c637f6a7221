/*
 * Option for a selection list; label, icon, sub-label and key start empty rather than null, and it
 * starts unchecked but clickable, with drawable at zero.
 */
package cn.zaltalia.app.entity.dialog;

public class SelectItemInfo {

    /**
     * 标签标记
     */
    public String label = "";

    /**
     * 图标链接地址
     */
    public String icon = "";

    /**
     * 副标签标记
     */
    public String subLabel = "";

    /**
     * 是否选中(默认=false)
     */
    public boolean isCheck = false;

    /**
     * 是否可点击(默认=true)
     */
    public boolean isClickable = true;

    /**
     * 图片资源ID
     */
    public int drawable;

    /**
     * 键值
     */
    public String key = "";
}
