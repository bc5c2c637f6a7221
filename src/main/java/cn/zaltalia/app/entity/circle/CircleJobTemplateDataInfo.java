/*
 * Bundles job templates with the salary and work-experience options to choose from, both kept as
 * plain string lists.
 */
package cn.zaltalia.app.entity.circle;

import java.util.List;

public class CircleJobTemplateDataInfo {

    /**
     * 工作模板列表
     */
    public List<JobTemplateItem> JobTemplateList;

    /**
     * 薪资选择范围
     */
    public List<String> SalaryRange;

    /**
     * 工作经验选择范围
     */
    public List<String> WorkExperience;

    /**
     * One template: its id, the job name and its requirement text.
     */
    public static class JobTemplateItem {
        /**
         * 工作模板ID
         */
        public int JobTemplateID;

        /**
         * 工种名称
         */
        public String JobName;

        /**
         * 岗位要求
         */
        public String JobDemand;
    }
}
