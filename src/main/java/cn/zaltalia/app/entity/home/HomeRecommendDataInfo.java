/*
 * Aggregates the home recommendation data: ads, navigation items, leaders, official news with its
 * class id, businesses, other news, circle posts and a general news list. It reuses item types
 * from the news, business and circle packages, and each list is null until set.
 */
package cn.zaltalia.app.entity.home;

import cn.zaltalia.app.entity.business.BusinessItemInfo;
import cn.zaltalia.app.entity.circle.CircleDataInfo;
import cn.zaltalia.app.entity.news.NewsDataInfo;

import java.util.List;

public class HomeRecommendDataInfo {

    /**
     * 广告列表
     */
    public List<AdItemInfo> AdList;

    /**
     *导航列表
     */
    public List<NavItemInfo> NavList;

    /**
     *领导人列表
     */
    public List<LeaderItemInfo> LeaderList;

    /**
     * 官方新闻类别ID
     */
    public int OfficialNewsClassID;

    /**
     * 官方新闻列表
     */
    public List<NewsDataInfo> OfficialNewsList;

    /**
     * 商家列表
     */
    public List<BusinessItemInfo> BusinessList;

    /**
     * 其他新闻列表
     */
    public List<NewsDataInfo> OtherNewsList;

    /**
     * 圈子列表
     */
    public List<CircleDataInfo> CircleList;

    /**
     * 新闻列表
     */
    public List<NewsDataInfo> NewsList;
}
