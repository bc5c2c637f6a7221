package cn.zaltalia.app.debug;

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
import cn.zaltalia.app.ui.StubSession;
import stubserver.StubApiServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DebugShots {
    private static StubApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubSession.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void shots() throws Exception {
        if (!System.getProperty("login", "").isEmpty()) {
            StubSession.login(server, System.getProperty("login"));
        }
        int i = 0;
        for (String target : System.getProperty("targets", "").split(",")) {
            Activity a = Screens.open(target, 2000);
            Screens.idle(2000);
            File png = Screens.screenshot(a, new File("target/screenshots/debug" + (i++) + ".png"));
            System.out.println("SCREEN " + target + " -> " + png);
            for (String t : Screens.visibleTexts(a)) System.out.println("   " + t);
        }
    }
}
