/*
 * Registers group "location": "/location/index" opens LocationActivity, with no typed parameters.
 */
package com.alibaba.android.arouter.routes;

import cn.zaltalia.app.ui.location.LocationActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

@SuppressWarnings("ALL")
public class ARouter$$Group$$location implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Priority -1 and extras Integer.MIN_VALUE, unlike the 1 the message routes use to ask for a
    // login.
    atlas.put("/location/index", RouteMeta.build(RouteType.ACTIVITY, LocationActivity.class, "/location/index", "location", null, -1, -2147483648));
  }
}
