package cn.zaltalia.app.entity.resume

/**
 * 发送自定义简历的 item
 */
data class ResumeSend(
    var circleID:Int,
    var content:String,
    var addTime:String,
    var user:User
)
