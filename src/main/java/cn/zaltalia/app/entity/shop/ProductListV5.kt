package cn.zaltalia.app.entity.shop

/**
 * 商品列表项v5
 */
data class ProductListV5(
    var BusinessProductID: Int,
    var BusinessID: Int,
    var BusinessName: String,
    var ProductID: Int,
    var ProductName: String,
    var SalePrice: Float,
    var ProductPic: String,
    var SaleCount: Int,
    var CollectCount: Int
)
