package cn.zaltalia.app.entity.shop

/**
 * 新用户广告数据
 */
data class NewUserAd(
    var AdName: String,
    var AdPic: String,
    var LinkType: Int,
    var AdLink: String
)
