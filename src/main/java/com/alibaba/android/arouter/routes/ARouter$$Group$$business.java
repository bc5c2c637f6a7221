/*
 * Registers group "business" with two activity routes; each path's first segment is the group
 * name, and a path put twice into the map would keep only its last entry.
 */
package com.alibaba.android.arouter.routes;

import cn.zaltalia.app.ui.business.BusinessListActivity;
import cn.zaltalia.app.ui.business.BusinessUnknownActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("ALL")
public class ARouter$$Group$$business implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // businessClassName is typed 8, a String, and businessClassId 3, an int.
    atlas.put("/business/list", RouteMeta.build(RouteType.ACTIVITY, BusinessListActivity.class, "/business/list", "business", new HashMap<String, Integer>() {{put("businessClassName", 8); put("businessClassId", 3); }}, -1, -2147483648));
    // Null types: this route lists no parameters.
    atlas.put("/business/unknown", RouteMeta.build(RouteType.ACTIVITY, BusinessUnknownActivity.class, "/business/unknown", "business", null, -1, -2147483648));
  }
}
