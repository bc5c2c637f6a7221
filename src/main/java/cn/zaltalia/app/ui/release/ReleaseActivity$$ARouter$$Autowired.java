/*
 * ARouter injector for ReleaseActivity that copies the launching Intent's extras into the
 * activity's public fields. ReleaseActivity calls it through ARouter.inject right after setting
 * its content view.
 */
package cn.zaltalia.app.ui.release;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

public class ReleaseActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ReleaseActivity substitute = (ReleaseActivity)target;
    // The current field value is the default, so a missing "type" extra keeps RELEASE_DYNAMIC; a
    // missing "mediaList" leaves the field null.
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    substitute.mediaList = (ArrayList<com.luck.picture.lib.entity.LocalMedia>) substitute.getIntent().getSerializableExtra("mediaList");
  }
}
