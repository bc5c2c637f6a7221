/*
 * Binds a news headline row with an optional thumbnail and opens the article on tap. It opens a
 * native detail screen, or a web page when the item has a detail URL. The menu button opens a
 * popup whose second action starts a report flow. The report categories held in the app-wide enum
 * info are listed in a selection dialog, and the chosen category is sent with the news id to the
 * tip-off API. bind stores the item that both the click handler and the report request read, and
 * setShowDivider only takes effect on the next bind.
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

import app.binding.ItemHomeNewsBinding;

import params.ParamMap;

import app.dialog.SelectDialog;

import app.popup.AuthorActionPopup;

import app.util.AppUi;
import app.util.AppUtils;

import app.api.AppApiFactory;
import app.api.ResponseCallback;

public class NewsItemViewHolder extends RecyclerView.ViewHolder {
    private ItemHomeNewsBinding binding;
    private Context context;

    private int position;
    private NewsDataInfo newsData;
    private boolean showDivider = true;

    public NewsItemViewHolder(ItemHomeNewsBinding b) {
        super(b.getRoot());
        binding = b;
        context = b.getRoot().getContext();

        b.getRoot().setOnClickListener(new AppUtils.SafeClickListener() {
            @Override
            protected void onRapidClick(View v) {
                // An empty DetailUrl routes to the native screen by id alone. Otherwise the web
                // route gets both the URL and the id.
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

        // If the enum info has not been loaded, tapping report does nothing and no dialog appears.
        if (enumInfo == null) {
            return;
        }

        List<EnumInfo.TipOffTypeItemInfo> typeItems = enumInfo.TipOffTypeList;
        List<SelectItemInfo> items = new ArrayList<>();

        // Each category becomes a dialog item whose key is its type id as text. For example,
        // TypeID 3 becomes key "3", which onSelect parses back to 3.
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

                // newsData is read when the user makes a choice, so the report targets the item
                // bound at that moment. InfoType is always 1 here.
                map.put("InfoID", newsData.NewsID);
                map.put("InfoType", 1);
                // Integer.valueOf reverses the String.valueOf used to build the key, so keys must
                // be the numeric strings made above.
                map.put("TipOffType", Integer.valueOf(item.key));

                AppApiFactory.createDefault().tipOff(map).enqueue(new ResponseCallback() {
                    // A failed report shows the error message to the user.
                    @Override
                    protected void onError(String message, int code) {
                        // The server message is shown unchanged, with no fallback text.
                        Toast.makeText(itemView.getContext(), message, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    protected void onSuccess(Object data) {
                        // The payload is cast to JSONObject, so the API response for this call has
                        // to be an object.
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

        // Only the popup's second action is wired here, and it opens the report dialog.
        popup.setSecondAction(() -> reportNews());
        popup.show();
    }

    public void bind(NewsDataInfo obj, int position) {
        if (obj.PicList.size() > 0) {
            binding.newsIcon.setVisibility(View.VISIBLE);
            // Only the first picture is used as the thumbnail. PicList must be non-null, because
            // there is no null check before size().
            Glide.with(context).load(obj.PicList.get(0)).placeholder(R.drawable.icon_image_placeholder).into(binding.newsIcon);
        } else {
            binding.newsIcon.setVisibility(View.GONE);
        }

        binding.newsTitle.setText(obj.Title);
        // For example, ClassName "Sports" and PublishTime "10:30" give "Sports · 10:30".
        binding.newsClass.setText(obj.ClassName + " · " + obj.PublishTime);

        // The menu button follows showDivider, which defaults to true here, so the menu is shown
        // unless the caller turns it off before bind.
        binding.ivMenu.setVisibility(showDivider ? View.VISIBLE : View.GONE);

        this.position = position;
        this.newsData = obj;
    }

    public void setShowDivider(boolean showDivider) {
        this.showDivider = showDivider;
    }
}
