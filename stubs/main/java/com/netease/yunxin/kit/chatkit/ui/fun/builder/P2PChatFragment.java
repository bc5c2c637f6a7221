/*
 * In this stub, chat messages only go into and come out of the local store (NIMLocalStore), and
 * are never sent through the IM SDK as UIKit's chat screen sends them. The peer's account, read
 * from the "chat_account_id" argument, is shown as the title without any lookup of a user name.
 */
package com.netease.yunxin.kit.chatkit.ui.fun.builder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.netease.nimlib.sdk.NIMLocalStore;
import com.netease.yunxin.kit.chatkit.ui.ChatKitClient;
import com.netease.yunxin.kit.chatkit.ui.ChatUIConfig;
import com.netease.yunxin.kit.common.ui.action.ActionItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stands in for the one-to-one chat screen of NetEase IM UIKit (com.netease.yunxin.kit, not served
 * by any registry here): a plain screen with a title bar (the peer's account and a right button
 * that runs ChatUIConfig.messageProperties.titleBarRightClick), the messages between the
 * logged-in account and the peer from the local store (NIMLocalStore), a text box whose sends go
 * into that store, and a "more" panel whose actions pass through ChatUIConfig.chatInputMenu.
 */
public class P2PChatFragment extends Fragment {
    public static final String ARG_ACCOUNT = "chat_account_id";

    private String peer;
    private final List<NIMLocalStore.Message> messages = new ArrayList<>();
    private MessageListAdapter adapter;
    private ListView listView;

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private TextView text(Context context, String value, float sp, int color) {
        TextView view = new TextView(context);
        view.setText(value);
        view.setTextSize(sp);
        view.setTextColor(color);
        return view;
    }

    private static List<ActionItem> defaultMoreActions() {
        return new ArrayList<>(Arrays.asList(
                new ActionItem("ACTION_TYPE_ALBUM", "相册"),
                new ActionItem("ACTION_TYPE_CAMERA", "拍摄"),
                new ActionItem("ACTION_TYPE_LOCATION", "位置"),
                new ActionItem("ACTION_TYPE_VIDEO_CALL", "音视频通话"),
                new ActionItem("ACTION_TYPE_FILE", "文件")));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = requireContext();
        Object account = getArguments() != null ? getArguments().getSerializable(ARG_ACCOUNT) : null;
        peer = account != null ? account.toString() : "";
        ChatUIConfig config = ChatKitClient.getChatUIConfig();

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.parseColor("#F5F5F5"));

        LinearLayout titleBar = new LinearLayout(context);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        titleBar.setBackgroundColor(Color.WHITE);
        titleBar.setPadding(dp(16), dp(12), dp(16), dp(12));
        TextView title = text(context, peer, 17, Color.parseColor("#333333"));
        title.setTypeface(null, Typeface.BOLD);
        titleBar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView more = text(context, "···", 20, Color.parseColor("#333333"));
        more.setOnClickListener(v -> {
            if (config != null && config.messageProperties != null && config.messageProperties.titleBarRightClick != null) {
                config.messageProperties.titleBarRightClick.onClick(v);
            }
        });
        titleBar.addView(more);
        root.addView(titleBar);

        listView = new ListView(context);
        listView.setDivider(null);
        listView.setPadding(dp(12), dp(8), dp(12), dp(8));
        adapter = new MessageListAdapter();
        listView.setAdapter(adapter);
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        if (NIMLocalStore.get().getLoginAccount() == null) {
            TextView notice = text(context, "未登录，无法收发消息", 14, Color.parseColor("#E53935"));
            notice.setPadding(dp(16), dp(8), dp(16), dp(8));
            root.addView(notice);
        }

        LinearLayout inputBar = new LinearLayout(context);
        inputBar.setGravity(Gravity.CENTER_VERTICAL);
        inputBar.setBackgroundColor(Color.WHITE);
        inputBar.setPadding(dp(8), dp(6), dp(8), dp(6));
        EditText input = new EditText(context);
        input.setHint("输入消息");
        input.setTextSize(15);
        inputBar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button moreButton = new Button(context);
        moreButton.setText("+");
        inputBar.addView(moreButton);
        Button send = new Button(context);
        send.setText("发送");
        inputBar.addView(send);
        root.addView(inputBar);

        LinearLayout morePanel = new LinearLayout(context);
        morePanel.setBackgroundColor(Color.WHITE);
        morePanel.setPadding(dp(8), dp(8), dp(8), dp(8));
        morePanel.setVisibility(View.GONE);
        List<ActionItem> actions = defaultMoreActions();
        if (config != null && config.chatInputMenu != null) {
            actions = config.chatInputMenu.customizeInputMore(actions);
        }
        for (ActionItem action : actions) {
            TextView item = text(context, action.getTitle(), 14, Color.parseColor("#333333"));
            item.setPadding(dp(12), dp(8), dp(12), dp(8));
            item.setOnClickListener(v -> {
                if (config != null && config.chatInputMenu != null) {
                    // The hook's return value is ignored here, and tapping an action does nothing
                    // else. In UIKit, by contrast, a false return lets the chat screen run its own
                    // handling for that action, such as opening the album or camera.
                    config.chatInputMenu.onInputClick(context, v, action.getAction());
                }
            });
            morePanel.addView(item);
        }
        root.addView(morePanel);
        moreButton.setOnClickListener(v -> morePanel.setVisibility(morePanel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));

        send.setOnClickListener(v -> {
            String me = NIMLocalStore.get().getLoginAccount();
            String content = input.getText().toString();
            if (me == null || peer.isEmpty() || content.trim().isEmpty()) {
                return;
            }
            NIMLocalStore.get().sendText(me, peer, content);
            input.setText("");
            refresh();
        });
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    private void refresh() {
        String me = NIMLocalStore.get().getLoginAccount();
        messages.clear();
        if (me != null && !peer.isEmpty()) {
            NIMLocalStore.get().markRead(me, peer);
            messages.addAll(NIMLocalStore.get().getMessages(me, peer));
        }
        adapter.notifyDataSetChanged();
        listView.setSelection(Math.max(0, messages.size() - 1));
    }

    private class MessageListAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public Object getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            NIMLocalStore.Message message = messages.get(position);
            boolean mine = !message.from.equals(peer);
            LinearLayout row = new LinearLayout(parent.getContext());
            row.setGravity(mine ? Gravity.END : Gravity.START);
            row.setPadding(0, dp(4), 0, dp(4));
            TextView bubble = text(parent.getContext(), message.text, 15, mine ? Color.WHITE : Color.parseColor("#333333"));
            bubble.setBackgroundColor(mine ? Color.parseColor("#1E6FE8") : Color.WHITE);
            bubble.setPadding(dp(12), dp(8), dp(12), dp(8));
            row.addView(bubble);
            return row;
        }
    }
}
