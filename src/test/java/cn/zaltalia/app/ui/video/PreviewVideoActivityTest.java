/*
 * Opens a circle post through the host's Screens helper, taps its image area, and checks that the
 * activity it starts gets the post's video URL, built on Hosts.api(). It then builds
 * PreviewVideoActivity from that same intent and checks that the player's title, back button and
 * fullscreen button are all GONE. Finally it takes the screen through its lifecycle.
 */
package cn.zaltalia.app.ui.video;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.api.Hosts;
import cn.zaltalia.app.R;
import cn.zaltalia.app.host.Screens;

@RunWith(RobolectricTestRunner.class)
public class PreviewVideoActivityTest {

    @Test
    public void aVideoShowsOnlyItsCoverAndPlayControlThroughTheActivitysLife() {
        Activity post = Screens.open("/circle/detail?circleId=905", 1000); // a circle post with a video
        post.findViewById(R.id.cl_image).performClick();
        // awaitStarted polls up to 3000 ms and returns null if nothing started, so a missing
        // launch surfaces at the next line.
        Intent intent = Screens.awaitStarted(RuntimeEnvironment.getApplication(), 3000);
        assertEquals(Hosts.api() + "/static/v905.mp4", intent.getStringExtra(PreviewVideoActivity.EXTRA_VIDEO_URL));
        // Using the captured intent gives the activity exactly the extras the post screen sent,
        // and setup() runs create, start and resume.
        ActivityController<PreviewVideoActivity> screen = Robolectric.buildActivity(PreviewVideoActivity.class, intent).setup();
        StandardGSYVideoPlayer player = screen.get().findViewById(R.id.video_player);
        assertEquals(View.GONE, player.getTitleTextView().getVisibility());
        assertEquals(View.GONE, player.getBackButton().getVisibility());
        assertEquals(View.GONE, player.getFullscreenButton().getVisibility());
        // Pausing again after resume, then stopping and destroying, runs the player's lifecycle
        // callbacks in device order. The test fails if any of them throws.
        screen.pause().resume().pause().stop().destroy();
    }
}
