/*
 * Holds two mutable lists, both typed as IdleBannerAd, in one data class.
 */
package cn.zaltalia.app.entity.unused

data class AdList(
    var IdleBannerAdList:List<IdleBannerAd>,
    var ServiceBannerAdList:List<IdleBannerAd>
)
