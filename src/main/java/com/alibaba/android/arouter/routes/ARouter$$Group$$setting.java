/*
 * Registers the two setting screens as activity routes; each key repeats the path passed to build,
 * so lookup by path finds the entry.
 */
package com.alibaba.android.arouter.routes;

import cn.zaltalia.app.ui.setting.SettingActivity;
import cn.zaltalia.app.ui.setting.SettingUserInfoActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

@SuppressWarnings("ALL")
public class ARouter$$Group$$setting implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/setting/index", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/setting/index", "setting", null, -1, -2147483648));
    // This route carries extra 1 instead of Integer.MIN_VALUE; the router hands this value to
    // interceptors through the postcard, so it is the one setting entry they can tell apart by
    // extra.
    atlas.put("/setting/user/info", RouteMeta.build(RouteType.ACTIVITY, SettingUserInfoActivity.class, "/setting/user/info", "setting", null, -1, 1));
  }
}
