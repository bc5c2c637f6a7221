/*
 * Holds one demand record as mutable, non-null values: an integer id, title, content, picture
 * strings and its add time as text.
 */
package cn.zaltalia.app.entity.home

data class Supply (

        var AppDemandID: Int,

        var AppDemandTitle: String,

        var AppDemandContent: String,

        var AppDemandPicsList: List<String>,

        var AddTime: String)
