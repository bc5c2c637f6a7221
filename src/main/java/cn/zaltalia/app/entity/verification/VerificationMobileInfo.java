/*
 * Plain record of mobile, country, status and reason fields, plus a left_second counter.
 */
package cn.zaltalia.app.entity.verification;

public class VerificationMobileInfo {
    public int left_second;
    public String mobile;
    public String mobile_text;
    public String country;
    public int stat;
    public String reason;
}
