package cn.zaltalia.app.entity.resume

//期望工作地点
data class ExpectedWorkplace(
    var ProvinceID: Int,
    var CityID: Int,
    var AreaID: Int
)
