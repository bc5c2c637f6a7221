/*
 * Plain data record for a business listing: identity, city, logo, two boolean flags, tags and its
 * products as BusinessProductInfo entries.
 */
package cn.zaltalia.app.entity.business;

import java.util.List;

public class BusinessDataInfo {
    public int BusinessID;
    public String CompanyName;
    public String CityName;
    public String Logo;
    public boolean IsDigitizeAuth;
    public boolean IsSuperFactory;
    public String AbilityClass;
    public String CreateYear;
    public String EvaluateContent;
    public List<String> TagList;
    public List<BusinessProductInfo> ProductList;
}
