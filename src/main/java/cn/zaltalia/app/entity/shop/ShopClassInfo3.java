/*
 * Wrapper that holds a ProductClassList3 list of ShopClassItem nodes.
 */
package cn.zaltalia.app.entity.shop;

import java.util.List;

public class ShopClassInfo3 {
    public List<ShopClassItem> ProductClassList3;
}
