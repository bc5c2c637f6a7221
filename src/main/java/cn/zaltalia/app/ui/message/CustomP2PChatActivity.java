/*
 * Hosts a one-to-one chat screen at the /message/detail route, built from the chat kit's P2P chat
 * fragment. onCreate inflates the layout, injects the userId extra, installs a chat UI config, and
 * then adds the chat fragment with the peer account under the "chat_account_id" argument. The
 * config is set before the fragment is built and added. The config sends the title bar's right
 * button to a report dialog, which lists report types from the app's enum info and posts a tipOff
 * request naming the peer's userId. The config also trims the input area's "more" menu.
 */
package cn.zaltalia.app.ui.message;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.api.AppApiFactory;
import app.api.ResponseCallback;
import cn.zaltalia.app.App;
import cn.zaltalia.app.R;
import cn.zaltalia.app.base.BaseActivity;
import cn.zaltalia.app.entity.common.EnumInfo;
import cn.zaltalia.app.entity.dialog.SelectItemInfo;
import app.binding.ActivityMessageCustomBinding;
import app.dialog.SelectDialog;
import app.util.AppUi;
import app.util.AppUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.netease.yunxin.kit.chatkit.ui.ChatKitClient;
import com.netease.yunxin.kit.chatkit.ui.ChatUIConfig;
import com.netease.yunxin.kit.chatkit.ui.IChatInputMenu;
import com.netease.yunxin.kit.chatkit.ui.IPermissionListener;
import com.netease.yunxin.kit.chatkit.ui.fun.builder.P2PChatFragmentBuilder;
import com.netease.yunxin.kit.chatkit.ui.view.message.MessageProperties;
import com.netease.yunxin.kit.common.ui.action.ActionItem;

import params.ParamMap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

@Route(path = "/message/detail", extras = 1)
public class CustomP2PChatActivity extends BaseActivity {

    /**
     * View binding for the layout that holds the chat_container slot the fragment is added to.
     */
    private ActivityMessageCustomBinding binding;

    // 当前聊天中对方用户的accid
    @Autowired
    public String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityMessageCustomBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Injection runs after setContentView and before setConfig and the first read of userId.
        // When the intent carries no "userId" extra, userId stays null.
        ARouter.getInstance().inject(this);

        setConfig();


