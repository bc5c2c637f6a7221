/*
 * Leader profile with id, avatar, name, introduction text and a list of label strings that is null
 * until set.
 */
package cn.zaltalia.app.entity.home;

import java.util.List;

public class LeaderItemInfo {

    /**
     * 领导人ID
     */
    public int LeaderID;

    /**
     * 领导人头像
     */
    public String HeadPic;

    /**
     * 领导人名称
     */
    public String Name;

    /**
     * 领导人标签
     */
    public List<String> Labels;

    /**
     * 领导人介绍
     */
    public String Introduce;
}
