/*
 * Holds one banner: a name, a picture, an integer link type and a link string.
 */
package cn.zaltalia.app.entity.home

data class Banner(
    var AdName: String,
    var AdPic: String,
    var LinkType: Int,
    var AdLink: String
)
