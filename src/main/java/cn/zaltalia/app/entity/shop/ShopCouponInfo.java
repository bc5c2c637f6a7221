/*
 * Plain id/name record for a coupon, with no behavior.
 */
package cn.zaltalia.app.entity.shop;

public class ShopCouponInfo {
    public int CouponID;
    public String CouponName;
}
