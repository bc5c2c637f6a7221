/*
 * Runs a chat-room screen at /message/room, backed by the app's own message API rather than the
 * chat kit. One list, messages, is shared with the adapter: getMessagePage fills it, with page 1
 * replacing the contents and later, older pages inserted at the front as the user scrolls near the
 * top. A one-shot Timer, re-armed after each fetch, polls getNewMessages for anything after the
 * last message ID and appends it. A non-zero roomId loads page 1 at once; with only a userId, a
 * room is created first and then loaded. Sending posts the input text and then fetches new
 * messages immediately.
 */
package cn.zaltalia.app.ui.message;

import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MessageDetailAdapter;
import app.api.AppApiFactory;
import app.api.ResponseCallback;
import cn.zaltalia.app.App;
import cn.zaltalia.app.base.BaseActivity;
import cn.zaltalia.app.components.NavBarView;
import cn.zaltalia.app.entity.PageDataInfo;
import cn.zaltalia.app.entity.common.EnumInfo;
import cn.zaltalia.app.entity.dialog.SelectItemInfo;
import cn.zaltalia.app.entity.message.MessageDetailItemInfo;
import cn.zaltalia.app.entity.message.MessageItemInfo;
import app.binding.MessageDetailBinding;
import app.dialog.SelectDialog;
import app.util.AppUi;
import app.util.AppUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;

import params.ParamMap;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

@Route(path = "/message/room", extras = 1)
public class MessageDetailActivity extends BaseActivity {

    private MessageDetailBinding binding;
    /**
     * Created over the same messages list, so any change to messages must be followed by a
     * matching notify call.
     */
    private MessageDetailAdapter adapter;
    /**
     * Holds older pages at the front and polled or sent messages at the end; the adapter reads
     * this same instance.
     */
    private List<MessageDetailItemInfo> messages = new ArrayList<>();
    private final int pageSize = 20;
    /**
     * The next page number to request. reload resets it to 1, and it increases by one after each
     * page that is not the last.
     */
    private int page = 1;
    /**
     * Set while a page request is in flight. Its reply, or its failure, resets it.
     */
    private boolean loading = false;
    /**
     * Set once a reply has page >= PageCount. After that, loadPage does nothing until reload
     * clears it.
     */
    private boolean lastPage = false;
    /**
     * The single pending poll timer, or null when none is waiting.
     */
    private Timer timer;

    /**
     * userId, roomId and nickName are filled from intent extras by the injection in onCreate. An
     * int of 0 means the extra was absent.
     */
    public int userId;
    public int roomId;
    public String nickName;

