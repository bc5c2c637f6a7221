/*
 * Builds the router's root index, mapping each group name (the first path segment, such as "scan"
 * for "/scan/index") to the class that loads that group's routes. The router reads this index at
 * startup but calls a group's loadInto only when a path in that group is first requested, so a
 * group name missing here makes every path under it unresolvable.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

@SuppressWarnings("ALL")
public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // Each key must equal the group string that the matching group class passes to
    // RouteMeta.build, or lookups in that group fail.
    routes.put("agreement", ARouter$$Group$$agreement.class);
    routes.put("business", ARouter$$Group$$business.class);
    routes.put("camera", ARouter$$Group$$camera.class);
    routes.put("characters", ARouter$$Group$$characters.class);
    routes.put("circle", ARouter$$Group$$circle.class);
    routes.put("classify", ARouter$$Group$$classify.class);
    routes.put("cloud", ARouter$$Group$$cloud.class);
    routes.put("config", ARouter$$Group$$config.class);
    // The "degrade" and "replace" groups hold the paths "/degrade/service" and "/replace/service"
    // used by the provider entries.
    routes.put("degrade", ARouter$$Group$$degrade.class);
    routes.put("demand", ARouter$$Group$$demand.class);
    routes.put("hire", ARouter$$Group$$hire.class);
    routes.put("home", ARouter$$Group$$home.class);
    routes.put("industrial", ARouter$$Group$$industrial.class);
    routes.put("location", ARouter$$Group$$location.class);
    routes.put("login", ARouter$$Group$$login.class);
    routes.put("message", ARouter$$Group$$message.class);
    routes.put("mp", ARouter$$Group$$mp.class);
    routes.put("news", ARouter$$Group$$news.class);
    routes.put("phone", ARouter$$Group$$phone.class);
    routes.put("preview", ARouter$$Group$$preview.class);
    routes.put("release", ARouter$$Group$$release.class);
    routes.put("replace", ARouter$$Group$$replace.class);
    routes.put("resume", ARouter$$Group$$resume.class);
    // From this entry on, keys point at the group classes for scan through web.
    routes.put("scan", ARouter$$Group$$scan.class);
    routes.put("search", ARouter$$Group$$search.class);
    routes.put("service", ARouter$$Group$$service.class);
    routes.put("setting", ARouter$$Group$$setting.class);
    routes.put("shop", ARouter$$Group$$shop.class);
    routes.put("unused", ARouter$$Group$$unused.class);
    routes.put("user", ARouter$$Group$$user.class);
    routes.put("verification", ARouter$$Group$$verification.class);
    routes.put("web", ARouter$$Group$$web.class);
  }
}
