/*
 * Bundles one Basic record with a list of EducationType entries, both required.
 */
package cn.zaltalia.app.entity.resume

data class BasicResume(
    var basic: Basic,
    var educationTypeList:List<EducationType>,
)
