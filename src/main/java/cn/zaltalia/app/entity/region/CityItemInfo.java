/*
 * City record carrying its id, name and a nested list of AreaItemInfo id/name pairs.
 */
package cn.zaltalia.app.entity.region;

import java.util.List;

public class CityItemInfo {
    public String CityName;
    public int CityID;

    public List<AreaItemInfo> AreaList;

    public static class AreaItemInfo {
        public int AreaID;
        public String AreaName;
    }
}
