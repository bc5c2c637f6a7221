/*
 * Holds one class entry: an integer ID plus name, icon and description strings.
 */
package cn.zaltalia.app.entity.home

data class ServiceClass(
    var ProductClassID: Int,
    var ClassName: String,
    var ClassIco: String,
    var ClassDesc: String
)
