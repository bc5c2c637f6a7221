/*
 * Exercises the post detail screen after a login: the action bar's like, collect and follow,
 * sending comments and replies, comment likes and reports, the recruit post's chat and report,
 * opening pictures and video, and a missing post. Each result is awaited with Steps.waitFor,
 * because server replies arrive asynchronously, and expected screen starts are taken in order
 * through Steps.started.
 */
package cn.zaltalia.app.ui.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import static cn.zaltalia.app.ui.Steps.started;
import static cn.zaltalia.app.ui.Steps.waitFor;
import static cn.zaltalia.app.ui.Steps.waitForTexts;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.zaltalia.app.R;
import cn.zaltalia.app.host.HostApp;
import cn.zaltalia.app.host.Screens;
import cn.zaltalia.app.ui.Steps;
import cn.zaltalia.app.ui.user.UserActivity;

@RunWith(RobolectricTestRunner.class)
public class CircleDetailActivityTest {
    /**
     * Dismisses the loading dialog and toast and logs out after each test, so no login carries
     * into the next one.
     */
    @Rule
    public final TestRule session = Steps.leavesNoSession();


    /**
     * Logs in as 13800000001 and opens post 902, returning only once its text shows, so that later
     * taps act on a loaded post.
     */
    private static Activity openPost() {
        Steps.login(HostApp.server(), "13800000001");
        Activity detail = Screens.open("cn.zaltalia.app.ui.circle.CircleDetailActivity?circleId=902", 300);
        waitForTexts(detail, "求购JST 2.54端子10万只，要求原装，交期一周内。");
        return detail;
    }