        // userId must be non-null and non-empty at this point, because charAt(0) is called on it.
        Log.d("userId.charAt(0)", String.valueOf(userId.charAt(0)));

//    获取聊天fragment
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The builder returns a fragment with no arguments; the peer account is attached through
        // setArguments just below, before the transaction commits.
        Fragment chatFragment = new P2PChatFragmentBuilder().build();

//    key-chat_account_id，传入对方的 userId
        Bundle bundle = new Bundle();
        // The peer account is a String, which is Serializable, so putSerializable accepts it.
        bundle.putSerializable("chat_account_id", userId);
        chatFragment.setArguments(bundle);

//    fragment添加到容器当中
        fragmentManager.beginTransaction().add(R.id.chat_container, chatFragment).commit();


    }

    /**
     * Returns without showing anything when the app's enum info has not been loaded. Otherwise
     * each report type becomes a dialog item whose label is TypeName and whose key is TypeID as a
     * string; for example TypeID 4 becomes key "4", and onSelect turns it back into the int 4 with
     * Integer.valueOf.
     */
    private void onTipOff() {
        EnumInfo enumInfo = App.getInstance().enumInfo;
        if (enumInfo == null) {
            return;
        }
        List<EnumInfo.TipOffTypeItemInfo> listData = enumInfo.TipOffType2List;
        List<SelectItemInfo> items = new ArrayList<>();
        for (int i = 0; i < listData.size(); i++) {
            EnumInfo.TipOffTypeItemInfo itemInfo = listData.get(i);
            SelectItemInfo item = new SelectItemInfo();
            item.label = itemInfo.TypeName;
            item.key = String.valueOf(itemInfo.TypeID);
            items.add(item);
        }
        SelectDialog dialog = new SelectDialog(context);
        dialog.setItems(items).setTitle("举报");
        dialog.setListener(new SelectDialog.SelectListener() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onSelect(int index, SelectItemInfo item) {
                // The request carries the peer's userId string as InfoID, the fixed InfoType 3,
                // and the chosen report type's numeric ID as TipOffType.
                Map<String, Object> paramMap = new ParamMap();
                paramMap.put("InfoID", userId);
                paramMap.put("InfoType", 3);
                paramMap.put("TipOffType", Integer.valueOf(item.key));
                AppApiFactory.createDefault().tipOff(paramMap)
                        .enqueue(new ResponseCallback() {
                            @Override
                            protected void onError(String message, int code) {
                                // A failed report shows the server's message in a warning toast;
                                // the dialog has no retry.
                                AppUi.showWarningToast(context, message);
                            }

                            @Override
                            protected void onSuccess(Object data) {
                                // The reply is cast to JSONObject, but the success handler only
                                // shows a toast and never reads the body.
                                onTipOffSuccess((JSONObject) data);
                            }

                            protected void onTipOffSuccess(JSONObject data) {
                                AppUi.showSuccessToast(context, "举报成功");
                            }
                        });
            }
        });
        dialog.show();
    }

    // 聊天页面的UI配置：标题栏右侧举报、输入区更多菜单与权限弹窗
    private void setConfig() {
        // Each ChatUIConfig setting below is filled in before the config is handed to
        // ChatKitClient at the end of the method.
        ChatUIConfig config = new ChatUIConfig();
        config.messageProperties = new MessageProperties();
        // The title bar's right button opens the report dialog through
        // AppUtils.SafeClickListener's onRapidClick hook.
        config.messageProperties.titleBarRightClick = new AppUtils.SafeClickListener() {
            @Override
            protected void onRapidClick(View v) {
                onTipOff();
            }
        };
        // Input-area hooks: customizeInputMore filters the "more" panel, and the other three hooks
        // either defer to the interface defaults or report the click as unhandled.
        config.chatInputMenu = new IChatInputMenu() {
            @Override
            public List<ActionItem> customizeInputMore(List<ActionItem> list) {
                // 去掉位置、视频通话和文件
                String[] actions = {"ACTION_TYPE_LOCATION", "ACTION_TYPE_VIDEO_CALL", "ACTION_TYPE_FILE"};
                List<ActionItem> subList = new ArrayList<>();
                // Keeps every item whose action string is not in the list and preserves the
                // original order. For example, [album, location, file] becomes [album]. Matching
                // is exact, so a different spelling of an action is kept.
                for (int i = 0; i < list.size(); i++) {
                    ActionItem actionItem = list.get(i);
                    if (!Arrays.asList(actions).contains(actionItem.getAction())) {
                        subList.add(actionItem);
                    }
                }
                return subList;
            }

            @Override
            public List<ActionItem> customizeInputBar(List<ActionItem> list) {
                // Leaves the input bar's items as the interface default produces them.
                return IChatInputMenu.super.customizeInputBar(list);
            }

            @Override
            public boolean onInputClick(Context context, View v, String id) {
                // Input clicks get the interface's default handling.
                return IChatInputMenu.super.onInputClick(context, v, id);
            }

            @Override
            public boolean onCustomInputClick(Context context, View v, String id) {
                // Returning false reports custom input clicks as not handled here.
                return false;
            }
        };
        // The permission pop is turned on, and the listener below leaves every permission event to
        // the kit: it does nothing on a request and returns false from both denial hooks.
        config.showPermissionPop = true;
        config.permissionListener = new IPermissionListener() {
            @Override
            public void onPermissionRequest(Activity activity, String[] strings) {

            }

            @Override
            public boolean permissionDeniedForever(Activity activity, String s) {
                return false;
            }

            @Override
            public boolean requestPermissionDenied(Activity activity, String s) {
                return false;
            }
        };
        // The config goes through the static ChatKitClient setter, not onto the fragment. onCreate
        // calls this before the chat fragment is created.
        ChatKitClient.setChatUIConfig(config);
    }


}
