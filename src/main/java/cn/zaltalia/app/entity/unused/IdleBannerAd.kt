/*
 * Holds four mutable String fields, with equals, hashCode and copy generated by data class.
 */
package cn.zaltalia.app.entity.unused

data class IdleBannerAd(
    var AdName:String,
    var AdPic:String,
    var LinkType:String,
    var AdLink:String
)
