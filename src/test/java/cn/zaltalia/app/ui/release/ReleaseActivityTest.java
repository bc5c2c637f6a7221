/*
 * Publishes posts through the release screen, then follows each post to the list where it appears
 * and opens it. The first test uses the host app's server and visits /release/index twice, to show
 * that a back press confirmed in a dialog keeps a draft. The other two tests start their own
 * server with StubSession.start and stop it in finally, so their posts stay out of the other
 * tests' lists. Every test logs in first, and the rule from Steps.leavesNoSession wraps each one.
 * Dialog rows are tapped only after Screens.settle, and Steps.nextTap comes before a tap that
 * closely follows an earlier one.
 */
package cn.zaltalia.app.ui.release;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static cn.zaltalia.app.ui.Steps.next;
import static cn.zaltalia.app.ui.Steps.started;
import static cn.zaltalia.app.ui.Steps.waitForTexts;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import cn.zaltalia.app.MainActivity;
import cn.zaltalia.app.R;
import cn.zaltalia.app.host.HostApp;
import cn.zaltalia.app.host.Screens;
import cn.zaltalia.app.ui.Steps;
import cn.zaltalia.app.ui.Steps;
import cn.zaltalia.app.ui.StubSession;

@RunWith(RobolectricTestRunner.class)
public class ReleaseActivityTest {
    @Rule
    public final TestRule session = Steps.leavesNoSession();

    /**
     * One text serves both the draft check and the listing check, so what the circle page shows is
     * exactly what was typed before the draft was saved.
     */
    private static final String TEXT = "新到一批伺服电机，欢迎咨询。";

    @Test
    public void postKeepsItsDraftThenIsPublishedListedAndOpened() {
        Steps.login(HostApp.server(), "13800000003");
        // The region the release screen shows comes from this call; the waits for 湖北省 随州市 曾都区
        // below rely on it.
        Steps.deviceInSuizhou();

        // The first visit passes one picture in mediaList. The second visit passes nothing, so any
        // content it shows has to come from the saved draft.
        ARouter.getInstance().build("/release/index").withSerializable("mediaList", new ArrayList<>(List.of(Steps.picture("picked.png")))).navigation();
        Activity release = next();
        waitForTexts(release, "湖北省 随州市 曾都区");
        assertFalse("an empty post can't be sent", release.findViewById(R.id.btn_send).isEnabled());
        ((EditText) release.findViewById(R.id.et_content)).setText(TEXT);

        // Back keeps a draft; the next visit restores it.
        release.onBackPressed();
        // Confirming the back dialog is the step that keeps the draft; the assert after the next
        // navigation checks that the text came back.
        Screens.shownDialog().findViewById(R.id.confirm).performClick();
        ARouter.getInstance().build("/release/index").navigation();
        Activity again = next();
        assertEquals(TEXT, ((EditText) again.findViewById(R.id.et_content)).getText().toString());
        waitForTexts(again, "湖北省 随州市 曾都区");
        // Sending must end on MainActivity at tab 0. The extra is read with -1 as its default, so
        // a missing extra fails the assert.
        again.findViewById(R.id.btn_send).performClick();
        Steps.toastShown(again, "发布成功");
        Intent home = started();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(0, home.getIntExtra("tab", -1));

        // The circle page lists it first, and it opens there.
        Activity circle = Screens.open("cn.zaltalia.app.ui.home.circle.CircleActivity", 500);
        waitForTexts(circle, TEXT);
        RecyclerView list = circle.findViewById(R.id.rv_circle);
        // Position 0 is clicked because the newest post is expected at the top of the list.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitForTexts(next(), TEXT);
    }

