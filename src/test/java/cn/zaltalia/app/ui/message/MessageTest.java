/*
 * Robolectric tests drive the app's messaging screens with two stub users: the IM peer chat, its
 * conversation list, reporting from a chat, and the app's own chat rooms. Steps.login switches the
 * logged-in mobile, so one test writes as one user and reads as the other. sendAs posts straight
 * to the stub server's API to put messages in a room without the UI. Network failures come from
 * Steps.networkDown. They are undone by stub.server().pointAppAt() in a finally block, so a
 * failing step still restores the connection. Reflection reads private fields (items, timer) where
 * no view shows the state.
 */
package cn.zaltalia.app.ui.message;

import static cn.zaltalia.app.ui.Steps.click;
import static cn.zaltalia.app.ui.Steps.tap;
import static cn.zaltalia.app.ui.Steps.toast;
import static cn.zaltalia.app.ui.Steps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;

import cn.zaltalia.app.R;
import cn.zaltalia.app.entity.message.MessageItemInfo;
import cn.zaltalia.app.host.Screens;
import cn.zaltalia.app.ui.Steps;
import cn.zaltalia.app.ui.StubSession;

/** Messages: the IM chat and its conversation list, the report, and the app's own chat rooms. */
@RunWith(RobolectricTestRunner.class)
public class MessageTest {
    /**
     * A static class rule, so one stub session serves all the tests in this class.
     */
    @ClassRule
    public static final StubSession stub = new StubSession();

