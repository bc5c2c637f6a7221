/*
 * Plain data holder for one news entry, with public fields and no behavior. ViewCount and
 * PublishTime are kept as strings, not numbers or dates.
 */
package cn.zaltalia.app.entity.news;

import java.util.List;

public class NewsDataInfo {
    public String ClassName;
    public String Title;
    public String Source;
    public String Summary;
    public String NewContent;
    public List<String> PicList;
    public String ViewCount;
    public String PublishTime;
    public String DetailUrl;
    public int NewsID;
}
