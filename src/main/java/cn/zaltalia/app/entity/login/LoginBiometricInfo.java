/*
 * Pairs a key name with an account string.
 */
package cn.zaltalia.app.entity.login;

public class LoginBiometricInfo {

    /**
     * 键名
     */
    public String key;

    /**
     * 账号
     */
    public String acc;
}
