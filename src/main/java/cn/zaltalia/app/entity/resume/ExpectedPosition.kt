package cn.zaltalia.app.entity.resume

//期望职位
data class ExpectedPosition(
    var Id: Int,
    var Name: String
)
