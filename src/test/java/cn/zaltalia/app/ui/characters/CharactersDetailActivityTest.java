package cn.zaltalia.app.ui.characters;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import cn.zaltalia.app.host.Screens;

@RunWith(RobolectricTestRunner.class)
public class CharactersDetailActivityTest {

    @Test
    public void aPersonShowsNameAndLabels() {
        String detail = "cn.zaltalia.app.ui.characters.CharactersDetailActivity?leaderId=";
        assertTrue(Screens.visibleTexts(Screens.open(detail + 1, 1000)).containsAll(List.of("张明", "园区主任\n高级工程师")));
        assertTrue(Screens.visibleTexts(Screens.open(detail + 2, 1000)).containsAll(List.of("陈静", "副主任")));
    }
}
