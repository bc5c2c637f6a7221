/*
 * Registers group "news" with detail, index and web routes, each mapped to its own activity.
 */
package com.alibaba.android.arouter.routes;

import cn.zaltalia.app.ui.news.NewsActivity;
import cn.zaltalia.app.ui.news.NewsDetailActivity;
import cn.zaltalia.app.ui.news.NewsWebActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("ALL")
public class ARouter$$Group$$news implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // newsId is typed 3, an int, and title 8, a String.
    atlas.put("/news/detail", RouteMeta.build(RouteType.ACTIVITY, NewsDetailActivity.class, "/news/detail", "news", new HashMap<String, Integer>() {{put("newsId", 3); put("title", 8); }}, -1, -2147483648));
    // newsClassID, typed 3, is the only parameter of the index route.
    atlas.put("/news/index", RouteMeta.build(RouteType.ACTIVITY, NewsActivity.class, "/news/index", "news", new HashMap<String, Integer>() {{put("newsClassID", 3); }}, -1, -2147483648));
    // The web route adds url, a String (8), to the detail route's newsId and title.
    atlas.put("/news/web", RouteMeta.build(RouteType.ACTIVITY, NewsWebActivity.class, "/news/web", "news", new HashMap<String, Integer>() {{put("newsId", 3); put("title", 8); put("url", 8); }}, -1, -2147483648));
  }
}
