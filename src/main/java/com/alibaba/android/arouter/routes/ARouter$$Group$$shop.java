/*
 * Adds the shop group's detail screen to the atlas, so navigation to "/shop/detail" opens
 * ShopDetailActivity.
 */
package com.alibaba.android.arouter.routes;

import cn.zaltalia.app.ui.shop.ShopDetailActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("ALL")
public class ARouter$$Group$$shop implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Declares "title" as a string extra (code 8) and "businessProductID" as an int (code 3) for
    // injection.
    atlas.put("/shop/detail", RouteMeta.build(RouteType.ACTIVITY, ShopDetailActivity.class, "/shop/detail", "shop", new HashMap<String, Integer>() {{put("title", 8); put("businessProductID", 3); }}, -1, -2147483648));
  }
}
