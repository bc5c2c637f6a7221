/*
 * Plain data holder of identity, version and login-flag fields, with no behavior.
 */
package cn.zaltalia.app.entity.mp;

public class MpInfo {
    public String appid;
    public boolean forceLogin;
    public String name;
    public String description;
    public int versionCode;
    public String versionName;
}