    /**
     * Looked up again on each use, because a row's view can change when the list rebinds after a
     * server reply; it needs the last row to be laid out.
     */
    private static View lastRow(RecyclerView list) {
        return list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1).itemView;
    }

    @Test
    public void postDetailLikesCollectsFollowsAndTakesComments() {
        Activity detail = openPost();
        assertTrue(Screens.visibleTexts(detail).contains("王经理"));
        // The action bar: the comment rows above it use the same ids.
        View bar = detail.findViewById(R.id.ll_action_bar);
        TextView likes = bar.findViewById(R.id.tv_praise);
        TextView collects = bar.findViewById(R.id.tv_collect);
        // The expected counts are read before tapping: a bar showing 5 likes must show 6 once the
        // like is accepted.
        String liked = String.valueOf(Integer.parseInt(likes.getText().toString()) + 1);
        String collected = String.valueOf(Integer.parseInt(collects.getText().toString()) + 1);
        bar.findViewById(R.id.ll_praise).performClick();
        waitFor(() -> liked.equals(likes.getText().toString()));
        bar.findViewById(R.id.ll_collect).performClick();
        waitFor(() -> collected.equals(collects.getText().toString()));
        detail.findViewById(R.id.ll_attention).performClick();
        TextView follow = detail.findViewById(R.id.tv_attention);
        waitFor(() -> "已关注".equals(follow.getText().toString()));

        detail.findViewById(R.id.ll_comment_bar).performClick();
        Dialog comment = Screens.shownDialog();
        comment.findViewById(R.id.tv_send).performClick();
        assertTrue("an empty comment is not sent", comment.isShowing());
        // Lets a second pass so the app's click guard does not swallow the next send tap.
        Steps.nextTap();
        ((EditText) comment.findViewById(R.id.et_input)).setText("原装现货有，怎么联系？");
        comment.findViewById(R.id.tv_send).performClick();
        // The dialog closes once the send is done, and the comment then shows among the screen's
        // texts.
        waitFor(() -> !comment.isShowing());
        waitForTexts(detail, "原装现货有，怎么联系？");

        detail.findViewById(R.id.iv_head).performClick();
        Intent author = started();
        assertEquals(UserActivity.class.getName(), author.getComponent().getClassName());
        // The author of post 902 is user 3, passed as an int extra.
        assertEquals(3, author.getIntExtra("userId", 0));

        // a post that is gone: the bar and the menu do nothing
        Activity gone = Screens.open("cn.zaltalia.app.ui.circle.CircleDetailActivity?circleId=999999", 300);
        // Each tap on the missing post, and the menu tap after them, must return without an
        // exception; nothing else is checked.
        for (int id : new int[]{R.id.ll_praise, R.id.ll_collect, R.id.ll_comment_bar, R.id.ll_attention, R.id.iv_head}) {
            gone.findViewById(id).performClick();
        }
        gone.findViewById(R.id.nav_bar).findViewById(R.id.tv_right).performClick();
    }

    @Test
    public void commentsTakeLikesRepliesAndReports() {
        Activity detail = openPost();
        // Lets a second pass after the login so the click guard takes the comment-bar tap.
        Steps.nextTap();
        // A comment first, then its row's own flows.
        detail.findViewById(R.id.ll_comment_bar).performClick();
        Dialog first = Screens.shownDialog();
        ((EditText) first.findViewById(R.id.et_input)).setText("一周内能到货吗？");
        first.findViewById(R.id.tv_send).performClick();
        waitFor(() -> !first.isShowing());
        waitForTexts(detail, "一周内能到货吗？");

        RecyclerView comments = detail.findViewById(R.id.rv_comments);
        lastRow(comments).findViewById(R.id.ll_praise).performClick();
        // A fresh comment starts at zero likes, so one like must read 1.
        waitFor(() -> "1".equals(((TextView) lastRow(comments).findViewById(R.id.tv_praise)).getText().toString()));

        // Tapping a comment's content opens the reply dialog; the reply then shows as a line
        // ending in a full-width colon and the reply text.
        lastRow(comments).findViewById(R.id.ll_content).performClick();
        Dialog reply = Screens.shownDialog();
        ((EditText) reply.findViewById(R.id.et_input)).setText("可以");
        reply.findViewById(R.id.tv_send).performClick();
        waitFor(() -> !reply.isShowing());
        waitFor(() -> Screens.visibleTexts(detail).stream().anyMatch(t -> t.endsWith("：可以")));

        lastRow(comments).findViewById(R.id.iv_menu).performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.ll_report).performClick();
        Dialog reasons = Screens.shownDialog();
        RecyclerView list = reasons.findViewById(R.id.rv_list_items);
        // Lets the reasons list lay out its rows, because findViewHolderForAdapterPosition returns
        // null for a row that is not laid out.
        Screens.idle(300);
        // Picks the first reason; the report counts as done when the app toasts its success text.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitFor(() -> "举报成功".equals(Steps.toast()));
    }

    @Test
    public void recruitPostOpensTheChatAndIsReported() {
        // Logs in as 13800000003 and opens post 904 through its deep link.
        Steps.login(HostApp.server(), "13800000003");
        Activity detail = Screens.open("/circle/detail?circleId=904", 300);
        waitForTexts(detail, "招聘数控车床操作工2名，包吃住，月薪6000-8000。");
        detail.findViewById(R.id.btn_post_recruit).performClick();
        Intent chat = started();
        assertEquals(cn.zaltalia.app.ui.message.CustomP2PChatActivity.class.getName(), chat.getComponent().getClassName());
        // Here the peer id travels as a string extra, unlike the int userId passed to the author
        // screen.
        assertEquals("2", chat.getStringExtra("userId"));

        detail.findViewById(R.id.nav_bar).findViewById(R.id.tv_right).performClick();
        // The nav bar menu opens a dialog whose report item leads to a second dialog listing the
        // reasons.
        Steps.tap(Screens.shownDialog().getWindow().getDecorView(), "举报");
        Steps.tap(Screens.shownDialog().getWindow().getDecorView(), "广告营销");
        waitFor(() -> "举报成功".equals(Steps.toast()));
    }

    @Test
    public void picturesOpenFullScreenAndAVideoItsPreview() {
        Steps.login(HostApp.server(), "13800000001");
        Activity pictures = Screens.open("/circle/detail?circleId=902", 300);
        waitForTexts(pictures, "求购JST 2.54端子10万只，要求原装，交期一周内。");
        // The picture post opens its image full screen, while video post 905 opens the video
        // preview from the same view id.
        pictures.findViewById(R.id.cl_image).performClick();
        assertEquals(cn.zaltalia.app.ui.image.FullImageActivity.class.getName(), started().getComponent().getClassName());

        Activity video = Screens.open("/circle/detail?circleId=905", 300);
        waitForTexts(video, "SMT贴片产线调试视频分享。");
        video.findViewById(R.id.cl_image).performClick();
        Intent preview = started();
        assertEquals(cn.zaltalia.app.ui.video.PreviewVideoActivity.class.getName(), preview.getComponent().getClassName());
    }
}
