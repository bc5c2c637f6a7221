/*
 * Pairs a list of letter strings with a list of Group entries, each holding cities.
 */
package cn.zaltalia.app.entity.home

data class CityListInfo(
    var LetterList: List<String>,
    var GroupList: List<Group>
)
