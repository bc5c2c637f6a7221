/*
 * Fills the service group with two entries that share the "/service/" prefix: a PROVIDER backed by
 * JsonServiceImpl and an ACTIVITY for ServiceSearchActivity.
 */
package com.alibaba.android.arouter.routes;

import cn.zaltalia.app.router.JsonServiceImpl;
import cn.zaltalia.app.ui.search.ServiceSearchActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("ALL")
public class ARouter$$Group$$service implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // JsonServiceImpl is also listed by interface name in the providers table, so the same class
    // is reachable both by this path and by type.
    atlas.put("/service/json", RouteMeta.build(RouteType.PROVIDER, JsonServiceImpl.class, "/service/json", "service", null, -1, -2147483648));
    // "title" is injected as a string (code 8) and "parentID" as an int (code 3).
    atlas.put("/service/search", RouteMeta.build(RouteType.ACTIVITY, ServiceSearchActivity.class, "/service/search", "service", new HashMap<String, Integer>() {{put("title", 8); put("parentID", 3); }}, -1, -2147483648));
  }
}
