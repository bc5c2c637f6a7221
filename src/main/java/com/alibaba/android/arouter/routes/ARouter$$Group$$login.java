/*
 * Registers group "login" with its single route, "/login/index" to LoginActivity.
 */
package com.alibaba.android.arouter.routes;

import cn.zaltalia.app.ui.login.LoginActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("ALL")
public class ARouter$$Group$$login implements IRouteGroup {
  /**
   * This route's extras are Integer.MIN_VALUE, not the 1 set on the message routes for the login
   * check, and its three parameters are the only typed ones in this group.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // logout is boolean (0), path String (8), bundle a Parcelable Bundle (10).
    atlas.put("/login/index", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/login/index", "login", new HashMap<String, Integer>() {{put("logout", 0); put("path", 8); put("bundle", 10); }}, -1, -2147483648));
  }
}
