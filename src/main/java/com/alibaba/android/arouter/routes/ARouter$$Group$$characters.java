/*
 * Registers group "characters": "/characters/detail" opens CharactersDetailActivity.
 */
package com.alibaba.android.arouter.routes;

import cn.zaltalia.app.ui.characters.CharactersDetailActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("ALL")
public class ARouter$$Group$$characters implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // leaderId is typed 3, the int kind that the demandId and BusinessJobID injectors read with
    // getIntExtra.
    atlas.put("/characters/detail", RouteMeta.build(RouteType.ACTIVITY, CharactersDetailActivity.class, "/characters/detail", "characters", new HashMap<String, Integer>() {{put("leaderId", 3); }}, -1, -2147483648));
  }
}
