/*
 * Two-level category: an id and a name with a flat list of leaf children that cannot nest further.
 */
package cn.zaltalia.app.entity.classify;

import java.util.List;

public class ClassifyItemInfo {

    /**
     * 分类ID
     */
    public int ClassID;

    /**
     * 分类名称
     */
    public String ClassName;

    /**
     * 子分类列表
     */
    public List<ClassifyChildItemInfo> ChildClassList;
}
