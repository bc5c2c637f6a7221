/*
 * Holds one city under a province ID; isCity defaults to true and index to 0 when not given.
 */
package cn.zaltalia.app.entity.home

data class City(
    var ProvinceID: Int,
    var CityID: Int,
    var CityName: String,
    var isCity: Boolean = true,
    var index: Int = 0
)
