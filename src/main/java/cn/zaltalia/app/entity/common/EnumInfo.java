/*
 * Collects lookup tables and app settings in one object: certificate types, two separate report
 * type lists, collect categories, circle tags with colours, app configuration and the WeChat open
 * platform app id. Each table is a list of small nested records, keyed by a string or int id and
 * carrying a display name.
 */
package cn.zaltalia.app.entity.common;

import java.util.List;

/**
 * All lists and config objects start null until filled.
 */
public class EnumInfo {
    /**
     * 业务证件类型列表
     */
    public List<IDTypeInfo> IDTypeList;

    /**
     * 举报类型列表
     */
    public List<TipOffTypeItemInfo> TipOffTypeList;

    /**
     * 举报类型列表2
     */
    public List<TipOffTypeItemInfo> TipOffType2List;

    /**
     * 收藏类别列表
     */
    public List<CollectTypeInfo> CollectInfoTypeList;

    /**
     * 圈子标签列表
     */
    public List<CircleTagTypeInfo> CircleTagTypeList;

    /**
     * APP配置信息
     */
    public AppInfo AppConfig;

    /**
     * 微信配置信息
     */
    public WeixinInfo WeixinConfig;

    /**
     * Certificate type keyed by a string rather than an int.
     */
    public static class IDTypeInfo {
        /**
         * 证件类型键值
         */
        public String TypeKey;

        /**
         * 名称
         */
        public String TypeName;
    }

    /**
     * Report type entry; both report lists use this type.
     */
    public static class TipOffTypeItemInfo {
        /**
         * 举报类型ID
         */
        public int TypeID;

        /**
         * 举报类型名称
         */
        public String TypeName;
    }

    public static class CollectTypeInfo {
        /**
         * 收藏类别ID
         */
        public int TypeID;

        /**
         * 收藏类别名称
         */
        public String TypeName;
    }

    /**
     * Tag type whose background and font colours are stored as strings.
     */
    public static class CircleTagTypeInfo {
        /**
         * 类别ID
         */
        public int TypeID;

        /**
         * 类别名称
         */
        public String TypeName;

        /**
         * 底色
         */
        public String BgColor;

        /**
         * 字体颜色
         */
        public String FontColor;
    }

    /**
     * App-wide settings: forced-upgrade flag, contact text, default search words, download
     * address, current version and public account.
     */
    public static class AppInfo {
        /**
         * 是否强制升级
         */
        public boolean IsForceUpgrade;

        /**
         * 联系我们
         */
        public String ContactUs;

        /**
         * 默认搜索关键词
         */
        public String DefaultSearchContent;

        /**
         * APP下载地址
         */
        public String AppUrl;

        /**
         * App当前版本
         */
        public String AppVer;

        /**
         * 微信公众号账号
         */
        public String WxPublicAccount;
    }

    public static class WeixinInfo {
        /**
         * 微信开放平台AppID
         */
        public String AppID;
    }
}
