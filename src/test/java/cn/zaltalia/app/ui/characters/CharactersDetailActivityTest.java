/*
 * Opens two people's detail screens by deep link and checks each name together with its labels.
 */
package cn.zaltalia.app.ui.characters;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


import cn.zaltalia.app.host.Screens;
import cn.zaltalia.app.ui.Steps;

@RunWith(RobolectricTestRunner.class)
public class CharactersDetailActivityTest {

    @Test
    public void aPersonShowsNameAndLabels() throws Exception {
        String detail = "/characters/detail?leaderId="; // as a deep link opens it
        // The labels arrive joined by a newline in one text, so two labels read as a single entry.
        assertTrue(Steps.await(Screens.open(detail + 1, 500), t -> t.contains("张明")).contains("园区主任\n高级工程师"));
        assertTrue(Steps.await(Screens.open(detail + 2, 500), t -> t.contains("陈静")).contains("副主任"));
    }
}
