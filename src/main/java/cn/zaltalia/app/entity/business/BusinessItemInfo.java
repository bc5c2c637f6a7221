/*
 * Detail record for one business, with tags and factory pictures as ImageItemInfo entries.
 */
package cn.zaltalia.app.entity.business;

import cn.zaltalia.app.entity.image.ImageItemInfo;

import java.util.List;

public class BusinessItemInfo {
    public int BusinessID;
    public String BusinessPic;//图片地址
    public String CompanyName;//公司名称
    public String CityName;//所在城市
    public String CreateYear;//创建于
    /**
     * The rates and the factory area are kept as strings, not numbers, so callers must parse them
     * for any arithmetic.
     */
    public String CustomerComplaintRate;//客诉率
    public String DeliveryAchievementRate;//交货达成率
    public String FactoryArea;//工厂面积
    public String EvaluateContent;//评论
    public String AbilityClass;//可生产种类
    public List<String> TagList;
    public List<ImageItemInfo> FactoryPicList;
}
