/*
 * Copies launch extras into a MessageDetailActivity: userId and roomId as int extras, and nickName
 * as a string extra. Each field keeps its current value when its key is missing; nickName also
 * keeps it when the intent has no extras bundle.
 */
package cn.zaltalia.app.ui.message;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MessageDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MessageDetailActivity substitute = (MessageDetailActivity)target;
    // getIntExtra also returns the default when the extra was stored under another type, such as a
    // string.
    substitute.userId = substitute.getIntent().getIntExtra("userId", substitute.userId);
    substitute.roomId = substitute.getIntent().getIntExtra("roomId", substitute.roomId);
    substitute.nickName = substitute.getIntent().getExtras() == null ? substitute.nickName : substitute.getIntent().getExtras().getString("nickName", substitute.nickName);
  }
}
