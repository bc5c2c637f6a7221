package cn.zaltalia.app.ui.home.unused;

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
public class ScratchTest {
    private static StubApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubApiServer.start(0);
        server.pointAppAt();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void look() throws Exception {
        String login = System.getProperty("login", "");
        if (!login.isEmpty()) {
            cn.zaltalia.app.ui.AreaTestSupport.login(server, login);
        }
        int i = 0;
        for (String target : System.getProperty("start", "").split(";")) {
            Activity top = Screens.open(target, 2500);
            Screens.screenshot(top, new File("target/screenshots/scratch" + (i++) + ".png"));
            System.out.println("screen: " + top.getClass().getName());
            for (String text : Screens.visibleTexts(top)) {
                System.out.println("  " + text);
            }
        }
    }
}
