/*
 * Plain name/value string pair with no behavior.
 */
package cn.zaltalia.app.entity.result;

public class ResultItemInfo {
    public String value;
    public String name;
}
