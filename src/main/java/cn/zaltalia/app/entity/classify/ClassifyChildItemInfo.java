/*
 * Leaf category reduced to an id and a name.
 */
package cn.zaltalia.app.entity.classify;

public class ClassifyChildItemInfo {

    /**
     * 分类ID
     */
    public int ClassID;

    /**
     * 分类名称
     */
    public String ClassName;
}
