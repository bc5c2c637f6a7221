/*
 * State of one verification-code cell. It starts with empty text, no cursor and no error.
 */
package cn.zaltalia.app.entity.verification;

public class VerificationCodeItemInfo {
    public String text = "";
    public boolean isCursor = false;
    public boolean isError = false;
}
