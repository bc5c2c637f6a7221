/*
 * Registers the "preview" route group. ARouter calls loadInto the first time a path in this group
 * is navigated, which adds /preview/video for PreviewVideoActivity.
 */
package com.alibaba.android.arouter.routes;

import cn.zaltalia.app.ui.video.PreviewVideoActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("ALL")
public class ARouter$$Group$$preview implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // imageUrl and videoUrl are declared with the same type code, 8.
    atlas.put("/preview/video", RouteMeta.build(RouteType.ACTIVITY, PreviewVideoActivity.class, "/preview/video", "preview", new HashMap<String, Integer>() {{put("imageUrl", 8); put("videoUrl", 8); }}, -1, -2147483648));
  }
}
