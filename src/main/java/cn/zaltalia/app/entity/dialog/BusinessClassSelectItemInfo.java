/*
 * Selectable business category option whose label defaults to empty and key to null, and which
 * starts unchecked.
 */
package cn.zaltalia.app.entity.dialog;

public class BusinessClassSelectItemInfo {

    /**
     * 标签显示名称
     */
    public String label = "";

    /**
     * 标签键值
     */
    public String key;

    /**
     * 是否选中
     */
    public boolean isCheck = false;
}
