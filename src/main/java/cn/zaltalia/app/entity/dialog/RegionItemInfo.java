/*
 * Selectable region option whose label starts empty and key null, and which starts unchecked.
 */
package cn.zaltalia.app.entity.dialog;

public class RegionItemInfo {

    /**
     *标签名称
     */
    public String label = "";

    /**
     * 键值
     */
    public String key;

    /**
     * 是否选中,默认false
     */
    public boolean isCheck = false;
}
