/*
 * Fills a BusinessListActivity's business class id and name from its intent extras when ARouter
 * injects it.
 */
package cn.zaltalia.app.ui.business;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BusinessListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BusinessListActivity substitute = (BusinessListActivity)target;
    substitute.businessClassId = substitute.getIntent().getIntExtra("businessClassId", substitute.businessClassId);
    // The extras Bundle is checked for null first because the name is read from that Bundle
    // directly. When there are no extras or no "businessClassName" key, the field keeps its
    // current value.
    substitute.businessClassName = substitute.getIntent().getExtras() == null ? substitute.businessClassName : substitute.getIntent().getExtras().getString("businessClassName", substitute.businessClassName);
  }
}
