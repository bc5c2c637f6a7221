/*
 * Copies the "appId" intent extra into MpMenuActionSheetActivity.appId when ARouter.inject is
 * called on that activity. If there is no extras bundle, or the key is missing, the field keeps
 * its current value.
 */
package cn.zaltalia.app.ui.mp;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MpMenuActionSheetActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MpMenuActionSheetActivity substitute = (MpMenuActionSheetActivity)target;
    substitute.appId = substitute.getIntent().getExtras() == null ? substitute.appId : substitute.getIntent().getExtras().getString("appId", substitute.appId);
  }
}
