/*
 * Has the same five fields as the plain login result, but as its own separate type.
 */
package cn.zaltalia.app.entity.login;

public class WXLoginInfo {

    /**
     * 访问令牌
     */
    public String Token;

    /**
     * 云信账户ID
     */
    public String Accid;

    /**
     * 云信登录Token
     */
    public String IMToken;

    /**
     * 是否已绑定手机号
     */
    public boolean IsBindMobile;

    /**
     * 绑定授权Key
     */
    public String BindKey;
}
