package cn.zaltalia.app.entity.unused

/**
 * Every property has a default, so a no-argument constructor exists and absent fields read as
 * empty, zero or false rather than null.
 */
data class IdleList(
    var AppIdleID: Int = 0,
    var AccountName: String = "",
    var HeadPic: String = "",
    var Title: String = "",
    var IdleContent: String = "",
    var IdlePics: MutableList<String> = mutableListOf(),
    var Price: Float = 0f,
    var IdleTradeType: String = "",
    var IdlePriceType: String = "",
    var AppIdleStatus: String = "",
    var AppIdleStatusValue: String = "",
    var AddTime: String = "",
    var CollectCount: Int = 0,
    var IWantCount: Int = 0,
    var IsCollect: Boolean = false,
    var IsIWant: Boolean = false,
    var Province: String = "",
    var City: String = "",
    var Area: String = "",
    var Street: String = "",
    var AccountID: Int = 0
)
