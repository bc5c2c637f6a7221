/*
 * Maps "/web/index" to WebActivity in the web group's atlas entry.
 */
package com.alibaba.android.arouter.routes;

import cn.zaltalia.app.WebActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("ALL")
public class ARouter$$Group$$web implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The only declared extra, "url", uses type code 8, the string kind.
    atlas.put("/web/index", RouteMeta.build(RouteType.ACTIVITY, WebActivity.class, "/web/index", "web", new HashMap<String, Integer>() {{put("url", 8); }}, -1, -2147483648));
  }
}
