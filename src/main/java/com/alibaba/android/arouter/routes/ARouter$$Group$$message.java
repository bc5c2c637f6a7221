/*
 * Registers group "message" with three activity routes, each with priority -1 and extras 1.
 */
package com.alibaba.android.arouter.routes;

import cn.zaltalia.app.ui.message.CustomP2PChatActivity;
import cn.zaltalia.app.ui.message.MessageActivity;
import cn.zaltalia.app.ui.message.MessageDetailActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.HashMap;
import java.util.Map;

/**
 * Routes of group "message". All three need a login (extras 1, checked by RouterInterceptor).
 */
@SuppressWarnings("ALL")
public class ARouter$$Group$$message implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // userId is typed 8, a String, on this route but 3, an int, on "/message/room", so a caller
    // must send the type of the route it targets.
    atlas.put("/message/detail", RouteMeta.build(RouteType.ACTIVITY, CustomP2PChatActivity.class, "/message/detail", "message", new HashMap<String, Integer>() {{put("userId", 8); }}, -1, 1));
    // The index route lists no parameters.
    atlas.put("/message/index", RouteMeta.build(RouteType.ACTIVITY, MessageActivity.class, "/message/index", "message", null, -1, 1));
    // roomId is an int and nickName a String.
    atlas.put("/message/room", RouteMeta.build(RouteType.ACTIVITY, MessageDetailActivity.class, "/message/room", "message", new HashMap<String, Integer>() {{put("userId", 3); put("roomId", 3); put("nickName", 8); }}, -1, 1));
  }
}
