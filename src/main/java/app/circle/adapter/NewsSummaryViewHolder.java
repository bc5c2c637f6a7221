/*
 * Binds a news row with title, optional thumbnail and optional summary, and opens the article on
 * tap. It goes to the native detail screen when there is no detail URL and to the web page when
 * there is one. The menu button's popup starts a report flow: categories from the app-wide enum
 * info are listed in a selection dialog, and the chosen one is posted with the news id to the
 * tip-off API. Unlike the headline row, bind tolerates a null picture list and labels the row with
 * the source when there is no class name. The menu button is hidden by default.
 */
package app.circle.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import cn.zaltalia.app.App;
import cn.zaltalia.app.R;
import cn.zaltalia.app.entity.common.EnumInfo;
import cn.zaltalia.app.entity.dialog.SelectItemInfo;
import cn.zaltalia.app.entity.news.NewsDataInfo;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.binding.NewsItemBinding;

import params.ParamMap;

import app.dialog.SelectDialog;

import app.popup.AuthorActionPopup;

import app.util.AppUi;
import app.util.AppUtils;

import app.api.AppApiFactory;
import app.api.ResponseCallback;

public class NewsSummaryViewHolder extends RecyclerView.ViewHolder {
    private NewsItemBinding binding;
    private Context context;

    private int position;
    private NewsDataInfo newsData;
    private boolean showDivider = false;

    public NewsSummaryViewHolder(NewsItemBinding b) {
        super(b.getRoot());
        binding = b;
        context = b.getRoot().getContext();

        b.getRoot().setOnClickListener(new AppUtils.SafeClickListener() {
            @Override
            protected void onRapidClick(View v) {
                // An empty DetailUrl routes to the native screen with only the id. A non-empty one
                // routes to the web page and carries the id along as well.
                if (AppUtils.isEmpty(newsData.DetailUrl)) {
                    ARouter.getInstance().build("/news/detail")
                            .withInt("newsId", newsData.NewsID)
                            .navigation();
                } else {
                    ARouter.getInstance().build("/news/web")
                            .withString("url", newsData.DetailUrl)
                            .withInt("newsId", newsData.NewsID)
                            .navigation();
                }
            }
        });

        b.ivMenu.setOnClickListener(new AppUtils.SafeClickListener() {
            @Override
            protected void onRapidClick(View v) {
                showMoreMenu(v);
            }
        });
    }

    private void reportNews() {
        EnumInfo enumInfo = App.getInstance().enumInfo;

        // If the enum info is absent, the report action returns silently without showing a dialog.
        if (enumInfo == null) {
            return;
        }

        List<EnumInfo.TipOffTypeItemInfo> typeItems = enumInfo.TipOffTypeList;
        List<SelectItemInfo> items = new ArrayList<>();

        // Each item's key is the category id as a string. For example, TypeID 5 becomes "5" and is
        // parsed back to 5 on selection.
        for (int i = 0; i < typeItems.size(); i++) {
            EnumInfo.TipOffTypeItemInfo v = typeItems.get(i);
            SelectItemInfo item = new SelectItemInfo();
            item.label = v.TypeName;
            item.key = String.valueOf(v.TypeID);

            items.add(item);
        }

        SelectDialog dialog = new SelectDialog(itemView.getContext());
        dialog.setItems(items).setTitle("举报");
        dialog.setListener(new SelectDialog.SelectListener() {
            @Override
            public void onSelect(int position, SelectItemInfo item) {
                Map<String, Object> map = new ParamMap();

                // newsData is read at selection time, so a holder rebound while the dialog is open
                // reports the newer item. InfoType is always 1 here.
                map.put("InfoID", newsData.NewsID);
                map.put("InfoType", 1);
                map.put("TipOffType", Integer.valueOf(item.key));

                AppApiFactory.createDefault().tipOff(map).enqueue(new ResponseCallback() {
                    // A failed report is shown to the user as a short toast.
                    @Override
                    protected void onError(String message, int code) {
                        // An empty server message is replaced by a fixed failure text, so the
                        // toast is never blank.
                        Toast.makeText(itemView.getContext(), AppUtils.isEmpty(message) ? "举报失败" : message, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    protected void onSuccess(Object data) {
                        // The payload is cast to JSONObject, so this call's response must be an
                        // object.
                        onReportSuccess((JSONObject) data);
                    }

                    protected void onReportSuccess(JSONObject result) {
                        AppUi.showSuccessToast(itemView.getContext(), "举报成功");
                    }
                });
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.show();
    }

    private void showMoreMenu(View v) {
        AuthorActionPopup popup = new AuthorActionPopup(itemView.getContext(), v);

        popup.setSecondAction(() -> reportNews());
        popup.show();
    }

    public void bind(NewsDataInfo obj, int position) {
        // A null or empty picture list hides the whole icon box, not just the image view.
        if (obj.PicList != null && obj.PicList.size() > 0) {
            binding.newsIconBox.setVisibility(View.VISIBLE);
            Glide.with(context).load(obj.PicList.get(0)).placeholder(R.drawable.icon_image_placeholder).into(binding.newsIcon);
        } else {
            binding.newsIconBox.setVisibility(View.GONE);
        }

        // The summary box is hidden when Summary is empty. The text is set either way, so a
        // recycled row never shows an earlier summary.
        binding.newsDetailBox.setVisibility(AppUtils.isEmpty(obj.Summary) ? View.GONE : View.VISIBLE);
        binding.newsDetail.setText(obj.Summary);

        binding.newsTitle.setText(obj.Title);
        // Source stands in when ClassName is empty. For example, ClassName "" with Source "Daily"
        // and PublishTime "09:00" gives "Daily · 09:00".
        binding.newsClass.setText((AppUtils.isEmpty(obj.ClassName) ? obj.Source : obj.ClassName) + " · " + obj.PublishTime);

        // showDivider defaults to false here, so the menu button stays hidden unless the caller
        // enables it before bind.
        binding.ivMenu.setVisibility(showDivider ? View.VISIBLE : View.GONE);

        this.position = position;
        this.newsData = obj;
    }

    public void setShowDivider(boolean showDivider) {
        this.showDivider = showDivider;
    }
}
