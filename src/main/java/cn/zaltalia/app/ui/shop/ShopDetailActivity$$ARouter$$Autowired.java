/*
 * Copies the "businessProductID" and "title" intent extras into a ShopDetailActivity's fields,
 * keeping each field's current value when its extra is absent.
 */
package cn.zaltalia.app.ui.shop;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ShopDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShopDetailActivity substitute = (ShopDetailActivity)target;
    substitute.businessProductID = substitute.getIntent().getIntExtra("businessProductID", substitute.businessProductID);
    // getExtras() is null when the intent carries no extras, so that case keeps the existing
    // title; getIntExtra above falls back to its default without such a check.
    substitute.title = substitute.getIntent().getExtras() == null ? substitute.title : substitute.getIntent().getExtras().getString("title", substitute.title);
  }
}
