/*
 * Plain data holder pairing an integer result type code with an untyped JSONObject payload.
 */
package cn.zaltalia.app.entity.search;

import com.alibaba.fastjson.JSONObject;

public class SearchItemInfo {
    public int ResultType;
    public JSONObject ResultData;
}
