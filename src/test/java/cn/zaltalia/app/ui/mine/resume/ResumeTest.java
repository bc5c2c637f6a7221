/*
 * Robolectric tests of the online resume on a 360dp by 2000dp screen. One test saves basic info,
 * job wishes and a self-introduction, each on its own page, then reads them back on
 * OnlineResumeActivity and on the basic page again. Other tests check the sent-resume list for
 * each user, a failed save, and a picker dialog that outlives a recreate. A class-level stub
 * session serves all tests, and a session rule wraps each one. Pickers are driven through
 * Screens.shownDialog and Steps.dragWheel, with waits so each dialog and each saved value is in
 * place before the next step.
 */
package cn.zaltalia.app.ui.mine.resume;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import cn.zaltalia.app.R;
import cn.zaltalia.app.host.Screens;
import cn.zaltalia.app.ui.StubSession;
import cn.zaltalia.app.ui.Steps;

/** The online resume: each section saved on its page shows on the resume; sent resumes list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class ResumeTest {
    @ClassRule
    public static final StubSession stub = new StubSession();

    @Rule
    public final TestRule session = Steps.leavesNoSession();

    @Test
    public void savedSectionsShowOnTheResume() throws Exception {
        Steps.login(stub.server(), "13800000001");
        Activity resume = Screens.open("cn.zaltalia.app.ui.mine.resume.OnlineResumeActivity", 300);
        // Waits for ll_info_add to be shown, so the resume has loaded before the basic page opens.
        Steps.waitFor(() -> resume.findViewById(R.id.ll_info_add).isShown());

        // basic info: a blank name is refused; avatar from the gallery, uploaded; education chosen
        Activity basic = Screens.open("cn.zaltalia.app.ui.mine.resume.BasicActivity", 300);
        // A save with an empty name is refused with a toast.
        basic.findViewById(R.id.btn_save).performClick();
        Steps.waitFor(() -> Steps.toast().contains("姓名不能为空"));
        ((EditText) basic.findViewById(R.id.et_name)).setText("张三");
        ((EditText) basic.findViewById(R.id.et_email)).setText("zhang@example.com");
        ((EditText) basic.findViewById(R.id.et_phone)).setText("13800000001");
        // Granting storage and camera beforehand lets the picture pick go ahead without a
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        Steps.pickPicture(basic.findViewById(R.id.iv_head), "head.png");
        Steps.waitFor(() -> Screens.shownDialog() == null);   // the avatar upload has finished
        basic.findViewById(R.id.tv_edu).performClick();
        Screens.idle(300);
        Dialog edu = Screens.shownDialog();
        // Three wheel steps down the education list give the value checked on the basic page
        // below.
        Steps.dragWheel(edu.findViewById(R.id.wv1), 3);
        Screens.idle(500);
        edu.findViewById(R.id.tv_sure).performClick();
        Steps.waitForTexts(basic, "本科");
        // Called before each save click that follows an earlier tap, as with the repeated saves
        // further down.
        Steps.nextTap();
        basic.findViewById(R.id.btn_save).performClick();
        Steps.waitFor(() -> Steps.toast().contains("保存成功"));

        // job wishes: the same salary at both ends is refused, then a range is saved
        Activity will = Screens.open("cn.zaltalia.app.ui.mine.resume.JobWillActivity", 300);
        will.findViewById(R.id.tv_position).performClick();
        Screens.idle(300);
        Dialog position = Screens.shownDialog();
        // One step down the position wheel gives the position the finished resume shows.
        Steps.dragWheel(position.findViewById(R.id.wv1), 1);
        Screens.idle(500);
        position.findViewById(R.id.tv_sure).performClick();
        will.findViewById(R.id.tv_salary).performClick();
        Screens.idle(300);
        Dialog salary = Screens.shownDialog();
        // Confirming the salary picker untouched leaves the same value at both ends, which the
        // save rejects once a place is chosen.
        salary.findViewById(R.id.tv_sure).performClick();
        // a resume with no workplace yet is refused until one is picked
        will.findViewById(R.id.btn_save).performClick();
        // The missing place is reported before the salary check.
        Steps.waitFor(() -> Steps.toast().contains("请选择期望工作地点"));
        will.findViewById(R.id.tv_place).performClick();
        Dialog place = Screens.shownDialog();
        Screens.settle();
        for (String name : new String[]{"广东省", "深圳市", "南山区"}) {
            // Province, city and district are tapped in order, with a settle after each so the
            // next level has loaded. The field then shows province and district.
            Steps.tap(place.getWindow().getDecorView(), name);
            Screens.settle();
        }
        place.findViewById(R.id.tv_sure).performClick();
        Steps.waitForTexts(will, "广东省 南山区");
        Steps.nextTap();
        will.findViewById(R.id.btn_save).performClick();
        Steps.waitFor(() -> Steps.toast().contains("起始月薪必须小于结束月薪"));
        Steps.nextTap();
        will.findViewById(R.id.tv_salary).performClick();
        Screens.idle(300);
        salary = Screens.shownDialog();
        // Two steps on the upper wheel give the range 3000-8000 shown on the resume.
        Steps.dragWheel(salary.findViewById(R.id.wv2), 2);
        Screens.idle(500);
        salary.findViewById(R.id.tv_sure).performClick();
        Steps.nextTap();
        will.findViewById(R.id.btn_save).performClick();
        Steps.waitFor(() -> Steps.toast().contains("保存成功"));

        Activity self = Screens.open("cn.zaltalia.app.ui.mine.resume.SelfIntrActivity", 300);
        ((EditText) self.findViewById(R.id.et_content)).setText("五年数控车床操作经验");
        self.findViewById(R.id.btn_submit).performClick();
        Steps.waitFor(() -> Steps.toast().contains("保存成功"));

        Activity saved = Screens.open("cn.zaltalia.app.ui.mine.resume.OnlineResumeActivity", 300);
        Steps.waitForTexts(saved, "张三", "zhang@example.com", "数控操作工", "3000-8000", "五年数控车床操作经验");
        // the education chosen comes back on the basic page, and saving it again keeps it
        Activity again = Screens.open("/resume/basic", 300);
        Steps.waitForTexts(again, "张三", "本科");
        Steps.nextTap();
        again.findViewById(R.id.btn_save).performClick();
        Steps.waitFor(() -> Steps.toast().contains("保存成功"));
        Steps.waitForTexts(Screens.open("/resume/basic", 300), "张三", "本科");
    }

    @Test
    public void sentResumesAreListed() throws Exception {
        Steps.login(stub.server(), "13800000001");
        Activity sent = Screens.open("cn.zaltalia.app.ui.mine.resume.MyDeliverActivity", 300);
        Steps.waitForTexts(sent, "招聘数控车床操作工2名，包吃住，月薪6000-8000。");
        assertTrue(Screens.visibleTexts(sent).contains("发布于2024-05-06 14:00:00"));
        // The list shows only this user's posts.
        assertFalse(Screens.visibleTexts(sent).contains("招聘五轴加工中心编程员1名，月薪9000-12000。"));
        // another user sees only theirs
        Steps.login(stub.server(), "13800000003");
        Activity theirs = Screens.open("cn.zaltalia.app.ui.mine.resume.MyDeliverActivity", 300);
        Steps.waitForTexts(theirs, "招聘五轴加工中心编程员1名，月薪9000-12000。");
        assertFalse(Screens.visibleTexts(theirs).contains("招聘数控车床操作工2名，包吃住，月薪6000-8000。"));
    }

    /** A save that fails says so; a picker left open outlives its screen being re-created. */
    @Test
    public void failedSaveSaysSoAndAnOpenPickerOutlivesARecreate() throws Exception {
        Steps.login(stub.server(), "13800000001");
        Activity self = Screens.open("cn.zaltalia.app.ui.mine.resume.SelfIntrActivity", 300);
        ((EditText) self.findViewById(R.id.et_content)).setText("五年数控车床操作经验");
        try {
            // Cuts the network so the save fails and shows a failure toast.
            Steps.networkDown();
            self.findViewById(R.id.btn_submit).performClick();
            Steps.waitFor(() -> Steps.toast().contains("保存失败"));
        } finally {
            // Restores the network even when the wait above fails.
            stub.server().pointAppAt();
        }

        org.robolectric.android.controller.ActivityController<BasicActivity> basic =
                org.robolectric.Robolectric.buildActivity(BasicActivity.class).setup();
        Screens.settle();
        basic.get().findViewById(R.id.tv_edu).performClick();
        Screens.idle(300);
        // Recreating the page while the education picker is open still leaves a shown dialog whose
        // cancel button works.
        basic.recreate();
        Screens.idle(300);
        Screens.shownDialog().findViewById(R.id.tv_cancel).performClick();
        Screens.idle(300);
        // Tears the page down in order, so no screen is left running after the test.
        basic.pause().stop().destroy();
    }
}
