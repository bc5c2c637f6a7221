/*
 * One node of a product-class tree, whose ChildClassList nests further ShopClassItem nodes.
 */
package cn.zaltalia.app.entity.shop;

import java.util.List;

public class ShopClassItem {
    public int ProductClassID;
    public String ClassName;
    public String ClassIco;
    public String ClassDesc;
    /**
     * A boxed Boolean, so it can be null as well as true or false.
     */
    public Boolean isSelected;
    public List<ShopClassItem> ChildClassList;
}
