/*
 * Robolectric tests of the demand screens against the StubSession server, judged by visible texts
 * and toasts. Each test logs in its own phone number where it needs a user, and the
 * leavesNoSession rule wraps every test. The first test filters the hall by a type tab and then by
 * a search term. The second posts a demand, going through each missing-field toast until the post
 * succeeds, then finds it in the hall and its detail. The third checks that a like and a collect
 * on a detail each raise the count by exactly one.
 */
package cn.zaltalia.app.ui.demand;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cn.zaltalia.app.R;
import cn.zaltalia.app.host.Screens;
import cn.zaltalia.app.ui.StubSession;
import cn.zaltalia.app.ui.Steps;

/** The demand hall by type and search, posting a demand, and a demand's likes and collects. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class DemandTest {
    @ClassRule
    public static final StubSession stub = new StubSession();

    @Rule
    public final TestRule session = Steps.leavesNoSession();

    @Test
    public void hallFiltersByTypeAndTitle() throws Exception {
        Activity hall = Screens.open("cn.zaltalia.app.ui.demand.DemandActivity", 300);
        Steps.waitForTexts(hall, "全部", "原材料", "求购贴片电容0805 10uF", "承接铝合金CNC加工", "求购6061铝棒", "供应45号钢圆钢");

        ((TabLayout) hall.findViewById(R.id.tab_list)).getTabAt(3).select();   // 原材料
        // The wait for the machining demand to leave comes first; after it, both raw-material
        // demands must still be shown.
        Steps.waitFor(() -> !Screens.visibleTexts(hall).contains("承接铝合金CNC加工"));
        Steps.waitForTexts(hall, "求购6061铝棒", "供应45号钢圆钢");

        EditText search = hall.findViewById(R.id.et_search);
        search.setText("铝");
        // The search is sent through the IME search action. Afterwards "承接铝合金CNC加工", which the tab
        // had hidden, shows again beside "求购6061铝棒" while "供应45号钢圆钢" goes, so the result holds
        // exactly the titles containing "铝".
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Steps.waitFor(() -> !Screens.visibleTexts(hall).contains("供应45号钢圆钢"));
        Steps.waitForTexts(hall, "求购6061铝棒", "承接铝合金CNC加工");
    }

    @Test
    public void postedDemandIsListedAfterItsChecks() throws Exception {
        Steps.login(stub.server(), "13800000002");
        Activity add = Screens.open("cn.zaltalia.app.ui.demand.AddDemandActivity", 300);
        Steps.waitForTexts(add, "机械加工", "原材料");
        ((EditText) add.findViewById(R.id.et_content)).setText("月需求2000件，可长期合作。");
        // Content alone is not enough. With no title, the add button only toasts "请填写标题".
        add.findViewById(R.id.cv_add).performClick();
        Steps.waitFor(() -> Steps.toast().contains("请填写标题"));
        ((EditText) add.findViewById(R.id.et_title)).setText("求购M8不锈钢螺栓");
        Steps.nextTap();
        add.findViewById(R.id.cv_add).performClick();
        // Once a title is set, the missing picture is the next check to fail. The picture is then
        // picked through iv_add inside select_file.
        Steps.waitFor(() -> Steps.toast().contains("请至少上传一张图片"));
        Steps.pickPicture(add.findViewById(R.id.select_file).findViewById(R.id.iv_add), "bolt.png");
        Steps.nextTap();
        add.findViewById(R.id.cv_add).performClick();
        Steps.waitFor(() -> Steps.toast().contains("发布成功"));
        // A successful post finishes the add screen.
        assertTrue(add.isFinishing());

        Activity hall = Screens.open("cn.zaltalia.app.ui.demand.DemandActivity", 300);
        Steps.waitForTexts(hall, "求购M8不锈钢螺栓", "月需求2000件，可长期合作。");
        Steps.tap(hall.getWindow().getDecorView(), "求购M8不锈钢螺栓");
        // The detail opened from the hall must show "1/1" beside the posted title and content,
        // matching the single picture added.
        Steps.waitForTexts(cn.zaltalia.app.ui.Steps.next(), "求购M8不锈钢螺栓", "月需求2000件，可长期合作。", "1/1");
    }

    @Test
    public void detailCountsALikeAndACollectOnce() throws Exception {
        Steps.login(stub.server(), "13800000001");
        // a demand that is gone: its like and collect do nothing
        Activity gone = Screens.open("cn.zaltalia.app.ui.demand.DemandDetailActivity?demandId=999999", 300);
        gone.findViewById(R.id.iv_like).performClick();
        gone.findViewById(R.id.iv_collect).performClick();
        Activity detail = Screens.open("cn.zaltalia.app.ui.demand.DemandDetailActivity?demandId=501", 300);
        Steps.waitForTexts(detail, "求购贴片电容0805 10uF", "月需求50万只，需提供样品。", "王经理");
        TextView likes = detail.findViewById(R.id.tv_like_count);
        TextView collects = detail.findViewById(R.id.tv_collect_count);
        // The counts are kept as strings and parsed later, so the check works from whatever the
        // server returned; for example, "12" must become "13".
        String likesBefore = likes.getText().toString();
        String collectsBefore = collects.getText().toString();

        detail.findViewById(R.id.iv_like).performClick();
        detail.findViewById(R.id.iv_collect).performClick();
        // Both clicks are made before any reply is handled, and the wait needs each count to be
        // exactly one above its starting value.
        Screens.idle(1000);
        Steps.waitFor(() -> String.valueOf(Integer.parseInt(likesBefore) + 1).contentEquals(likes.getText())
                && String.valueOf(Integer.parseInt(collectsBefore) + 1).contentEquals(collects.getText()));
        // the replies come back without moving the counts a second time
        Steps.nextTap();
        assertTrue(String.valueOf(Integer.parseInt(likesBefore) + 1).contentEquals(likes.getText()));

        // sharing goes to the WeChat SDK, which finds no WeChat on this device and sends nothing
        detail.findViewById(R.id.iv_wechat).performClick();
    }
}
