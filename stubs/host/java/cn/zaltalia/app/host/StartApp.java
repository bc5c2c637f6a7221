package cn.zaltalia.app.host;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The start command (see README): runs the app under Robolectric, App then the manifest's
 * launcher activity, or, given -Dstart=<route or activity class>, opens that from the running
 * app. Saves a PNG of the screen (-Dshot=..., default target/screenshots/start.png) and prints
 * the screen's visible texts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        String target = System.getProperty("start", "");
        long wait = Long.parseLong(System.getProperty("wait", "1500"));
        Activity top = target.isEmpty() ? Screens.launch(wait) : Screens.open(target, wait);
        File png = Screens.screenshot(top, new File(System.getProperty("shot", "target/screenshots/start.png")));
        System.out.println("screen: " + top.getClass().getName());
        for (String text : Screens.visibleTexts(top)) {
            System.out.println("  " + text);
        }
        System.out.println("picture: " + png.getAbsolutePath());
    }
}
