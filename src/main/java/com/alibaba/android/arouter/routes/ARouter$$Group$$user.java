/*
 * Registers the user group's profile route, "/user/index", pointing at UserActivity.
 */
package com.alibaba.android.arouter.routes;

import cn.zaltalia.app.ui.user.UserActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("ALL")
public class ARouter$$Group$$user implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // "userId" is declared with type code 3, so the router injects it as an int.
    atlas.put("/user/index", RouteMeta.build(RouteType.ACTIVITY, UserActivity.class, "/user/index", "user", new HashMap<String, Integer>() {{put("userId", 3); }}, -1, -2147483648));
  }
}
