/*
 * Copies the launching intent's extras into NewsDetailActivity: newsId as an int and title as a
 * String. Each keeps its current value when its key is missing, and title is read only when the
 * intent has an extras bundle.
 */
package cn.zaltalia.app.ui.news;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class NewsDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;
  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NewsDetailActivity substitute = (NewsDetailActivity)target;
    substitute.newsId = substitute.getIntent().getIntExtra("newsId", substitute.newsId);
    substitute.title = substitute.getIntent().getExtras() == null?substitute.title:substitute.getIntent().getExtras().getString("title", substitute.title);
  }
}
