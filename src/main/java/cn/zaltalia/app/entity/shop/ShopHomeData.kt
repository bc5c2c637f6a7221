package cn.zaltalia.app.entity.shop

/**
 * 商城首页数据
 */
data class ShopHomeData(
    var NewUserAdList: List<NewUserAd>,
    var GroupBuyAdList: List<Any>,
    var HotSellAdList: List<Any>,
    var BillionAdList: List<Any>
)
