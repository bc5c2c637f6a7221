/*
 * Wraps a list of circle categories, each held as a nested id and name entry.
 */
package cn.zaltalia.app.entity.circle;

import java.util.List;

public class CircleClassListInfo {

    /**
     * 圈子类别列表
     */
    public List<CircleClassList> CircleClassList;

    /**
     * A single category; its id defaults to zero until assigned.
     */
    public static class CircleClassList {
        /**
         * 圈子类别ID
         */
        public int CircleClassID;

        /**
         * 圈子类别名称
         */
        public String ClassName;
    }
}
