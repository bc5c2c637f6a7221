package cn.zaltalia.app.entity.resume

/**
 * 自我介绍的数据
 */
data class SelfIntr (
    var SelfIntroduction:String = "",
    var SelfIntroductionAudio:String = "",
    var AudioDuration:Int = 0
)