    /** A recruit post from the hire screen: a job template, a class and a picked region; listed under its class. */
    @Test
    public void recruitFromTheHireScreenTakesTemplateClassAndPickedRegion() throws Exception {
        // Its own server: the posts it publishes stay out of the other tests' lists.
        stubserver.StubApiServer server = StubSession.start();
        // Stopping the server in finally shuts it down even when an assert fails.
        try {
            Steps.login(server, "13800000002");
            Activity hire = Screens.open("/hire/index", 300);
            hire.findViewById(R.id.btn_add).performClick();
            Activity release = next();
            waitForTexts(release, "发招聘");

            release.findViewById(R.id.tv_template).performClick();
            android.app.Dialog template = Screens.shownDialog();
            Screens.settle();
            // picks[i][0] is tapped in the dialog that row i opens, so the three question rows get
            // the job, the experience and the salary, in that order.
            String[][] picks = {{"数控操作工"}, {"1-3年"}, {"6000-8000元"}};
            int[] rows = {R.id.ll_q1, R.id.ll_q2, R.id.ll_q3};
            for (int i = 0; i < 3; i++) {
                template.findViewById(rows[i]).performClick();
                Steps.tap(Screens.shownDialog().getWindow().getDecorView(), picks[i][0]);
            }
            // Generating and confirming writes the three answers into the content as three
            // labelled lines, which the startsWith check reads in order.
            template.findViewById(R.id.btn_generate).performClick();
            template.findViewById(R.id.btn_confirm).performClick();
            EditText content = release.findViewById(R.id.et_content);
            assertTrue(content.getText().toString().startsWith("招聘岗位：数控操作工\n经验要求：1-3年\n薪资范围：6000-8000元"));

            release.findViewById(R.id.ll_circle_class).performClick();
            Steps.tap(Screens.shownDialog().getWindow().getDecorView(), "机械加工");
            // The picture is attached through the add button inside the select_file area.
            Steps.pickPicture(release.findViewById(R.id.select_file).findViewById(R.id.iv_add), "job.png");

            // No region yet (no location permission): refused.
            release.findViewById(R.id.btn_send).performClick();
            // The region is still empty because deviceInSuizhou isn't called in this test, so the
            // send is refused with a toast asking for a location.
            Steps.waitFor(() -> "请选择位置".equals(Steps.toast()));
            release.findViewById(R.id.ll_location).performClick();
            android.app.Dialog region = Screens.shownDialog();
            Screens.settle();
            // Province, city and district are tapped in order, with a settle after each so the
            // next level's list is showing before it is tapped.
            for (String place : new String[]{"广东省", "深圳市", "南山区"}) {
                Steps.tap(region.getWindow().getDecorView(), place);
                Screens.settle();
            }
            region.findViewById(R.id.tv_sure).performClick();
            waitForTexts(release, "广东省 深圳市 南山区");
            // Called before the second send, which closely follows the refused one.
            Steps.nextTap();
            release.findViewById(R.id.btn_send).performClick();
            Steps.toastShown(release, "发布成功");

            Activity circle = Screens.open("/circle/index", 500);
            com.google.android.material.tabs.TabLayout tabs = circle.findViewById(R.id.tab_tag_view);
            // The third tab (index 2) is selected only after all five tabs exist, and the recruit
            // post is expected under it.
            Steps.waitFor(() -> tabs.getTabCount() == 5);
            tabs.getTabAt(2).select();
            Steps.waitFor(() -> Screens.visibleTexts(circle).stream().anyMatch(t -> t.startsWith("招聘岗位：数控操作工")));
        } finally {
            StubSession.stop(server);
        }
    }

    /** An idle post (type 3) with a video and a price: the video is uploaded, and the post's detail shows both. */
    @Test
    public void idleWithAVideoAndAPriceIsPublished() throws Exception {
        // Its own server: the posts it publishes stay out of the other tests' lists.
        stubserver.StubApiServer server = StubSession.start();
        try {
            Steps.login(server, "13800000003");
            Steps.deviceInSuizhou();
            Application app = RuntimeEnvironment.getApplication();
            // A 4096-byte file of zeros in the cache directory is the clip. LocalMedia gets only
            // its path, name and the video/mp4 type.
            java.io.File clip = new java.io.File(app.getCacheDir(), "clip.mp4");
            java.nio.file.Files.write(clip.toPath(), new byte[4096]);
            com.luck.picture.lib.entity.LocalMedia video = com.luck.picture.lib.entity.LocalMedia.create();
            video.setPath(clip.getPath());
            video.setRealPath(clip.getPath());
            video.setFileName(clip.getName());
            video.setMimeType("video/mp4");

            // type 3 opens the idle form, whose 发闲置 header and expected-price field the next lines
            // check and fill.
            ARouter.getInstance().build("/release/index").withInt("type", 3).withSerializable("mediaList", new ArrayList<>(List.of(video))).navigation();
            Activity release = next();
            waitForTexts(release, "湖北省 随州市 曾都区");
            assertTrue(Screens.visibleTexts(release).contains("发闲置"));
            ((EditText) release.findViewById(R.id.et_content)).setText("九成新台钻出售，可试机。");
            ((EditText) release.findViewById(R.id.et_expected_price)).setText("1200");
            release.findViewById(R.id.btn_send).performClick();
            Steps.toastShown(release, "发布成功");

            Activity circle = Screens.open("/circle/index", 500);
            waitForTexts(circle, "九成新台钻出售，可试机。");
            ((RecyclerView) circle.findViewById(R.id.rv_circle)).findViewHolderForAdapterPosition(0).itemView.performClick();
            Activity detail = next();
            // The detail shows the 1200 typed as the price, with a currency sign in front.
            waitForTexts(detail, "￥1200");
            // Clicking the media area must start the video preview screen, so the post kept its
            // video.
            detail.findViewById(R.id.cl_image).performClick();
            assertEquals("cn.zaltalia.app.ui.video.PreviewVideoActivity", started().getComponent().getClassName());
        } finally {
            StubSession.stop(server);
        }
    }
}
