/*
 * Retrofit interface for office endpoints. fetchInfo URL-encodes appId into a GET path and decodes
 * MpInfo, while the search calls post form fields and return raw fastjson JSONObject.
 */
package app.network;

import cn.zaltalia.app.entity.mp.MpInfo;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface OfficeApi {

    @GET("/{appId}/info.json")
    Call<MpInfo> fetchInfo(@Path("appId") String appId);

    @GET("/office/config")
    Call<JSONObject> getTaskTagConfig();

    @FormUrlEncoded
    @POST("/office/search")
    Call<JSONObject> getGroupList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/office/search/item")
    Call<JSONObject> getGroupDetail(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/office/search/region")
    Call<JSONObject> getRegionList(@FieldMap Map<String, Object> map);
}
