/*
 * One product entry of a business: ids, picture, name and a float sale price.
 */
package cn.zaltalia.app.entity.business;

public class BusinessProductInfo {
    public int BusinessProductID;
    public int ProductID;
    public String ProductPic;
    public String ProductName;
    public float SalePrice;
    public int XkShopBusinessID;
}
