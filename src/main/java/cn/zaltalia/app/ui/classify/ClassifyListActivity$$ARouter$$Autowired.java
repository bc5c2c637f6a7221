/*
 * Copies a ClassifyListActivity's route extras into its fields when ARouter injects it, keeping
 * each field's current value when its key is absent.
 */
package cn.zaltalia.app.ui.classify;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ClassifyListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ClassifyListActivity substitute = (ClassifyListActivity)target;
    substitute.productClassId = substitute.getIntent().getIntExtra("productClassId", substitute.productClassId);
    // The extras bundle can be null when the intent carries none, so the string read is guarded;
    // the int reads fall back through getIntExtra's default instead.
    substitute.productClassName = substitute.getIntent().getExtras() == null ? substitute.productClassName : substitute.getIntent().getExtras().getString("productClassName", substitute.productClassName);
    substitute.position = substitute.getIntent().getIntExtra("position", substitute.position);
  }
}
