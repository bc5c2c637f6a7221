/*
 * Copies launch extras from the target activity's Intent into its public fields when ARouter
 * injects it. Each field's current value is passed as the default, so an absent extra leaves the
 * field's initializer in place.
 */
package cn.zaltalia.app.ui.verification;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class VerificationCodeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VerificationCodeActivity substitute = (VerificationCodeActivity) target;
    substitute.verifyType = substitute.getIntent().getIntExtra("verifyType", substitute.verifyType);
    substitute.sendType = substitute.getIntent().getIntExtra("sendType", substitute.sendType);
    // Strings are read from the extras Bundle, which can be null, so a missing Bundle keeps the
    // current phone value.
    substitute.phone = substitute.getIntent().getExtras() == null ? substitute.phone : substitute.getIntent().getExtras().getString("phone", substitute.phone);
    substitute.typeId = substitute.getIntent().getIntExtra("typeId", substitute.typeId);
    substitute.isHideUnReceive = substitute.getIntent().getBooleanExtra("isHideUnReceive", substitute.isHideUnReceive);
  }
}
