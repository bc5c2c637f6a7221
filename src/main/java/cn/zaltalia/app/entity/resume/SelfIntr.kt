package cn.zaltalia.app.entity.resume

/**
 * 自我介绍的数据
 */
data class SelfIntr (
    var selfIntroduction:String = "",
    var selfIntroductionAudio:String = "",
    var audioDuration:Int = 0
)
