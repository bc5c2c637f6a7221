/*
 * Registers group "circle" with two activity routes, one per path; both carry priority -1 and
 * extras Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import cn.zaltalia.app.ui.circle.CircleDetailActivity;
import cn.zaltalia.app.ui.home.circle.CircleActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("ALL")
public class ARouter$$Group$$circle implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // circleId is typed 3, an int, like the ids sent with withInt elsewhere in this program.
    atlas.put("/circle/detail", RouteMeta.build(RouteType.ACTIVITY, CircleDetailActivity.class, "/circle/detail", "circle", new HashMap<String, Integer>() {{put("circleId", 3); }}, -1, -2147483648));
    // The index route takes no typed parameters.
    atlas.put("/circle/index", RouteMeta.build(RouteType.ACTIVITY, CircleActivity.class, "/circle/index", "circle", null, -1, -2147483648));
  }
}
