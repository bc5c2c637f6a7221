package cn.zaltalia.app.entity.resume

/**
 * 求职意向
 */
data class ResumeForJobWill(
    var JobWill:JobWill,
    var ExpectedPosition:Int = 0,//	期望从事的行业
    var ExpectedPositionName:String = "",//	期望从事行业名称
    var ExpectedSalary1:Int = 0,//	期望薪资
    var ExpectedSalary2:Int = 0,//	期望薪资
    var ExpectedSalary:String = "",
    var ExpectedWorkplaceArray:List<ExpectedWorkplace> = mutableListOf(),
    var ExpectedWorkplace:String = "",// 期望工作地点
    var ExpectedSalaryList:List<ExpectedSalary> = mutableListOf(),
    var ExpectedPositionList:List<ExpectedPosition> = mutableListOf()
)
