/*
 * Plain data holder pairing an integer type code with an untyped fastjson JSONObject payload.
 */
package cn.zaltalia.app.entity.mine;

import com.alibaba.fastjson.JSONObject;

public class CollectItemInfo {
    public int CollectType;
    public JSONObject CollectData;
}
