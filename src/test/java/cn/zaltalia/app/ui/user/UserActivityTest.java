/*
 * Checks a user's page while logged in as user 2 on the host app's server. It covers the profile
 * and posts, following and unfollowing, the hidden follow button on one's own page, and the
 * private message button that starts a chat. The rule from Steps.leavesNoSession wraps each test.
 */
package cn.zaltalia.app.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static cn.zaltalia.app.ui.Steps.waitFor;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.zaltalia.app.R;
import cn.zaltalia.app.host.HostApp;
import cn.zaltalia.app.host.Screens;
import cn.zaltalia.app.ui.Steps;

@RunWith(RobolectricTestRunner.class)
public class UserActivityTest {
    @Rule
    public final TestRule session = Steps.leavesNoSession();


    @Test
    public void userPageShowsTheProfileAndPostsAndFollows() {
        Steps.login(HostApp.server(), "13800000002");
        // With this login, userId=3 is another user's page; the later visit to userId=2 is one's
        // own page.
        Activity user = Screens.open("cn.zaltalia.app.ui.user.UserActivity?userId=3", 300);
        waitFor(() -> Screens.visibleTexts(user).contains("求购JST 2.54端子10万只，要求原装，交期一周内。"));
        assertTrue(Screens.visibleTexts(user).contains("王经理"));

        TextView follow = user.findViewById(R.id.tv_attention);
        user.findViewById(R.id.ll_attention).performClick();
        // A follow turns the label to 已关注 and shows a 关注成功 toast. The unfollow that follows needs
        // a confirm and turns the label back to 关注.
        waitFor(() -> "已关注".equals(follow.getText().toString()));
        assertEquals("关注成功", Steps.toast());
        // nextTap comes before the second click on the same button.
        Steps.nextTap();
        user.findViewById(R.id.ll_attention).performClick();
        Screens.shownDialog().findViewById(R.id.confirm).performClick();
        waitFor(() -> "关注".equals(follow.getText().toString()));

        // No follow on one's own page.
        Activity own = Screens.open("cn.zaltalia.app.ui.user.UserActivity?userId=2", 300);
        waitFor(() -> Screens.visibleTexts(own).contains("李工"));
        assertEquals(View.GONE, own.findViewById(R.id.ll_attention).getVisibility());
    }

    @Test
    public void privateMessageOpensTheChatWithThatUser() {
        Steps.login(HostApp.server(), "13800000002");
        Activity user = Screens.open("/user/index?userId=3", 300);
        waitFor(() -> Screens.visibleTexts(user).contains("王经理"));
        user.findViewById(R.id.tv_message).performClick();
        // The chat intent must target CustomP2PChatActivity and carry the peer's id as a string,
        // together with their nickname.
        android.content.Intent chat = Steps.started();
        assertEquals(cn.zaltalia.app.ui.message.CustomP2PChatActivity.class.getName(), chat.getComponent().getClassName());
        // The peer's IM account is the one user 3 logs in with.
        assertEquals(String.valueOf(3), chat.getStringExtra("userId"));
        assertEquals("王经理", chat.getStringExtra("nickName"));
    }
}
