package cn.zaltalia.app.entity.resume

/**
 * 自我介绍
 */
data class ResumeForSelfIntr(
    var selfIntr:SelfIntr
)
