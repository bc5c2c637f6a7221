package scratch;

import android.app.Activity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import cn.zaltalia.app.host.Screens;
import stubserver.StubApiServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ScratchTry {
    static StubApiServer server;

    @BeforeClass
    public static void up() throws Exception {
        server = StubApiServer.start(0);
        server.pointAppAt();
    }

    @AfterClass
    public static void down() {
        server.stop();
    }

    @Test
    public void run() throws Exception {
        long wait = Long.parseLong(System.getProperty("wait", "1500"));
        int i = 0;
        for (String target : System.getProperty("start", "").split(",")) {
            try {
                Activity top = Screens.open(target, wait);
                Screens.screenshot(top, new File("target/screenshots/scratch" + (i++) + ".png"));
                System.out.println("screen: " + top.getClass().getName());
                for (String text : Screens.visibleTexts(top)) {
                    System.out.println("  " + text);
                }
            } catch (Throwable t) {
                System.out.println("FAILED " + target + ": " + t);
                t.printStackTrace(System.out);
            }
        }
    }
}
