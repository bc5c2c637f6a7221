/*
 * Drives the publish entry of the main screen end to end: a logged-in user taps it, picks the
 * first dialog choice, gets through the media permission request and the gallery, and lands on the
 * release screen with the picked media. Steps.started takes recorded screen starts one at a time
 * and in order, so the permission request must be taken before the gallery start can be checked.
 */
package cn.zaltalia.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import static cn.zaltalia.app.ui.Steps.started;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.luck.picture.lib.config.SelectorProviders;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import cn.zaltalia.app.host.HostApp;
import cn.zaltalia.app.host.Screens;
import cn.zaltalia.app.ui.Steps;
import cn.zaltalia.app.ui.release.ReleaseActivity;

@RunWith(RobolectricTestRunner.class)
public class MainPublishTest {
    /**
     * Closes the loading dialog and toast and logs out after the test, since login state lives in
     * statics that outlive it.
     */
    @Rule
    public final TestRule session = Steps.leavesNoSession();


    @Test
    public void publishEntryAsksForMediaThenOpensThePublishScreenWithIt() {
        Steps.login(HostApp.server(), "13800000003");
        MainActivity main = (MainActivity) Screens.open("cn.zaltalia.app.MainActivity", 300);
        main.findViewById(R.id.main_publish).performClick();
        ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Taps row 0 of the choice dialog, passing a row view built by its adapter as the clicked
        // view.
        choices.performItemClick(choices.getAdapter().getView(0, null, choices), 0, 0);

        String[] media = {Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA};
        assertArrayEquals(media, shadowOf(main).getLastRequestedPermission().requestedPermissions);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, started().getAction());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(media);
        // The result is handed to the screen directly, with request code 9 and both permissions
        // granted, as the system would do after its dialog.
        main.onRequestPermissionsResult(9, media, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals("com.luck.picture.lib.basic.PictureSelectorSupporterActivity", started().getComponent().getClassName());

        // The gallery hands back the picked picture.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(new ArrayList<>(List.of(Steps.picture("picked.png"))));
        // The gallery's result listener leads straight to the release screen, whose mediaList
        // extra must carry the one picked picture.
        Intent release = started();
        assertEquals(ReleaseActivity.class.getName(), release.getComponent().getClassName());
        assertEquals(1, ((ArrayList<?>) release.getSerializableExtra("mediaList")).size());
    }
}
