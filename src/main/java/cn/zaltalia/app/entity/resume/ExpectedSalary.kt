package cn.zaltalia.app.entity.resume

//期望薪资
data class ExpectedSalary(
    var id: Int,
    var name: String
)
