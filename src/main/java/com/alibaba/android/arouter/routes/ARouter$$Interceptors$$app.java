/*
 * Registers RouterInterceptor under priority key 1; the router orders interceptors by this key
 * ascending and rejects a second interceptor with the same key.
 */
package com.alibaba.android.arouter.routes;

import cn.zaltalia.app.router.RouterInterceptor;

import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.facade.template.IInterceptorGroup;

import java.util.Map;

@SuppressWarnings("ALL")
public class ARouter$$Interceptors$$app implements IInterceptorGroup {
  @Override
  public void loadInto(Map<Integer, Class<? extends IInterceptor>> interceptors) {
    interceptors.put(1, RouterInterceptor.class);
  }
}
