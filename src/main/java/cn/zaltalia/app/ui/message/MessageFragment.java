/*
 * Shows the conversation list, filled from the chat kit's ConversationRepo rather than the app
 * API. Every onStart and every pull-to-refresh reset the paging fields and fetch conversations
 * from offset 0. Each V2NIMConversation is mapped to a MessageItemInfo, and the result replaces
 * the items list that the adapter shows. The load-more listener runs the same fetch. Tapping a row
 * opens the /message/detail chat route with the conversation's target account.
 */
package cn.zaltalia.app.ui.message;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.adapter.MessageAdapter;
import cn.zaltalia.app.entity.message.MessageItemInfo;
import app.binding.FragmentMessageBinding;
import app.util.AppUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.netease.nimlib.sdk.v2.conversation.model.V2NIMConversation;
import com.netease.nimlib.sdk.v2.conversation.result.V2NIMConversationResult;
import com.netease.nimlib.sdk.v2.utils.V2NIMConversationIdUtil;
import com.netease.yunxin.kit.chatkit.repo.ConversationRepo;
import com.netease.yunxin.kit.corekit.im2.extend.FetchCallback;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class MessageFragment extends Fragment {

    /**
     * Captured in onCreateView and used for the rest of the view's life.
     */
    private Context context;
    private FragmentMessageBinding binding;
    private MessageAdapter adapter;
    /**
     * Shared with the adapter. Each successful fetch replaces its contents as a whole.
     */
    private List<MessageItemInfo> items = new ArrayList<>();
    private final int pageSize = 10;
    private int page = 1;
    private boolean loading = false;
    private boolean lastPage = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getContext();
        binding = FragmentMessageBinding.inflate(inflater, container, false);
        // Sets dark status-bar icons for this fragment.
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        // Pull-to-refresh reloads from the start, and the refresh indicator is finished in the
        // fetch callback.
        binding.rlMessage.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initData();
            }

        });
        adapter = new MessageAdapter(items);
        adapter.setOnItemClickListener((info, pos) -> openChatRoom(info, pos));
        binding.rvMessage.setAdapter(adapter);
        // Reaching the end of the list runs the same fetch, with offset 0 and up to 999
        // conversations.
        binding.rvMessage.addOnScrollListener(new AppUtils.LoadMoreListener() {

            @Override
            protected void onLoadMore() {
                loadConversations();
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloads each time the fragment starts, so returning from a chat shows fresh unread
        // counts and latest messages.
        initData();
    }

    private void initData() {
        page = 1;
        lastPage = false;
        loadConversations();
    }

    /**
     * Opens /message/detail, which is CustomP2PChatActivity. The conversation's peer account is
     * sent as the "userId" string extra.
     */
    private static void openChatRoom(MessageItemInfo info, int pos) {
        // The target screen reads only the "userId" extra. roomId and nickName are sent but are
        // not read there.
        ARouter.getInstance().build("/message/detail")
                .withInt("roomId", info.ChatRoomID)
                .withString("userId", info.UserID)
                .withString("nickName", info.NickName)
                .navigation();
    }

    private void loadConversations() {
        // The request always starts at offset 0 and asks for at most 999 conversations.
        ConversationRepo.getConversationList(0L, 999,
                new FetchCallback<V2NIMConversationResult>() {
                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        // On failure the refresh indicator ends in its failed state and the
                        // current list is left unchanged.
                        binding.rlMessage.finishRefresh(false);
                    }

                    @Override
                    public void onSuccess(V2NIMConversationResult conversationResult) {
                        List<V2NIMConversation> conversationInfos = conversationResult.getConversationList();
                        List<MessageItemInfo> length = new ArrayList<>();
                        Log.d("conversationInfos", String.valueOf(conversationInfos.size()));
                        for (int index = 0; index < conversationInfos.size(); index++) {
                            V2NIMConversation v2NIMConversation = conversationInfos.get(index);
                            MessageItemInfo convers = new MessageItemInfo();
                            convers.NickName = v2NIMConversation.getName();
                            convers.HeadPic = v2NIMConversation.getAvatar();
                            // The peer account is taken from the conversation ID's target part,
                            // which is what the chat screen expects as "userId".
                            convers.UserID = V2NIMConversationIdUtil.conversationTargetId(v2NIMConversation.getConversationId());
                            // A conversation with no last message shows an empty preview.
                            convers.LatestMessage = v2NIMConversation.getLastMessage() != null ? v2NIMConversation.getLastMessage().getText() : "";
                            convers.LatestChatTime = v2NIMConversation.getUpdateTime();
                            convers.UnReadCount = v2NIMConversation.getUnreadCount();
                            length.add(convers);

                        }
                        // The full new list is built first and then swapped in with a single
                        // notify, so the adapter never sees a partly mapped list.
                        items.clear();
                        items.addAll(length);
                        adapter.notifyDataSetChanged();


                        binding.rlMessage.finishRefresh();

                        // After every successful fetch, the adapter's load-more state is set to
                        // true.
                        adapter.setLoadingMore(true);
                        // The empty view is shown only when zero conversations were returned.
                        binding.empty.setVisibility(items.size() > 0 ? View.GONE : View.VISIBLE);


                    }


                });
    }


}
