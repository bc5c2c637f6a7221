/*
 * Plain id/name record for a shop activity, with no behavior.
 */
package cn.zaltalia.app.entity.shop;

public class ShopActivityInfo {
    public int ActivityID;
    public String ActivityName;
}
