/*
 * Reads the int extra "newsClassID" from the launching intent into NewsActivity.newsClassID when
 * NewsActivity calls ARouter's inject. If the extra is absent, the field keeps its current value.
 */
package cn.zaltalia.app.ui.news;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class NewsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;
  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NewsActivity substitute = (NewsActivity)target;
    substitute.newsClassID = substitute.getIntent().getIntExtra("newsClassID", substitute.newsClassID);
  }
}
