/*
 * Pairs a list of AdItemInfo ads with a list of BusinessIndustrialInfo entries.
 */
package cn.zaltalia.app.entity.business;

import cn.zaltalia.app.entity.home.AdItemInfo;

import java.util.List;

public class BusinessHomeInfo {
    public List<AdItemInfo> AdList;
    public List<BusinessIndustrialInfo> IndustrialParkList;
}
