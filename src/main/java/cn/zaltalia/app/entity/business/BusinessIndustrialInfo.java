/*
 * Plain record for one industrial park: id, name, picture path, memo.
 */
package cn.zaltalia.app.entity.business;

public class BusinessIndustrialInfo {
    public int IndustrialParkID;
    public String IndustrialParkName;
    public String PicPath;
    public String Memo;
}
