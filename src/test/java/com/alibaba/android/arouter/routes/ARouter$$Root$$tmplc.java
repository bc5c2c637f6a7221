package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

// TEMPORARY, not to be committed: lets routes of this area work before ARouter$$Root$$app compiles.
public class ARouter$$Root$$tmplc implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("camera", ARouter$$Group$$camera.class);
    routes.put("circle", ARouter$$Group$$circle.class);
    routes.put("home", ARouter$$Group$$home.class);
    routes.put("login", ARouter$$Group$$login.class);
    routes.put("phone", ARouter$$Group$$phone.class);
    routes.put("release", ARouter$$Group$$release.class);
    routes.put("setting", ARouter$$Group$$setting.class);
    routes.put("user", ARouter$$Group$$user.class);
    routes.put("verification", ARouter$$Group$$verification.class);
    routes.put("web", ARouter$$Group$$web.class);
  }
}
