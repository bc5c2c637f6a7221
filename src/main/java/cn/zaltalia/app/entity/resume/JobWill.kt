/*
 * Holds three required string fields; unlike JobWillParams, it has no defaults or integer IDs.
 */
package cn.zaltalia.app.entity.resume

data class JobWill(

    var expectedPositionName: String,
    var expectedSalary: String,
    var expectedWorkplace: String
)
