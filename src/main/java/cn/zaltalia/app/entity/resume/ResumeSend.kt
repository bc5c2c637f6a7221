package cn.zaltalia.app.entity.resume

/**
 * 发送自定义简历的 item
 */
data class ResumeSend(
    var CircleID:Int,
    var Content:String,
    var AddTime:String,
    var User:User
)
