package cn.zaltalia.app.ui.news;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class NewsWebActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;
  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NewsWebActivity substitute = (NewsWebActivity)target;
    // url and title are read as Strings, newsId as an int. When the intent has no extras bundle,
    // or a key is missing, the field keeps its current value.
    substitute.url = substitute.getIntent().getExtras() == null?substitute.url:substitute.getIntent().getExtras().getString("url", substitute.url);
    substitute.newsId = substitute.getIntent().getIntExtra("newsId", substitute.newsId);
    substitute.title = substitute.getIntent().getExtras() == null?substitute.title:substitute.getIntent().getExtras().getString("title", substitute.title);
  }
}
