package com.alibaba.android.arouter.routes;

import cn.zaltalia.app.ui.release.ReleaseActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("ALL")
public class ARouter$$Group$$release implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Extras 1: the login guard (RouterInterceptor) sends a logged-out user to /login/index first.
    // type is int (3); mediaList, an ArrayList of picked media, travels as Serializable (9).
    atlas.put("/release/index", RouteMeta.build(RouteType.ACTIVITY, ReleaseActivity.class, "/release/index", "release", new HashMap<String, Integer>() {{put("type", 3); put("mediaList", 9); }}, -1, 1));
  }
}
