/*
 * Registers /replace/service as a PROVIDER route. Navigating to it yields a RouterReplace instance
 * instead of opening a screen, and the null parameter map means no extras are autowired.
 */
package com.alibaba.android.arouter.routes;

import cn.zaltalia.app.router.RouterReplace;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

@SuppressWarnings("ALL")
public class ARouter$$Group$$replace implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/replace/service", RouteMeta.build(RouteType.PROVIDER, RouterReplace.class, "/replace/service", "replace", null, -1, -2147483648));
  }
}
