/*
 * Registers group "demand" with three activity routes, add, detail and index, each mapped to its
 * own activity.
 */
package com.alibaba.android.arouter.routes;

import cn.zaltalia.app.ui.demand.AddDemandActivity;
import cn.zaltalia.app.ui.demand.DemandActivity;
import cn.zaltalia.app.ui.demand.DemandDetailActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("ALL")
public class ARouter$$Group$$demand implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // No typed parameters, as for the index route below.
    atlas.put("/demand/add", RouteMeta.build(RouteType.ACTIVITY, AddDemandActivity.class, "/demand/add", "demand", null, -1, -2147483648));
    // demandId is typed 3, matching DemandDetailActivity's injector, which reads it with
    // getIntExtra and keeps the field's value when absent.
    atlas.put("/demand/detail", RouteMeta.build(RouteType.ACTIVITY, DemandDetailActivity.class, "/demand/detail", "demand", new HashMap<String, Integer>() {{put("demandId", 3); }}, -1, -2147483648));
    atlas.put("/demand/index", RouteMeta.build(RouteType.ACTIVITY, DemandActivity.class, "/demand/index", "demand", null, -1, -2147483648));
  }
}
