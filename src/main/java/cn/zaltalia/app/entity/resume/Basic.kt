package cn.zaltalia.app.entity.resume

//基本信息
data class Basic(
    var RealName: String = "", //姓名
    var Mobile: String = "", //手机号
    var Email: String = "", //邮箱
    var HeadPic: String = "",  //头像
    var BirthDate: String = "", //出生日期

    var EducationType: Int = 0,
    var Education: String ="",

    var LiveProvinceID: Int = 0,
    var LiveCityID: Int = 0,
    var LiveAreaID: Int = 0,
    var LiveArea: String = ""



)
