/*
 * Registers group "mp" with three activity routes, menu, open and test, each with priority -1 and
 * extras Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import cn.zaltalia.app.ui.mp.MpMenuActionSheetActivity;
import cn.zaltalia.app.ui.mp.MpOpenActivity;
import cn.zaltalia.app.ui.mp.MpTestActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("ALL")
public class ARouter$$Group$$mp implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // appId is typed 8, a String.
    atlas.put("/mp/menu", RouteMeta.build(RouteType.ACTIVITY, MpMenuActionSheetActivity.class, "/mp/menu", "mp", new HashMap<String, Integer>() {{put("appId", 8); }}, -1, -2147483648));
    // Both appId and appPath are Strings (8); keys are looked up by name, not position.
    atlas.put("/mp/open", RouteMeta.build(RouteType.ACTIVITY, MpOpenActivity.class, "/mp/open", "mp", new HashMap<String, Integer>() {{put("appId", 8); put("appPath", 8); }}, -1, -2147483648));
    // The test route lists no parameters.
    atlas.put("/mp/test", RouteMeta.build(RouteType.ACTIVITY, MpTestActivity.class, "/mp/test", "mp", null, -1, -2147483648));
  }
}
