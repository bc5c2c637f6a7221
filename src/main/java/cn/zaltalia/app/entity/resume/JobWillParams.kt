package cn.zaltalia.app.entity.resume

//求职意向参数
data class JobWillParams(

    var ExpectedPosition: Int = 0,  //期望职位
    var ExpectedSalary1: Int = 0,  //期望薪资
    var ExpectedSalary2: Int = 0,  //期望薪资
    var ExpectedWorkplaceJson: String = "",  //期望工作地点

)
