/*
 * Registers group "cloud" with two activity routes keyed by their full paths.
 */
package com.alibaba.android.arouter.routes;

import cn.zaltalia.app.ui.classify.ClassifyCloudFactoryActivity;
import cn.zaltalia.app.ui.cloud.CloudFactoryActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("ALL")
public class ARouter$$Group$$cloud implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/cloud/factory", RouteMeta.build(RouteType.ACTIVITY, CloudFactoryActivity.class, "/cloud/factory", "cloud", null, -1, -2147483648));
    // The group follows the path's first segment, "cloud", though ClassifyCloudFactoryActivity
    // sits in the classify package; the longer path is a separate key from "/cloud/factory", not a
    // child of it.
    atlas.put("/cloud/factory/classify", RouteMeta.build(RouteType.ACTIVITY, ClassifyCloudFactoryActivity.class, "/cloud/factory/classify", "cloud", null, -1, -2147483648));
  }
}
