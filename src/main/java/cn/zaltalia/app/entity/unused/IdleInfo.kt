/*
 * Every property has a default, so IdleInfo() builds an empty record that callers then fill in
 * field by field.
 */
package cn.zaltalia.app.entity.unused

/**
 * The generated equals and hashCode compare the three Array properties by reference, not by their
 * contents.
 */
data class IdleInfo(
    var Title: String = "",
    var IdleContent: String = "",
    var IdlePics: Array<String> = arrayOf(),
    var Price: String = "",
    var ProductClassID: Int = 0,
    var ProductClassIDArray: Array<String> = arrayOf(),
    var ProductClassNameArray: Array<String> = arrayOf(),
    var IdleTradeType: Int = 0,
    var IdlePriceType: Int = 0,
    var DeliveryCost: String = "",
    var ProvinceID: Int = 0,
    var CityID: Int = 0,
    var AreaID: Int = 0,
    var StreetID: Int = 0,
    var Address: String = "",
    var WeiXinAccount: String = "",
    var IsShowWeiXinAccount: Int = 0,
    var Mobile: String = "",
    var IsShowMobile: Int = 0
)
