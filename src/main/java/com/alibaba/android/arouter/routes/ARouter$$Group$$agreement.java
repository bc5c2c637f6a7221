/*
 * Registers group "agreement": loadInto puts one entry, "/agreement/index" to AgreementActivity,
 * into the router's table keyed by path.
 */
package com.alibaba.android.arouter.routes;

import cn.zaltalia.app.ui.agreement.AgreementActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("ALL")
public class ARouter$$Group$$agreement implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // contentType is typed 3, the int kind the injectors here read with getIntExtra; -1 is the
    // priority and -2147483648 is Integer.MIN_VALUE as extras.
    atlas.put("/agreement/index", RouteMeta.build(RouteType.ACTIVITY, AgreementActivity.class, "/agreement/index", "agreement", new HashMap<String, Integer>() {{put("contentType", 3); }}, -1, -2147483648));
  }
}
