package cn.zaltalia.app.entity.resume

//基本信息
data class Basic(
    var realName: String = "", //姓名
    var mobile: String = "", //手机号
    var email: String = "", //邮箱
    var headPic: String = "",  //头像
    var birthDate: String = "", //出生日期

    var educationType: Int = 0,
    var education: String ="",

    var liveProvinceID: Int = 0,
    var liveCityID: Int = 0,
    var liveAreaID: Int = 0,
    var liveArea: String = ""



)
