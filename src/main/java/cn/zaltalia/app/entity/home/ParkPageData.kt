/*
 * Holds one business's record: ID, logo, company and city names, two boolean flags, a tag list, a
 * float distance and a mutable Product list.
 */
package cn.zaltalia.app.entity.home

data class ParkPageData(
    var BusinessID:Int,
    var logo:String,
    var companyName:String,
    var cityName:String,
    var IsDigitizeAuth:Boolean,
    var IsSuperFactory:Boolean,
    var CreateYear:String,
    var abilityClass:String,
    var TagList:List<String>,
    var EvaruateContent:String,
    var Distance:Float,
    var ProductList:MutableList<Product>
)
