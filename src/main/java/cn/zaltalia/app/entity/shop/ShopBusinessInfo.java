/*
 * Plain record of a business's id, site name, logo and product count.
 */
package cn.zaltalia.app.entity.shop;

public class ShopBusinessInfo {
    public int BusinessID;
    public String SiteName;
    public String SiteLogo;
    public int ProductCount;
}
