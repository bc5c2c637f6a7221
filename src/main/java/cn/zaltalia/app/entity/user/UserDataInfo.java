/*
 * Plain record of a user's profile fields. It also holds counters for comments and likes, and
 * several authentication flags. Two further flags cover private chat and following.
 */
package cn.zaltalia.app.entity.user;

public class UserDataInfo {
    public String HeadPic;
    public String NickName;
    public String Mobile;
    public String CompanyName;
    public String Introduce;
    public String Birthday;
    public String UID;
    public int Sex;
    public int UserID;
    public int CommentCount;
    public int GetLikeCount;
    public int ClickLikeCount;
    public boolean IsOfficialAuth;
    public boolean IsPersonalAuth;
    public boolean IsCorpAuth;

    public boolean IsProfessionalAuth;

    public boolean IsCanPrivateChat;
    public boolean IsAttentionUser;
}
