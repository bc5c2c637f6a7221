/*
 * Pairs an integer park ID with its name; data-class equality compares both fields.
 */
package cn.zaltalia.app.entity.home

data class Park(
    var IndustrialParkID: Int,
    var IndustrialParkName:String
)
