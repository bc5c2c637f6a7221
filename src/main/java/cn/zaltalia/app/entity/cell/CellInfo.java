/*
 * Holds a marker label and the text shown for it; both fields start null.
 */
package cn.zaltalia.app.entity.cell;

public class CellInfo {

    /**
     * 文本标志位标记
     */
    public String label;

    /**
     * 显示的文字
     */
    public String name;
}
