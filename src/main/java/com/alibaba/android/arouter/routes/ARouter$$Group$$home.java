/*
 * Registers group "home": "/home/index" opens MainActivity.
 */
package com.alibaba.android.arouter.routes;

import cn.zaltalia.app.MainActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("ALL")
public class ARouter$$Group$$home implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // tab is the only parameter and is typed 3, an int; priority -1 and extras Integer.MIN_VALUE
    // match most other routes here.
    atlas.put("/home/index", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/home/index", "home", new HashMap<String, Integer>() {{put("tab", 3); }}, -1, -2147483648));
  }
}
