/*
 * Holds one demand entry: an ID, a title, content and an add-time string.
 */
package cn.zaltalia.app.entity.home

data class Demand(
    var AppDemandID: Int,
    var AppDemandTitle: String,
    var AppDemandContent: String,
    var AddTime: String
)
