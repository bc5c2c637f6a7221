/*
 * Plain holder for a titled block of agreement text.
 */
package cn.zaltalia.app.entity.agreement;

public class AgreementDataInfo {
    public String Title;
    public String Content;
}
