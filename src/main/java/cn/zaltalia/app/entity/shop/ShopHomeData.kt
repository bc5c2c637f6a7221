package cn.zaltalia.app.entity.shop

/**
 * 商城首页数据
 */
data class ShopHomeData(
    var newUserAdList: List<NewUserAd>,
    var groupBuyAdList: List<Any>,
    var hotSellAdList: List<Any>,
    var billionAdList: List<Any>
)
