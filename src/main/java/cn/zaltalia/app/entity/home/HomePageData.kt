/*
 * Holds seven mutable lists: four of Banner entries, plus one each of Park, Demand and Supply
 * entries.
 */
package cn.zaltalia.app.entity.home

data class HomePageData(
    var BannerList: MutableList<Banner>,
    var NavList: MutableList<Banner>,
    var ImList: MutableList<Banner>,
    var TwoAdList: MutableList<Banner>,
    var ParkList: MutableList<Park>,
    var DemandList: MutableList<Demand>,
    var SupplyList: MutableList<Supply>
)
