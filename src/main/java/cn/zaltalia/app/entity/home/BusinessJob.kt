/*
 * Holds one job posting together with its business: account and business IDs, address parts, logo,
 * a float distance, and the job's name, salary range, education, experience and demand strings.
 */
package cn.zaltalia.app.entity.home

data class BusinessJob(
    var businessJobID: Int,
    var accountID: Int,
    var addTime: String,
    var businessID: Int,
    var provinceName: String,
    var cityName: String,
    var areaName: String,
    var address: String,
    var businessName: String,
    var logo: String,
    var distance: Float,
    var jobName: String,
    var salaryRange: String,
    var educationType: String,
    var workExperience: String,
    var jobDemand: String
)
