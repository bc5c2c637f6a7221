/*
 * Adds the single verification route, sending "/verification/code" to VerificationCodeActivity.
 */
package com.alibaba.android.arouter.routes;

import cn.zaltalia.app.ui.verification.VerificationCodeActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("ALL")
public class ARouter$$Group$$verification implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Five extras: "phone" as a string (code 8), "isHideUnReceive" as a boolean (code 0), and
    // "sendType", "typeId" and "verifyType" as ints (code 3).
    atlas.put("/verification/code", RouteMeta.build(RouteType.ACTIVITY, VerificationCodeActivity.class, "/verification/code", "verification", new HashMap<String, Integer>() {{put("phone", 8); put("isHideUnReceive", 0); put("sendType", 3); put("typeId", 3); put("verifyType", 3); }}, -1, -2147483648));
  }
}