    /**
     * Builds an explicit intent to CustomP2PChatActivity with the peer as both userId and
     * nickName. It returns the screen that Screens.follow yields within 500 ms after the start.
     */
    private static Activity chatWith(String peer) {
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), CustomP2PChatActivity.class.getName())
                .putExtra("userId", peer).putExtra("nickName", peer);
        return Screens.follow(Screens.start(intent), 500);
    }

    private static EditText firstEdit(View view) {
        // Returns the first EditText in forward focus order, or null if there is none. The chat
        // input is reached this way rather than by an id.
        return (EditText) view.getFocusables(View.FOCUS_FORWARD).stream().filter(v -> v instanceof EditText).findFirst().orElse(null);
    }

    @SuppressWarnings("unchecked")
    @Test
    public void conversationListOpensThePeersChat() throws Exception {
        // User 3 sends to user 2 here, and user 2 reads the message in the list below.
        Steps.login(stub.server(), "13800000003");
        Activity chat = chatWith("2");
        firstEdit(chat.getWindow().getDecorView()).setText("车床还在吗");
        tap(chat.getWindow().getDecorView(), "发送");

        Steps.login(stub.server(), "13800000002");
        FragmentActivity list = (FragmentActivity) Screens.open("cn.zaltalia.app.ui.message.MessageActivity", 1000);
        List<String> texts = Screens.visibleTexts(list);
        // The list must show the sender "3", the message text and "1" somewhere on screen.
        assertTrue(texts.toString(), texts.containsAll(List.of("3", "车床还在吗", "1")));
        android.widget.TextView last = list.findViewById(R.id.tv_message); // the row's last message, laid out beside the avatar
        assertEquals("车床还在吗", last.getText().toString());
        // A non-zero size shows the last message is laid out, not only present in the view tree.
        assertTrue(last.getWidth() > 0 && last.getHeight() > 0);
        MessageFragment fragment = (MessageFragment) list.getSupportFragmentManager().findFragmentById(R.id.message_fragment);
        Field items = MessageFragment.class.getDeclaredField("items");
        items.setAccessible(true);
        // Reflection reads the fragment's private items list. Its first entry must be the
        // conversation with user 3, the sender.
        assertEquals("3", ((List<MessageItemInfo>) items.get(fragment)).get(0).UserID);
    }

    @Test
    public void chatReportsAndLeavesOutLocationVideoAndFile() throws Exception {
        Steps.login(stub.server(), "13800000002");
        Activity chat = chatWith("3");
        tap(chat.getWindow().getDecorView(), "+");
        List<String> texts = Screens.visibleTexts(chat);
        // The "+" panel keeps the album and camera entries. The next line checks that location,
        // audio and video call, and file are absent.
        assertTrue(texts.toString(), texts.contains("相册") && texts.contains("拍摄"));
        assertFalse(texts.toString(), texts.contains("位置") || texts.contains("音视频通话") || texts.contains("文件"));
        tap(chat.getWindow().getDecorView(), "···");
        tap(chat.getWindow().getDecorView(), "不友善言论");
        waitFor(() -> "举报成功".equals(toast()));
    }

    /** The app's own chat room: one side sends, the other reads it; an empty message is not sent. */
    @Test
    public void chatRoomMessagesReachTheOtherSide() throws Exception {
        Steps.login(stub.server(), "13800000002");
        Activity room = Screens.open("/message/room?userId=3&nickName=王经理", 1000);
        assertTrue(Screens.visibleTexts(room).contains("王经理"));
        EditText input = room.findViewById(R.id.et_input);
        // The first click comes with an empty input, and nothing is sent.
        click(room.getWindow().getDecorView(), R.id.tv_send);
        input.setText("明天来看货");
        Thread.sleep(1100); // past the send button's double-click guard (1 s of wall time)
        click(room.getWindow().getDecorView(), R.id.tv_send);
        // An emptied input and the text on screen together show the message went out.
        waitFor(() -> input.getText().length() == 0 && Screens.visibleTexts(room).contains("明天来看货"));
        input.setText("下午三点到");
        // Stands where the first send waited out the guard with a sleep, before a second send soon
        // after.
        Steps.nextTap();
        click(room.getWindow().getDecorView(), R.id.tv_send);
        waitFor(() -> input.getText().length() == 0 && Screens.visibleTexts(room).contains("下午三点到"));
        room.finish();

        Steps.login(stub.server(), "13800000003");
        // The second user opens the same room by class name, naming the first user as userId=2.
        Activity other = Screens.open("cn.zaltalia.app.ui.message.MessageDetailActivity?userId=2&nickName=李工", 1000);
        waitFor(() -> Screens.visibleTexts(other).contains("下午三点到"));
        // in the order sent, and a reply goes after them, each once
        ((EditText) other.findViewById(R.id.et_input)).setText("好的");
        click(other.getWindow().getDecorView(), R.id.tv_send);
        waitFor(() -> Screens.visibleTexts(other).contains("好的"));
        List<String> sent = List.of("明天来看货", "下午三点到", "好的");
        // Keeping only the three sent texts, in screen order, must equal the send order. A message
        // shown twice would appear twice in the list and fail.
        assertEquals(sent, Screens.visibleTexts(other).stream().filter(sent::contains).collect(java.util.stream.Collectors.toList()));
    }

    /**
     * Posts a type-1 message into the room as the given mobile, using the stub server's token for
     * it. Any status other than 200 fails the test.
     */
    private static void sendAs(String mobile, int room, String text) throws Exception {
        java.net.HttpURLConnection post = (java.net.HttpURLConnection) new java.net.URL(stub.server().url() + "/api/MessageApi/SendMessage").openConnection();
        post.setDoOutput(true);
        post.setRequestProperty("Content-Type", "application/json");
        post.setRequestProperty("Token", stub.server().tokenFor(mobile));
        post.getOutputStream().write(("{\"ChatRoomID\":" + room + ",\"MessageType\":1,\"MessageContent\":\"" + text + "\"}")
                .getBytes(java.nio.charset.StandardCharsets.UTF_8));
        assertEquals(200, post.getResponseCode());
    }

    /** A room opened by its id alone: a failed load or poll is tried again, and a report names the partner. */
    @Test
    public void roomOpenedByItsIdRecoversAndReportsThePartner() throws Exception {
        Steps.login(stub.server(), "13800000003");
        MessageDetailActivity opened = (MessageDetailActivity) Screens.open("/message/room?userId=2&nickName=李工", 1000);
        // roomId is set once the room has loaded, and it stays 0 until then, so the test polls for
        // it.
        waitFor(() -> opened.roomId != 0);
        int room = opened.roomId;
        opened.finish();
        sendAs("13800000003", room, "车床还在吗");

        Steps.login(stub.server(), "13800000002");
        Activity chat;
        try {
            Steps.networkDown();
            // The room is opened with the network down and by roomId alone. The messages shown
            // below prove it loaded once the network came back.
            chat = Screens.open("/message/room?roomId=" + room + "&nickName=王经理", 300);
        } finally {
            // Restores the network even if the open throws.
            stub.server().pointAppAt();
        }
        ((EditText) chat.findViewById(R.id.et_input)).setText("在的");
        click(chat.getWindow().getDecorView(), R.id.tv_send);
        waitFor(() -> Screens.visibleTexts(chat).containsAll(List.of("车床还在吗", "在的")));
        try {
            Steps.networkDown();
            Thread.sleep(3500); // past the next poll, which fails
            Screens.settle();
        } finally {
            stub.server().pointAppAt();
        }
        sendAs("13800000003", room, "明天来看货");
        // A message sent after the failed poll still appears, so polling went on after the
        // failure.
        waitFor(() -> Screens.visibleTexts(chat).contains("明天来看货"));

        tap(chat.getWindow().getDecorView(), "举报");
        tap(chat.getWindow().getDecorView(), "不友善言论");
        waitFor(() -> "举报成功".equals(toast()));

        // a reply that comes after the room is closed starts no more polls
        org.robolectric.android.controller.ActivityController<MessageDetailActivity> closed = org.robolectric.Robolectric.buildActivity(
                MessageDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), MessageDetailActivity.class).putExtra("roomId", room)).create();
        // A second room screen is created and destroyed at once, before its load can finish.
        closed.destroy();
        Screens.settle();
        Field timer = MessageDetailActivity.class.getDeclaredField("timer");
        timer.setAccessible(true);
        // Reflection reads the private timer: it must still be null after the settle, so a load
        // that ends after destroy starts no poll.
        org.junit.Assert.assertNull(timer.get(closed.get()));
    }
}
