/*
 * Flat record of one selected region, down to an optional street level. Each level keeps both its
 * id and its display name. The constructors fill either three levels or all four.
 */
package cn.zaltalia.app.entity.region;

public class RegionDataInfo {
    public int ProvinceID;
    public int CityID;
    public int AreaID;
    public int StreetID;
    public String ProvinceName;
    public String CityName;
    public String AreaName;
    public String StreetName;

    /**
     * Leaves every id at 0 and every name null.
     */
    public RegionDataInfo(){

    }

    /**
     * Three-level form: StreetID stays 0 and StreetName stays null.
     */
    public RegionDataInfo(int ProvinceID, int CityID, int AreaID, String ProvinceName, String CityName, String AreaName) {
        this.ProvinceID = ProvinceID;
        this.CityID = CityID;
        this.AreaID = AreaID;
        this.ProvinceName = ProvinceName;
        this.CityName = CityName;
        this.AreaName = AreaName;
    }

    /**
     * Four-level form that also sets the street id and name.
     */
    public RegionDataInfo(int ProvinceID, int CityID, int AreaID, int StreetID, String ProvinceName, String CityName, String AreaName, String StreetName) {
        this.ProvinceID = ProvinceID;
        this.CityID = CityID;
        this.AreaID = AreaID;
        this.StreetID = StreetID;
        this.ProvinceName = ProvinceName;
        this.CityName = CityName;
        this.AreaName = AreaName;
        this.StreetName = StreetName;
    }
}
