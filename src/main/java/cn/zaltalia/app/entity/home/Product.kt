/*
 * Holds one product entry: three integer IDs, a name, a float sale price and a picture string.
 */
package cn.zaltalia.app.entity.home

data class Product(
    var BusinessProductID: Int,
    var XkShopBusinessID: Int,
    var ProductID: Int,
    var ProductName: String,
    var SalePrice: Float,
    var ProductPic: String
)
