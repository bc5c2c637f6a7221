/*
 * Aggregate for one product page. It bundles the product itself, its pictures, evaluations and
 * coupons. It also carries recommended products, the selling business and a collect flag.
 */
package cn.zaltalia.app.entity.shop;

import cn.zaltalia.app.entity.image.ImageItemInfo;

import java.util.List;

public class ShopDetailInfo {
    public boolean IsCollect;
    public int Accid;
    public ShopItemInfo Product;
    public List<ImageItemInfo> ProductPicList;
    public List<ShopEvaluateInfo> ProductEvalList;
    public List<ShopCouponInfo> CouponList;
    public List<ShopItemInfo> RecProductList;
    public ShopBusinessInfo Business;
}
