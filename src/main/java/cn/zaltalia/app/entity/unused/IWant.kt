/*
 * Pairs two mutable Int values, with equals and copy generated by data class.
 */
package cn.zaltalia.app.entity.unused

data class IWant(
    var IWantStatus: Int,
    var IWantCount: Int
)
