/*
 * Shows one news item, fetched by its id, and lets the user report it. onCreate injects newsId and
 * title, sets the nav bar title and report button, then calls initData. initData shows a loading
 * indicator that both the error and success paths dismiss. The report button builds a selection
 * dialog from the report types in the app's enum data, and a choice posts a report for this news
 * id.
 */
package cn.zaltalia.app.ui.news;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import cn.zaltalia.app.App;
import cn.zaltalia.app.base.BaseActivity;
import cn.zaltalia.app.components.NavBarView;
import cn.zaltalia.app.entity.common.EnumInfo;
import cn.zaltalia.app.entity.dialog.SelectItemInfo;
import cn.zaltalia.app.entity.news.NewsDataInfo;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.api.AppApiFactory;
import app.api.ResponseCallback;
import app.binding.NewsDetailActivityBinding;
import app.dialog.SelectDialog;
import params.ParamMap;
import app.util.AppUi;
import app.util.AppUtils;

/**
 * 新闻详情页
 */
@Route(path = "/news/detail")
public class NewsDetailActivity extends BaseActivity {
  private NewsDetailActivityBinding binding;
  @Autowired
  public String title;

  @Autowired
  public int newsId;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    binding = NewsDetailActivityBinding.inflate(getLayoutInflater());

    View view = binding.getRoot();
    setContentView(view);
    // Must run before title is checked and initData sends newsId; otherwise title stays null and
    // newsId stays 0.
    ARouter.getInstance().inject(this);

    // Without a title extra the nav bar keeps its layout title.
    if (!AppUtils.isEmpty(title)) {
      binding.navBar.setTitle(title);
    }

    binding.navBar.setRightListener(new NavBarView.NavBarClickListener() {
      @Override
      public void onClick(View v) {
        onTipOff();
      }
    });

    initData();
  }

  private void initData() {
    Map<String, Object> args = new ParamMap();
    args.put("NewsID", newsId);

    AppUi.showLoading(context);
    AppApiFactory.createDefault().fetchNewsDetail(args).enqueue(new ResponseCallback() {
      @Override
      protected void onError(String msg, int code) {
        // On failure the fields keep their layout defaults and only the server message is shown.
        AppUi.dismissLoading();
        Toast.makeText(NewsDetailActivity.this.context, msg, Toast.LENGTH_SHORT).show();
      }

      @Override
      protected void onSuccess(Object data) {
        NewsDataInfo newsData = (NewsDataInfo) data;
        handleData(newsData);
      }

      protected void handleData(NewsDataInfo newsData) {
        // The views are filled before the loading indicator is dismissed.
        setViewData(newsData);
        AppUi.dismissLoading();
      }
    });
  }

  private void onTipOff() {
    EnumInfo enumInfo = App.getInstance().enumInfo;
    // When the enum data has not arrived yet, the report button does nothing.
    if (enumInfo == null) {
      return;
    }

    List<EnumInfo.TipOffTypeItemInfo> tipOffTypeItemInfos = enumInfo.TipOffTypeList;
    List<SelectItemInfo> list = new ArrayList<>();
    // Each report type becomes a dialog item labelled by TypeName and keyed by TypeID as a string;
    // onSelect parses the key back, e.g. TypeID 3 becomes "3" and then 3.
    for (int i = 0; i < tipOffTypeItemInfos.size(); i++) {
      EnumInfo.TipOffTypeItemInfo item = tipOffTypeItemInfos.get(i);
      SelectItemInfo itemInfo = new SelectItemInfo();
      itemInfo.label = item.TypeName;
      itemInfo.key = String.valueOf(item.TypeID);
      list.add(itemInfo);
    }
    SelectDialog selectD = new SelectDialog(context);
    selectD.setItems(list).setTitle("举报");
    selectD.setListener(new SelectDialog.SelectListener() {
      @Override
      public void onSelect(int pos, SelectItemInfo item) {
        Map<String, Object> args = new ParamMap();
        // InfoID is the int newsId, as the web page sends it too.
        args.put("InfoID", NewsDetailActivity.this.newsId);
        args.put("InfoType", 1);
        args.put("TipOffType", Integer.valueOf(item.key));

        AppApiFactory.createDefault().tipOff(args).enqueue(new ResponseCallback() {
          @Override
          protected void onError(String msg, int code) {
            Toast.makeText(NewsDetailActivity.this.context, msg, Toast.LENGTH_SHORT).show();
          }

          @Override
          protected void onSuccess(Object data) {
            JSONObject jsonObject = (JSONObject) data;
            handleTipOffResult(jsonObject);
          }

          // The response body is not inspected; any success shows the toast.
          protected void handleTipOffResult(JSONObject jsonObject) {
            AppUi.showSuccessToast(NewsDetailActivity.this.context, "举报成功");
          }
        });
      }

      @Override
      public void onCancel() {

      }
    });
    selectD.show();
  }

  private void setViewData(NewsDataInfo newsData) {
    binding.tvTitle.setText(newsData.Title);
    // With a source, e.g. Source "S" and PublishTime "T", the line reads "来源：S·T"; otherwise it
    // shows only the publish time.
    if (!AppUtils.isEmpty(newsData.Source)) {
      binding.tvTime.setText("来源：" + newsData.Source + "·" + newsData.PublishTime);
    }
    else {
      binding.tvTime.setText(newsData.PublishTime);
    }
    // ViewCount is shown between the label and the unit, e.g. 120 gives "浏览量：120次".
    binding.tvBrowse.setText("浏览量：" + newsData.ViewCount + "次");
  }
}
