/*
 * Plain record for one evaluation: its id, the reviewer's nickname and head picture, and the text.
 */
package cn.zaltalia.app.entity.shop;

public class ShopEvaluateInfo {
    public int EvalID;
    public String NickName;
    public String HeadPic;
    public String EvalContent;
}
