/*
 * Province record whose CityList nests CityItemInfo entries, forming a province-city-area tree.
 */
package cn.zaltalia.app.entity.region;

import java.util.List;

public class ProvinceItemInfo {
    public String ProvinceName;
    public int ProvinceID;

    public List<CityItemInfo> CityList;
}