    /**
     * Cancels the waiting timer and drops the reference. Calling it with no timer does nothing.
     */
    private void cancelTime() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Schedules a single run after 3000 ms, with no period. Polling continues only because each
     * poll calls initTime again. Any pending timer is cancelled first, so at most one is waiting,
     * and none once the screen is destroyed.
     */
    private void initTime() {
        cancelTime();
        if (isDestroyed()) {
            return;
        }
        timer = new Timer();
        // TimerTask.run executes on the Timer's background thread, so the work is posted to the UI
        // thread, where messages and the adapter are changed.
        timer.schedule(new TimerTask() {
            private void reloadIfLoggedIn() {
                // When the user is logged out, nothing is fetched and no new timer is scheduled,
                // so polling stops until some other path calls initTime.
                if (AppUi.isLoggedIn()) {
                    loadMoreMessages();
                }
            }

            @Override
            public void run() {
                runOnUiThread(() -> reloadIfLoggedIn());
            }
        }, 3000);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MessageDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        ARouter.getInstance().inject(this);

        // The same layout manager is used later by scrollToBottomOnLayout.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        binding.rvMessage.setLayoutManager(linearLayoutManager);

        // An empty or missing nickName gives a blank title.
        if (AppUtils.isEmpty(nickName)) {
            binding.navBar.setTitle("");
        } else {
            binding.navBar.setTitle(nickName);
        }
        binding.navBar.setRightListener(new NavBarView.NavBarClickListener() {
            @Override
            public void onClick(View view) {
                onTipOff();
            }
        });
        adapter = new MessageDetailAdapter(messages);
        // Item clicks go to onMessageItemClick, whose body is empty.
        adapter.setListener((info, position) -> onMessageItemClick(info, position));
        binding.rvMessage.setAdapter(adapter);
        binding.rvMessage.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int first = layoutManager.findFirstVisibleItemPosition();
                // Near the top, with first visible position 2 or less and more than one item, the
                // next older page is requested. page stays 1 until the first page's reply arrives,
                // so the early return avoids a second request for page 1. For example, after page
                // 1 of 3 loads, page is 2 and scrolling up asks for page 2. loadPage itself drops
                // the call while a request is in flight or after the last page.
                if (adapter.getItemCount() > 1 && first <= 2) {
                    if (page <= 1) {
                        return;
                    }
                    loadPage();
                }
            }
        });
        // Any layout change of the list is passed on to scrollToBottomOnLayout.
        binding.rvMessage.addOnLayoutChangeListener((v, left, top, right, bottom,
                                                     oldLeft, oldTop, oldRight, oldBottom) ->
                scrollToBottomOnLayout(linearLayoutManager, v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom));
        binding.tvSend.setOnClickListener(new AppUtils.SafeClickListener() {
            @Override
            protected void onRapidClick(View v) {
                sendMessage();
            }
        });
        // A roomId takes precedence over a userId. When both are 0, nothing loads and no polling
        // starts.
        if (roomId != 0) {
            reload();
        } else if (userId != 0) {
            createChatRoom();
        }
    }

    /**
     * Blank input is ignored. The input is cleared only after a successful send, so after a
     * failure the text stays in the field.
     */
    private void sendMessage() {
        String content = binding.etInput.getText().toString();
        if (AppUtils.isEmpty(content)) {
            return;
        }
        Map<String, Object> paramMap = new ParamMap();
        paramMap.put("ChatRoomID", roomId);
        paramMap.put("MessageType", 1);
        paramMap.put("MessageContent", content);
        AppApiFactory.createDefault().sendMessage(paramMap)
                .enqueue(new ResponseCallback() {
                    @Override
                    protected void onError(String message, int code) {

                    }

                    @Override
                    protected void onSuccess(Object data) {
                        onSent((JSONObject) data);
                    }

                    protected void onSent(JSONObject data) {
                        // The pending poll is cancelled and new messages are fetched at once. That
                        // fetch re-arms the poll, so only one timer is left waiting.
                        cancelTime();
                        loadMoreMessages();
                        binding.etInput.setText("");
                    }
                });
    }

    private static void onMessageItemClick(MessageDetailItemInfo info, int position) {
    }

    /**
     * Returns without a dialog when enum info is missing. Otherwise the dialog items are built
     * from the report types as in the P2P chat screen, each with TypeName as the label and TypeID
     * as the key.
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
                Map<String, Object> paramMap = new ParamMap();
                // Here InfoID is the int userId. When the screen was opened with only a roomId,
                // it is the sender of the partner's messages.
                int infoId = userId;
                // The first message with IsMyMessage false supplies the ID; later ones are skipped
                // because infoId is no longer 0. When userId is 0 and no such message is loaded,
                // InfoID is sent as 0.
                for (MessageDetailItemInfo message : messages) {
                    if (infoId == 0 && !message.IsMyMessage) {
                        infoId = message.UserID;
                    }
                }
                // The request carries the resolved ID, the fixed InfoType 3, and the chosen type
                // parsed from the item key.
                paramMap.put("InfoID", infoId);
                paramMap.put("InfoType", 3);
                paramMap.put("TipOffType", Integer.valueOf(item.key));
                AppApiFactory.createDefault().tipOff(paramMap)
                        .enqueue(new ResponseCallback() {
                            @Override
                            protected void onError(String message, int code) {
                                AppUi.showWarningToast(context, message);
                            }

                            @Override
                            protected void onSuccess(Object data) {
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

    /**
     * Runs on every layout change of the list but acts only when its bottom edge moved up, for
     * example from 1800 to 1100 px when the view shrinks. It then smooth-scrolls toward the end of
     * the list.
     */
    private void scrollToBottomOnLayout(LinearLayoutManager linearLayoutManager, View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (bottom < oldBottom) {
            linearLayoutManager.smoothScrollToPosition(binding.rvMessage, null, adapter.getItemCount());
        }
    }

    /**
     * Asks the server for a room with userId. On success it stores the returned ChatRoomID and
     * loads page 1. Errors are ignored, so the screen stays empty and no polling starts.
     */
    private void createChatRoom() {
        Map<String, Object> paramMap = new ParamMap();
        paramMap.put("UserID", userId);
        AppApiFactory.createDefault().createChatRoom(paramMap).enqueue(new ResponseCallback() {

            @Override
            protected void onError(String message, int code) {

            }

            @Override
            protected void onSuccess(Object data) {
                // The reply is cast to MessageItemInfo, and only its ChatRoomID is read.
                onRoomCreated((MessageItemInfo) data);
            }

            protected void onRoomCreated(MessageItemInfo data) {
                Log.d("createRoom", "roomId" + data.ChatRoomID);
                roomId = data.ChatRoomID;
                Log.d("createRoom", "roomId" + roomId);
                reload();
            }
        });
    }

    /**
     * Polls for messages newer than the last one held. With an empty list it falls back to reload,
     * and that path re-arms the poll only when page 1 succeeds.
     */
    private void loadMoreMessages() {
        if (messages.size() == 0) {
            reload();
            return;
        }
        Map<String, Object> paramMap = new ParamMap();
        paramMap.put("ChatRoomID", roomId);
        // The last element is the newest, because older pages are inserted at the front and polled
        // messages are appended at the end.
        paramMap.put("LastMessageID", messages.get(messages.size() - 1).MessageID);
        AppApiFactory.createDefault().getNewMessages(paramMap)
                .enqueue(new ResponseCallback() {
                    @Override
                    protected void onError(String message, int code) {
                        // A failed poll is tried again at the next turn.
                        MessageDetailActivity.this.initTime();
                    }

                    @Override
                    protected void onSuccess(Object data) {
                        onMoreMessages((List<MessageDetailItemInfo>) data);
                    }

                    protected void onMoreMessages(List<MessageDetailItemInfo> data) {
                        messages.addAll(data);
                        // The insert position is the old size plus one. For example, with 20
                        // messages held and 3 new ones, 3 items are inserted starting at adapter
                        // position 21.
                        adapter.notifyItemRangeInserted(messages.size() - data.size() + 1, data.size());
                        if (data.size() > 0) {
                            // The list scrolls to the newest item only when something arrived, so
                            // an empty poll leaves the scroll position alone.
                            binding.rvMessage.scrollToPosition(adapter.getItemCount() - 1);
                        }
                        // Re-arms the next poll after every fetch.
                        MessageDetailActivity.this.initTime();
                    }
                });
    }

    /**
     * Only one page request can be in flight, and none is made after the last page. The request
     * sends Page and PageSize, with ChatRoomID nested in PageCondition.
     */
    private void loadPage() {
        if (loading || lastPage) {
            return;
        }
        loading = true;
        // The adapter's loading flag is set to false while a page is requested and to true once
        // the last page arrives.
        adapter.setLoading(false);
        Map<String, Object> paramMap = new ParamMap();
        paramMap.put("Page", page);
        paramMap.put("PageSize", pageSize);
        Map<String, Object> paramCondition = new ParamMap();
        paramCondition.put("ChatRoomID", roomId);
        paramMap.put("PageCondition", paramCondition);
        AppApiFactory.createDefault().getMessagePage(paramMap)
                .enqueue(new ResponseCallback() {
                    @Override
                    protected void onError(String message, int code) {
                        loading = false;
                    }

                    @Override
                    protected void onSuccess(Object data) {
                        onPageLoaded((PageDataInfo<MessageDetailItemInfo>) data);
                    }

                    protected void onPageLoaded(PageDataInfo<MessageDetailItemInfo> data) {
                        List<MessageDetailItemInfo> items = data.PageList;
                        // For page 1 the old messages are cleared only when the reply arrives, so
                        // they stay on screen until then. Page 1 also arms the poll.
                        if (page == 1) {
                            int oldCount = messages.size();
                            messages.clear();
                            adapter.notifyDataSetChanged();
                            initTime();
                        }
                        // Each page goes in front of what is already held; for example, page 2's
                        // 20 items are placed before page 1's.
                        messages.addAll(0, items);
                        adapter.notifyItemRangeInserted(1, items.size());
                        if (page == 1) {
                            binding.rvMessage.scrollToPosition(adapter.getItemCount() - 1);
                        }
                        // With PageCount 3, lastPage becomes true after page 3. With PageCount 0,
                        // it becomes true on page 1.
                        lastPage = page >= data.PageCount;
                        if (lastPage) {
                            adapter.setLoading(true);
                        } else {
                            page++;
                        }
                        // loading is cleared only after the list and page are updated, so a scroll
                        // event in between cannot start a second request.
                        loading = false;
                    }
                });
    }

    /**
     * Resets paging without clearing loading, so a reload that comes while a page is in flight is
     * dropped.
     */
    private void reload() {
        page = 1;
        lastPage = false;
        loadPage();
    }

    @Override
    protected void onDestroy() {
        // Cancelled before super.onDestroy; initTime also refuses to schedule once the activity is
        // destroyed, so no poll runs after this.
        cancelTime();
        super.onDestroy();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        binding.etInput.clearFocus();
        AppUtils.hideKeyboardFromView(context, binding.etInput);
        return super.onTouchEvent(event);
    }

}
