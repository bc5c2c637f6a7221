package cn.zaltalia.app.entity.resume

//求职意向参数
data class JobWillParams(

    var expectedPosition: Int = 0,  //期望职位
    var expectedSalary1: Int = 0,  //期望薪资
    var expectedSalary2: Int = 0,  //期望薪资
    var expectedWorkplaceJson: String = "",  //期望工作地点

)
