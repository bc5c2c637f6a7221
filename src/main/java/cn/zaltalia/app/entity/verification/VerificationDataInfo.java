/*
 * Holds a vkey string and an integer ReSendTime.
 */
package cn.zaltalia.app.entity.verification;

public class VerificationDataInfo {
    public String vkey;
    public int ReSendTime;
}
