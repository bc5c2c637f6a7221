/*
 * Lists provider services by the fully qualified name of the library interface they implement,
 * letting the router find each one by type rather than by path.
 */
package com.alibaba.android.arouter.routes;

import cn.zaltalia.app.router.DegradeServiceImpl;
import cn.zaltalia.app.router.JsonServiceImpl;
import cn.zaltalia.app.router.RouterReplace;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;

import java.util.Map;

@SuppressWarnings("ALL")
public class ARouter$$Providers$$app implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The router asks the PathReplaceService entry to rewrite each path before it is resolved.
    providers.put("com.alibaba.android.arouter.facade.service.PathReplaceService", RouteMeta.build(RouteType.PROVIDER, RouterReplace.class, "/replace/service", "replace", null, -1, -2147483648));
    // Consulted when a route cannot be found and the caller gave no navigation callback.
    providers.put("com.alibaba.android.arouter.facade.service.DegradeService", RouteMeta.build(RouteType.PROVIDER, DegradeServiceImpl.class, "/degrade/service", "degrade", null, -1, -2147483648));
    // Used to convert object extras; the same class is also listed in the service group at
    // "/service/json".
    providers.put("com.alibaba.android.arouter.facade.service.SerializationService", RouteMeta.build(RouteType.PROVIDER, JsonServiceImpl.class, "/service/json", "service", null, -1, -2147483648));
  }
}
