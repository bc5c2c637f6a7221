/*
 * Loads six activity routes for the unused group into the router's atlas when a path under
 * "/unused/" is first navigated to. Each key equals the path given to build, and every entry uses
 * priority -1 and extra Integer.MIN_VALUE, so only destination and declared extras differ. A route
 * whose params argument is null declares no extras for injection, while a map lists each extra
 * name with its type code.
 */
package com.alibaba.android.arouter.routes;

import cn.zaltalia.app.ui.home.unused.AddUnusedActivity;
import cn.zaltalia.app.ui.home.unused.MyUnusedActivity;
import cn.zaltalia.app.ui.home.unused.UnusedClassActivity;
import cn.zaltalia.app.ui.home.unused.UnusedCrowdActivity;
import cn.zaltalia.app.ui.home.unused.UnusedDetailActivity;
import cn.zaltalia.app.ui.home.unused.UnusedSearchActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("ALL")
public class ARouter$$Group$$unused implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Null params: the add screen declares no extras for the router to inject.
    atlas.put("/unused/add", RouteMeta.build(RouteType.ACTIVITY, AddUnusedActivity.class, "/unused/add", "unused", null, -1, -2147483648));
    atlas.put("/unused/class", RouteMeta.build(RouteType.ACTIVITY, UnusedClassActivity.class, "/unused/class", "unused", null, -1, -2147483648));
    // "appServiceType" is injected as an int (code 3).
    atlas.put("/unused/crowd", RouteMeta.build(RouteType.ACTIVITY, UnusedCrowdActivity.class, "/unused/crowd", "unused", new HashMap<String, Integer>() {{put("appServiceType", 3); }}, -1, -2147483648));
    // The detail screen takes "appIdleID" as an int (code 3).
    atlas.put("/unused/detail", RouteMeta.build(RouteType.ACTIVITY, UnusedDetailActivity.class, "/unused/detail", "unused", new HashMap<String, Integer>() {{put("appIdleID", 3); }}, -1, -2147483648));
    atlas.put("/unused/my", RouteMeta.build(RouteType.ACTIVITY, MyUnusedActivity.class, "/unused/my", "unused", null, -1, -2147483648));
    // Two extras here: "productClassID" as an int (code 3) and "keywords" as a string (code 8);
    // order in the HashMap does not matter.
    atlas.put("/unused/search", RouteMeta.build(RouteType.ACTIVITY, UnusedSearchActivity.class, "/unused/search", "unused", new HashMap<String, Integer>() {{put("productClassID", 3); put("keywords", 8); }}, -1, -2147483648));
  }
}
