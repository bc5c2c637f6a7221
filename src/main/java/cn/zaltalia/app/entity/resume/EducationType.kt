/*
 * Pairs an integer typeID with a typeName string, both required at construction.
 */
package cn.zaltalia.app.entity.resume

data class EducationType(
    var typeID: Int,
    var typeName: String
)
