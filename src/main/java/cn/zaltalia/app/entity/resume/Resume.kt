/*
 * Bundles Basic, job-intention and SelfIntr data into one mutable resume record.
 */
package cn.zaltalia.app.entity.resume

data class Resume(
    var basic:Basic,
    var jobWill:ResumeForJobWill,
    var selfIntr:SelfIntr
)
