/*
 * Fills ServiceSearchActivity's title and parentID from its starting Intent when the router
 * injects it.
 */
package cn.zaltalia.app.ui.search;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ServiceSearchActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ServiceSearchActivity substitute = (ServiceSearchActivity)target;
    // Null extras keep title as it is; otherwise getString returns title itself for a missing or
    // null entry.
    substitute.title = substitute.getIntent().getExtras() == null ? substitute.title : substitute.getIntent().getExtras().getString("title", substitute.title);
    // parentID falls back to its current value, which is 0 on a fresh activity.
    substitute.parentID = substitute.getIntent().getIntExtra("parentID", substitute.parentID);
  }
}
