/*
 * Fills MpOpenActivity's appId and appPath from the "appId" and "appPath" intent extras when
 * inject runs. Each field keeps its previous value when the extras are absent or the key is
 * missing, so appId can still be null after injection.
 */
package cn.zaltalia.app.ui.mp;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MpOpenActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MpOpenActivity substitute = (MpOpenActivity)target;
    substitute.appId = substitute.getIntent().getExtras() == null ? substitute.appId : substitute.getIntent().getExtras().getString("appId", substitute.appId);
    substitute.appPath = substitute.getIntent().getExtras() == null ? substitute.appPath : substitute.getIntent().getExtras().getString("appPath", substitute.appPath);
  }
}
