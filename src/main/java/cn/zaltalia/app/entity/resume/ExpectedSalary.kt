package cn.zaltalia.app.entity.resume

//期望薪资
data class ExpectedSalary(
    var Id: Int,
    var Name: String
)
