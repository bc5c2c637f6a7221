package cn.zaltalia.app.entity.resume

//期望职位
data class ExpectedPosition(
    var id: Int,
    var name: String
)
