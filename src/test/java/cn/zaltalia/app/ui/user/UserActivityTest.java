package cn.zaltalia.app.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static cn.zaltalia.app.ui.Steps.waitFor;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.zaltalia.app.R;
import cn.zaltalia.app.host.Screens;
import cn.zaltalia.app.ui.Steps;

@RunWith(RobolectricTestRunner.class)
public class UserActivityTest {

    @Test
    public void userPageShowsTheProfileAndPostsAndFollows() {
        Steps.login("13800000002");
        Activity user = Screens.open("cn.zaltalia.app.ui.user.UserActivity?userId=3", 300);
        waitFor(() -> Screens.visibleTexts(user).contains("求购JST 2.54端子10万只，要求原装，交期一周内。"));
        assertTrue(Screens.visibleTexts(user).contains("王经理"));

        TextView follow = user.findViewById(R.id.tv_attention);
        user.findViewById(R.id.ll_attention).performClick();
        waitFor(() -> "已关注".equals(follow.getText().toString()));
        assertEquals("关注成功", Steps.toast());
        Steps.pause();
        user.findViewById(R.id.ll_attention).performClick();
        Screens.shownDialog().findViewById(R.id.confirm).performClick();
        waitFor(() -> "关注".equals(follow.getText().toString()));

        // No follow on one's own page.
        Activity own = Screens.open("cn.zaltalia.app.ui.user.UserActivity?userId=2", 300);
        waitFor(() -> Screens.visibleTexts(own).contains("李工"));
        assertEquals(View.GONE, own.findViewById(R.id.ll_attention).getVisibility());
    }
}
