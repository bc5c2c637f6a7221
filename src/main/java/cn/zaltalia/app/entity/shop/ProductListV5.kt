package cn.zaltalia.app.entity.shop

/**
 * 商品列表项v5
 */
data class ProductListV5(
    var businessProductID: Int,
    var businessID: Int,
    var businessName: String,
    var productID: Int,
    var productName: String,
    var salePrice: Float,
    var productPic: String,
    var saleCount: Int,
    var collectCount: Int
)
