/*
 * One selectable property value, with a mutable checked flag beside its id and text.
 */
package cn.zaltalia.app.entity.shop;

public class ShopPropertyItemInfo {
    public boolean checked;
    public int PropertyValueID;
    public String PropertyValue;
}
