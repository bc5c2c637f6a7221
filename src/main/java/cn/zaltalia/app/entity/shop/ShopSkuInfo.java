/*
 * Wrapper around one ProductSku record. The record holds sku and price ids, a sku number and
 * picture, a stock level and a minimum. It also has an int IsLadderPrice flag and a float sale
 * price.
 */
package cn.zaltalia.app.entity.shop;

public class ShopSkuInfo {
    public ShopProductSku ProductSku;

    public static class ShopProductSku {
        public int ProductSkuID;
        public int ProductSkuPriceID;
        public String ProductSkuNo;
        public String ProductSkuPic;
        public int Stock;
        public int Min;
        public int IsLadderPrice;
        public float SalePrice;
    }
}
