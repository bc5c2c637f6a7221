/*
 * Robolectric tests drive the classify screens through Screens and Steps against the server of the
 * shared StubSession class rule, and judge each screen by the texts it shows. The first test
 * clicks a parent in the left list and checks that the right list changes to that parent's
 * children. It then taps a child and checks the product list that opens. The second test sorts one
 * class's products by price both ways. The third checks that clicking a parent on the
 * cloud-factory screen scrolls the group list to match the highlighted parent.
 */
package cn.zaltalia.app.ui.classify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import cn.zaltalia.app.R;
import cn.zaltalia.app.host.Screens;
import cn.zaltalia.app.ui.Steps;
import cn.zaltalia.app.ui.StubSession;

/** Product classes, the products of a class, and the cloud-factory classes. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class ClassifyTest {
    @ClassRule
    public static final StubSession stub = new StubSession();

    @Test
    public void classesShowTheChildrenOfTheChosenParent() throws Exception {
        Activity classify = Screens.open("cn.zaltalia.app.ui.classify.ClassifyActivity", 300);
        Steps.waitForTexts(classify, "齿轮");
        assertTrue(Screens.visibleTexts(classify).containsAll(Arrays.asList("机械配件", "电子元器件", "加工服务", "轴承")));

        RecyclerView parents = classify.findViewById(R.id.rv_list);
        // Adapter position 2 is the third parent. After its click, "钣金加工" must appear and "齿轮"
        // must disappear, so the right list can no longer hold the first parent's children.
        parents.findViewHolderForAdapterPosition(2).itemView.performClick();
        Steps.waitForTexts(classify, "钣金加工");
        Steps.waitFor(() -> !Screens.visibleTexts(classify).contains("齿轮"));

        // a child opens the products of its class, on the child's tab
        Steps.tap(classify.getWindow().getDecorView(), "铝件加工");
        // The activity taken from Steps.next() must show the child's class name, its products and
        // the "全部分类" tab together.
        Activity list = cn.zaltalia.app.ui.Steps.next();
        Steps.waitForTexts(list, "CNC加工", "全部分类", "铝件加工", "铝合金CNC精加工");
    }

    @Test
    public void productsOfAClassSortByPrice() throws Exception {
        // The class id 701 and its name are passed as query parameters in the string given to
        // Screens.open.
        Activity list = Screens.open("cn.zaltalia.app.ui.classify.ClassifyListActivity?productClassId=701&productClassName=机械配件", 300);
        Steps.waitForTexts(list, "深沟球轴承6205", "45号钢直齿轮");
        assertTrue(Screens.visibleTexts(list).containsAll(Arrays.asList("机械配件", "全部分类", "轴承", "齿轮")));

        // the price sort starts high to low, a second tap turns it round
        list.findViewById(R.id.ll_sort2).performClick();
        // before() needs both names visible and the first one earlier, so a list that is still
        // loading keeps the wait going instead of passing by accident.
        Steps.waitFor(() -> before(Screens.visibleTexts(list), "45号钢直齿轮", "深沟球轴承6205"));
        Steps.nextTap();
        list.findViewById(R.id.ll_sort2).performClick();
        // The second click on the same ll_sort2 must reverse the order that the first click
        // produced.
        Steps.waitFor(() -> before(Screens.visibleTexts(list), "深沟球轴承6205", "45号钢直齿轮"));
    }

    @Test
    public void cloudFactoryClassesKeepBothListsInStep() throws Exception {
        Activity classes = Screens.open("cn.zaltalia.app.ui.classify.ClassifyCloudFactoryActivity", 300);
        Steps.waitForTexts(classes, "CNC加工");
        assertTrue(Screens.visibleTexts(classes).containsAll(Arrays.asList("机械配件", "轴承", "连接器", "钣金加工")));
        java.util.ArrayList<android.view.View> third = new java.util.ArrayList<>(); // a third-level name fits on one line: an em per character
        classes.getWindow().getDecorView().findViewsWithText(third, "铝件加工", android.view.View.FIND_VIEWS_WITH_TEXT);
        android.widget.TextView name = (android.widget.TextView) third.get(0);
        // The content width (width minus total left and right padding) must be at least the
        // character count times the text size. For example, 4 characters at a text size of 42 need
        // 168 or more, so the name cannot wrap onto a second line.
        assertTrue(name.getWidth() - name.getTotalPaddingLeft() - name.getTotalPaddingRight() >= name.length() * name.getTextSize());

        RecyclerView parents = classes.findViewById(R.id.rv_list);
        RecyclerView groups = classes.findViewById(R.id.rv_c_list);
        // Position 1 is clicked. After the idle, the group list's first visible position must
        // equal the adapter position of the parent whose v_line marker is shown.
        parents.findViewHolderForAdapterPosition(1).itemView.performClick();
        Screens.idle(500);
        int first = ((LinearLayoutManager) groups.getLayoutManager()).findFirstVisibleItemPosition();
        // the highlighted parent is the group at the top of the right list
        assertEquals(first, selected(parents));
    }

    /**
     * Compares the first occurrence of each text, and returns false while either text is missing.
     */
    private static boolean before(List<String> texts, String a, String b) {
        return texts.contains(a) && texts.contains(b) && texts.indexOf(a) < texts.indexOf(b);
    }

    /**
     * Only the attached child views are scanned. It returns the adapter position of the first
     * child whose v_line is shown, or -1 if no child's v_line is shown.
     */
    private static int selected(RecyclerView parents) {
        for (int i = 0; i < parents.getChildCount(); i++) {
            if (parents.getChildAt(i).findViewById(R.id.v_line).isShown()) {
                return parents.getChildAdapterPosition(parents.getChildAt(i));
            }
        }
        return -1;
    }
}
