/*
 * Registers the five résumé screens in the "resume" group. ARouter loads them together on the
 * first navigation to any /resume path, and the group name must match each path's first segment.
 */
package com.alibaba.android.arouter.routes;

import cn.zaltalia.app.ui.mine.resume.BasicActivity;
import cn.zaltalia.app.ui.mine.resume.JobWillActivity;
import cn.zaltalia.app.ui.mine.resume.MyDeliverActivity;
import cn.zaltalia.app.ui.mine.resume.OnlineResumeActivity;
import cn.zaltalia.app.ui.mine.resume.SelfIntrActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("ALL")
public class ARouter$$Group$$resume implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // None of these routes declares extras, so callers pass nothing to autowire. Each uses
    // priority -1 and extras Integer.MIN_VALUE.
    atlas.put("/resume/basic", RouteMeta.build(RouteType.ACTIVITY, BasicActivity.class, "/resume/basic", "resume", null, -1, -2147483648));
    atlas.put("/resume/deliver", RouteMeta.build(RouteType.ACTIVITY, MyDeliverActivity.class, "/resume/deliver", "resume", null, -1, -2147483648));
    // The map key repeats the path given to RouteMeta.build, and the two are identical on every
    // line.
    atlas.put("/resume/index", RouteMeta.build(RouteType.ACTIVITY, OnlineResumeActivity.class, "/resume/index", "resume", null, -1, -2147483648));
    atlas.put("/resume/jobwill", RouteMeta.build(RouteType.ACTIVITY, JobWillActivity.class, "/resume/jobwill", "resume", null, -1, -2147483648));
    atlas.put("/resume/self", RouteMeta.build(RouteType.ACTIVITY, SelfIntrActivity.class, "/resume/self", "resume", null, -1, -2147483648));
  }
}
