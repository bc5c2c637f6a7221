/*
 * Holds a business category tree whose nodes nest children of their own type.
 */
package cn.zaltalia.app.entity.classify;

import java.util.List;

public class BusinessClassListInfo {

    /**
     * 业务类别列表
     */
    public List<BusinessClassList> BusinessClassList;

    /**
     * Node with id, name, icon, page type and business count; depth is unbounded, and a leaf's
     * child list may be null.
     */
    public static class BusinessClassList {
        /**
         * 业务类别ID
         */
        public int ClassID;

        /**
         * 业务类别名称
         */
        public String ClassName;

        /**
         * 业务类别ICO
         */
        public String ClassIco;

        /**
         * APP页面类别
         */
        public int AppPageType;

        /**
         * 商家数量
         */
        public int BusinessCount;

        /**
         * 子分类列表
         */
        public java.util.List<BusinessClassList> ChildClassList;
    }
}
