package cn.zaltalia.app.entity.resume

/**
 * 求职意向
 */
data class ResumeForJobWill(
    var jobWill:JobWill,
    var expectedPosition:Int = 0,//	期望从事的行业
    var expectedPositionName:String = "",//	期望从事行业名称
    var expectedSalary1:Int = 0,//	期望薪资
    var expectedSalary2:Int = 0,//	期望薪资
    var expectedSalary:String = "",
    var expectedWorkplaceArray:List<ExpectedWorkplace> = mutableListOf(),
    var expectedWorkplace:String = "",// 期望工作地点
    var expectedSalaryList:List<ExpectedSalary> = mutableListOf(),
    var expectedPositionList:List<ExpectedPosition> = mutableListOf()
)
