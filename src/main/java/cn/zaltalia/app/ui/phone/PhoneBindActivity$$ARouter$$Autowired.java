/*
 * Copies the "bindKey" extra of the launching intent into PhoneBindActivity.bindKey when ARouter
 * injection runs, keeping the field's current value if the intent has no extras or no such key.
 */
package cn.zaltalia.app.ui.phone;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PhoneBindActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PhoneBindActivity substitute = (PhoneBindActivity)target;
    substitute.bindKey = substitute.getIntent().getExtras() == null ? substitute.bindKey : substitute.getIntent().getExtras().getString("bindKey", substitute.bindKey);
  }
}
