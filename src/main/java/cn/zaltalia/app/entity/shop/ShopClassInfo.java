/*
 * Wrapper that holds the ProductClassList of ShopClassItem tree nodes.
 */
package cn.zaltalia.app.entity.shop;

import java.util.List;

public class ShopClassInfo {
    public List<ShopClassItem> ProductClassList;
}
