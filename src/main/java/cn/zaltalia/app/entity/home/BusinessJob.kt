package cn.zaltalia.app.entity.home

/**
 * Distance is a Float, IDs are Int, and time, salary and experience are kept as unparsed Strings.
 */
data class BusinessJob(
    var BusinessJobID: Int,
    var AccountID: Int,
    var AddTime: String,
    var BusinessID: Int,
    var ProvinceName: String,
    var CityName: String,
    var AreaName: String,
    var Address: String,
    var BusinessName: String,
    var Logo: String,
    var Distance: Float,
    var JobName: String,
    var SalaryRange: String,
    var EducationType: String,
    var WorkExperience: String,
    var JobDemand: String
)
