/*
 * Robolectric test that starts its own StubApiServer with an AppConfig that forces an upgrade. It
 * then checks that the application starts ConfigForceUpgradeActivity without the test opening any
 * screen, and that the dialog's button opens the server's download page. The server is created
 * once in @BeforeClass and stopped in @AfterClass through StubSession.stop.
 */
package cn.zaltalia.app.ui.config;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import cn.zaltalia.app.host.Screens;
import cn.zaltalia.app.ui.Steps;
import cn.zaltalia.app.ui.StubSession;
import stubserver.StubApiServer;

@RunWith(RobolectricTestRunner.class)
public class ConfigForceUpgradeActivityTest {
    private static StubApiServer server;

    /** A server whose AppConfig requires version 2.0.0 (this build is 1.0). */
    @BeforeClass
    public static void startServer() throws Exception {
        server = StubApiServer.start(0);
        // The server's store field and that object's db field are read by reflection, and
        // enums.AppConfig in that JSONObject is changed in place. All of this happens before
        // pointAppAt is called.
        Field store = StubApiServer.class.getDeclaredField("store");
        store.setAccessible(true);
        Field db = store.getType().getDeclaredField("db");
        db.setAccessible(true);
        JSONObject config = ((JSONObject) db.get(store.get(server))).getJSONObject("enums").getJSONObject("AppConfig");
        config.put("IsForceUpgrade", true);
        config.put("AppVer", "2.0.0");
        server.pointAppAt();
    }

    @AfterClass
    public static void stopServer() {
        StubSession.stop(server);
    }

    @Test
    public void anOlderVersionIsPromptedToDownloadTheNewOne() {
        // Nothing is opened here. The prompt is the intent the application starts by itself while
        // Screens.awaitStarted waits.
        Intent prompt = Screens.awaitStarted(RuntimeEnvironment.getApplication(), 5000);
        assertEquals(ConfigForceUpgradeActivity.class.getName(), prompt.getComponent().getClassName());
        Activity upgrade = Screens.start(prompt);
        Steps.tap(Screens.shownDialog().getWindow().getDecorView(), "立即更新");
        // Tapping "立即更新" must start an activity whose data is the server url followed by
        // "/home/appdownload".
        assertEquals(server.url() + "/home/appdownload", shadowOf(upgrade).getNextStartedActivity().getDataString());
    }
}
