/*
 * Registers the scan group's single route, which maps "/scan/index" to ScanActivity with no
 * declared extras, default priority -1 and the library's default extra value Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import cn.zaltalia.app.ui.scan.ScanActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

@SuppressWarnings("ALL")
public class ARouter$$Group$$scan implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/scan/index", RouteMeta.build(RouteType.ACTIVITY, ScanActivity.class, "/scan/index", "scan", null, -1, -2147483648));
  }
}
