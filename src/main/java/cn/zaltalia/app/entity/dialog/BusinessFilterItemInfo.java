/*
 * Filter option with a count; its label starts empty, key null, sum zero, and it starts unchecked.
 */
package cn.zaltalia.app.entity.dialog;

public class BusinessFilterItemInfo {
    /**
     * 标记
     */
    public String label = "";

    /**
     * 数量
     */
    public int sum;

    /**
     * 键值
     */
    public String key;

    /**
     * 是否选中
     */
    public boolean isCheck = false;
}
