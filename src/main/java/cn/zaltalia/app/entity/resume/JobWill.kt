package cn.zaltalia.app.entity.resume

/**
 * Holds plain strings, unlike JobWillParams, which carries numeric ids and JSON.
 */
data class JobWill(

    var ExpectedPositionName: String,
    var ExpectedSalary: String,
    var ExpectedWorkplace: String
)
