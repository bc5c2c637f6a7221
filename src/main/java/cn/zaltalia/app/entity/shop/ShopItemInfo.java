/*
 * Product summary and detail fields in one record. It has two id fields, ProductID and
 * BusinessProductID, and a float SalePrice. Business ownership is given both by name and by id.
 */
package cn.zaltalia.app.entity.shop;

import java.util.List;

public class ShopItemInfo {
    public int ProductID;
    public int BusinessProductID;
    public String ProductName;
    public String ProductPic;
    public float SalePrice;
    public int SaleCount;
    public int CollectCount;
    public String ExpressInfo;
    public List<String> ImageList;
    public String ProductDetails;
    public String BusinessName;
    public int BusinessID;
}
