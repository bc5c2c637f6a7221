/*
 * Registers group "hire" with a detail route to HireDetailActivity and an index route to
 * HireActivity.
 */
package com.alibaba.android.arouter.routes;

import cn.zaltalia.app.ui.hire.HireActivity;
import cn.zaltalia.app.ui.hire.HireDetailActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("ALL")
public class ARouter$$Group$$hire implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key BusinessJobID, typed 3, matches HireDetailActivity's injector exactly, capitals
    // included; a differently cased key would not reach the field.
    atlas.put("/hire/detail", RouteMeta.build(RouteType.ACTIVITY, HireDetailActivity.class, "/hire/detail", "hire", new HashMap<String, Integer>() {{put("BusinessJobID", 3); }}, -1, -2147483648));
    // The index route takes no typed parameters.
    atlas.put("/hire/index", RouteMeta.build(RouteType.ACTIVITY, HireActivity.class, "/hire/index", "hire", null, -1, -2147483648));
  }
}
