/*
 * Registers group "classify": the index route takes no parameters and the list route takes three.
 */
package com.alibaba.android.arouter.routes;

import cn.zaltalia.app.ui.classify.ClassifyActivity;
import cn.zaltalia.app.ui.classify.ClassifyListActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("ALL")
public class ARouter$$Group$$classify implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/classify/index", RouteMeta.build(RouteType.ACTIVITY, ClassifyActivity.class, "/classify/index", "classify", null, -1, -2147483648));
    // productClassName is typed 8, a String; productClassId and position are both 3, ints. Keys
    // are looked up by name, so their order in the map does not matter.
    atlas.put("/classify/list", RouteMeta.build(RouteType.ACTIVITY, ClassifyListActivity.class, "/classify/list", "classify", new HashMap<String, Integer>() {{put("productClassName", 8); put("productClassId", 3); put("position", 3); }}, -1, -2147483648));
  }
}
