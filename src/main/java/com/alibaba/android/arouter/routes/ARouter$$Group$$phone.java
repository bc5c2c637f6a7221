/*
 * Registers the "phone" route group with ARouter. loadInto maps /phone/bind to PhoneBindActivity
 * and declares one autowired extra, bindKey, with type code 8.
 */
package com.alibaba.android.arouter.routes;

import cn.zaltalia.app.ui.phone.PhoneBindActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("ALL")
public class ARouter$$Group$$phone implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Priority is -1 and extras is Integer.MIN_VALUE, not the 1 that the release route carries.
    atlas.put("/phone/bind", RouteMeta.build(RouteType.ACTIVITY, PhoneBindActivity.class, "/phone/bind", "phone", new HashMap<String, Integer>() {{put("bindKey", 8); }}, -1, -2147483648));
  }
}
