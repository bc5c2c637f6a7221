/*
 * Action sheet entry with label, sub-label, int colour and key; the labels start empty, the key
 * null, and entries are clickable by default.
 */
package cn.zaltalia.app.entity.dialog;

public class SheetItemInfo {

    /**
     * 标签标记
     */
    public String label = "";

    /**
     * 副标签标记
     */
    public String subLabel = "";

    /**
     * 颜色
     */
    public int color;

    /**
     * 是否可点击，默认true
     */
    public boolean isClickable = true;

    /**
     * 键值
     */
    public String key;
}
