/*
 * Registers "/camera/record" in group "camera", mapping it to Camera2RecordActivity with no typed
 * parameters.
 */
package com.alibaba.android.arouter.routes;

import cn.zaltalia.app.ui.camera.Camera2RecordActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

@SuppressWarnings("ALL")
public class ARouter$$Group$$camera implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Extras stay Integer.MIN_VALUE here, not the 1 that marks the message routes for a login
    // check.
    atlas.put("/camera/record", RouteMeta.build(RouteType.ACTIVITY, Camera2RecordActivity.class, "/camera/record", "camera", null, -1, -2147483648));
  }
}
