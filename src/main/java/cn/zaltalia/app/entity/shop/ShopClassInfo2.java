/*
 * Wrapper that holds a ProductClassList2 list of ShopClassItem nodes.
 */
package cn.zaltalia.app.entity.shop;

import java.util.List;

public class ShopClassInfo2 {
    public List<ShopClassItem> ProductClassList2;
}
