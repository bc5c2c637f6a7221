/*
 * Checks the settings screen: the cache size and its clearing, the version check, and logging out,
 * then that the recommend switch on the user info page keeps its state across visits. Each test
 * logs in on the host app's server first, and the rule from Steps.leavesNoSession wraps every
 * test.
 */
package cn.zaltalia.app.ui.setting;

import static org.junit.Assert.assertEquals;

import static cn.zaltalia.app.ui.Steps.started;
import static cn.zaltalia.app.ui.Steps.toastShown;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.util.KeyValueStore;
import cn.zaltalia.app.MainActivity;
import cn.zaltalia.app.R;
import cn.zaltalia.app.host.HostApp;
import cn.zaltalia.app.host.Screens;
import cn.zaltalia.app.ui.Steps;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    @Rule
    public final TestRule session = Steps.leavesNoSession();


    @Test
    public void settingsClearTheCacheCheckTheVersionAndLogOut() throws IOException {
        Steps.login(HostApp.server(), "13800000001");
        // Writing 2 * 1024 * 1024 bytes makes the shown size predictable: the label reads 2.00MB,
        // so it divides the bytes by 1024 twice and shows two decimals.
        try (FileOutputStream out = new FileOutputStream(new File(RuntimeEnvironment.getApplication().getCacheDir(), "pic.bin"))) {
            out.write(new byte[2 * 1024 * 1024]);
        }
        Activity setting = Screens.open("cn.zaltalia.app.ui.setting.SettingActivity", 300);
        TextView size = setting.findViewById(R.id.tv_clear);
        assertEquals("2.00MB", size.getText().toString());
        setting.findViewById(R.id.ll_clear).performClick();
        Screens.shownDialog().findViewById(R.id.confirm).performClick();
        // The same TextView reads 0.00MB after the confirm, so clearing also refreshes the label.
        assertEquals("0.00MB", size.getText().toString());

        // The server's AppVer is the installed version.
        setting.findViewById(R.id.ll_update).performClick();
        assertEquals("已是最新版本", Steps.toast());

        setting.findViewById(R.id.ll_logout).performClick();
        Screens.shownDialog().findViewById(R.id.confirm).performClick();
        toastShown(setting, "已退出登录");
        // The default "x" makes this assert tell a stored empty token apart from a missing key;
        // logging out leaves the empty string.
        assertEquals("", KeyValueStore.getString("token", "x"));
        Intent home = started();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(0, home.getIntExtra("tab", -1));
    }

    @Test
    public void recommendSwitchIsKept() {
        Steps.login(HostApp.server(), "13800000001");
        Activity info = Screens.open("/setting/user/info", 300);
        android.widget.CompoundButton recommend = info.findViewById(R.id.switch_recommend);
        // The switch starts on for this account. One click turns it off, and a fresh visit must
        // show it off, so the change was saved and not just flipped on screen.
        assertEquals(true, recommend.isChecked());
        recommend.performClick();
        android.widget.CompoundButton again = Screens.open("/setting/user/info", 300).findViewById(R.id.switch_recommend);
        assertEquals(false, again.isChecked());
    }
}
