/*
 * Registers group "industrial" with three activity routes, detail, filter and index, all mapped to
 * activities in the industrial package.
 */
package com.alibaba.android.arouter.routes;

import cn.zaltalia.app.ui.industrial.ServiceActivity;
import cn.zaltalia.app.ui.industrial.ServiceDetailActivity;
import cn.zaltalia.app.ui.industrial.ServiceFilterActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("ALL")
public class ARouter$$Group$$industrial implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // AppLeaseID is typed 3, an int, with its capitals as part of the key.
    atlas.put("/industrial/detail", RouteMeta.build(RouteType.ACTIVITY, ServiceDetailActivity.class, "/industrial/detail", "industrial", new HashMap<String, Integer>() {{put("AppLeaseID", 3); }}, -1, -2147483648));
    // type is typed 3, matching ServiceFilterActivity's injector, which reads "type" with
    // getIntExtra.
    atlas.put("/industrial/filter", RouteMeta.build(RouteType.ACTIVITY, ServiceFilterActivity.class, "/industrial/filter", "industrial", new HashMap<String, Integer>() {{put("type", 3); }}, -1, -2147483648));
    // The index route has no typed parameters.
    atlas.put("/industrial/index", RouteMeta.build(RouteType.ACTIVITY, ServiceActivity.class, "/industrial/index", "industrial", null, -1, -2147483648));
  }
}
