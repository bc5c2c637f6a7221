/*
 * Registers group "degrade" with one entry, "/degrade/service", pointing at DegradeServiceImpl.
 */
package com.alibaba.android.arouter.routes;

import cn.zaltalia.app.router.DegradeServiceImpl;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

@SuppressWarnings("ALL")
public class ARouter$$Group$$degrade implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // RouteType.PROVIDER marks an object obtained through the router rather than a screen to
    // start; it takes no parameters.
    atlas.put("/degrade/service", RouteMeta.build(RouteType.PROVIDER, DegradeServiceImpl.class, "/degrade/service", "degrade", null, -1, -2147483648));
  }
}
