/*
 * Copies the launching Intent's "leaderId" int extra into CharactersDetailActivity.leaderId when
 * ARouter's inject is invoked with that activity as the target.
 */
package cn.zaltalia.app.ui.characters;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CharactersDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CharactersDetailActivity substitute = (CharactersDetailActivity)target;
    // If the extra is missing, getIntExtra returns the field's current value, which is 0 unless
    // already set.
    substitute.leaderId = substitute.getIntent().getIntExtra("leaderId", substitute.leaderId);
  }
}
