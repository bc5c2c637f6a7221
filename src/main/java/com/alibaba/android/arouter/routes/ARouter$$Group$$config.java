/*
 * Registers group "config": "/config/force-upgrade" opens ConfigForceUpgradeActivity with no typed
 * parameters.
 */
package com.alibaba.android.arouter.routes;

import cn.zaltalia.app.ui.config.ConfigForceUpgradeActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

@SuppressWarnings("ALL")
public class ARouter$$Group$$config implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The hyphen is part of the path string, so callers must build exactly
    // "/config/force-upgrade".
    atlas.put("/config/force-upgrade", RouteMeta.build(RouteType.ACTIVITY, ConfigForceUpgradeActivity.class, "/config/force-upgrade", "config", null, -1, -2147483648));
  }
}
