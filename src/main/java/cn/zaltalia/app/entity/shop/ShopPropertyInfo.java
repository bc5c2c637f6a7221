/*
 * Wrapper around a list of properties, each holding a named list of selectable values.
 */
package cn.zaltalia.app.entity.shop;

import java.util.List;

public class ShopPropertyInfo {
    public List<ShopPropertyList> PropertyList;

    public static class ShopPropertyList {
        public int PropertyID;
        public String PropertyName;
        public List<ShopPropertyItemInfo> PropertyValueList;
    }
}
