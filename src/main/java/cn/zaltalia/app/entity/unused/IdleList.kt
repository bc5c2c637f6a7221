/*
 * Holds one listing's data: seller, text, pictures, price, type and status labels, counts, the
 * current user's flags and address parts.
 */
package cn.zaltalia.app.entity.unused

/**
 * Every property has a default, so an instance can be built with no arguments; each gets its own
 * empty picture list.
 */
data class IdleList(
    var appIdleID: Int = 0,
    var accountName: String = "",
    var headPic: String = "",
    var title: String = "",
    var idleContent: String = "",
    var idlePics: MutableList<String> = mutableListOf(),
    var price: Float = 0f,
    var IdleTradeType: String = "",
    var idlePriceType: String = "",
    var AppIdleStatus: String = "",
    var appIdleStatusValue: String = "",
    var addTime: String = "",
    var CollectCount: Int = 0,
    var iWantCount: Int = 0,
    var IsCollect: Boolean = false,
    var IsIWant: Boolean = false,
    var Province: String = "",
    var city: String = "",
    var area: String = "",
    var Street: String = "",
    var accountID: Int = 0
)
