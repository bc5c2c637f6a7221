/*
 * Gathers a list of City entries under one initial-letter string.
 */
package cn.zaltalia.app.entity.home

data class Group(
    var InitialLetter: String,
    var CityList: List<City>
)
