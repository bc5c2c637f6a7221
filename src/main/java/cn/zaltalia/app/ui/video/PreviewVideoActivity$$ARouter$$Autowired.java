/*
 * When ARouter injects a PreviewVideoActivity, this copies the "videoUrl" and "imageUrl" string
 * extras of its launch intent into the activity's url and image fields. If the intent has no
 * extras, or a key is missing, the field keeps the value it already had.
 */
package cn.zaltalia.app.ui.video;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PreviewVideoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a PreviewVideoActivity; any other object throws ClassCastException here.
    PreviewVideoActivity substitute = (PreviewVideoActivity)target;
    substitute.url = substitute.getIntent().getExtras() == null ? substitute.url : substitute.getIntent().getExtras().getString("videoUrl", substitute.url);
    substitute.image = substitute.getIntent().getExtras() == null ? substitute.image : substitute.getIntent().getExtras().getString("imageUrl", substitute.image);
  }
}
