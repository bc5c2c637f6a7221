/*
 * Adds the search group's one activity route, "/search/index", to the router's atlas when that
 * group is first loaded.
 */
package com.alibaba.android.arouter.routes;

import cn.zaltalia.app.ui.search.SearchActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("ALL")
public class ARouter$$Group$$search implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The params map tells the router how to inject each extra: here "type" uses type code 3, the
    // int kind in ARouter's codes.
    atlas.put("/search/index", RouteMeta.build(RouteType.ACTIVITY, SearchActivity.class, "/search/index", "search", new HashMap<String, Integer>() {{put("type", 3); }}, -1, -2147483648));
  }
}
