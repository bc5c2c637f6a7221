/*
 * Single-field holder for a cart item count.
 */
package cn.zaltalia.app.entity.shop;

public class ShopCartCountInfo {
    public int CartCount;
}
