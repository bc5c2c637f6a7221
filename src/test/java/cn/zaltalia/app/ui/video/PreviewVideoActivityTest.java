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
        String base = Hosts.api() + "/static/";
        PreviewVideoActivity.open(Robolectric.buildActivity(Activity.class).setup().get(), base + "c1.mp4", base + "c1.png");
        Intent intent = Screens.awaitStarted(RuntimeEnvironment.getApplication(), 3000); // as a circle post opens it
        ActivityController<PreviewVideoActivity> screen = Robolectric.buildActivity(PreviewVideoActivity.class, intent).setup();
        StandardGSYVideoPlayer player = screen.get().findViewById(R.id.video_player);
        assertEquals(View.GONE, player.getTitleTextView().getVisibility());
        assertEquals(View.GONE, player.getBackButton().getVisibility());
        assertEquals(View.GONE, player.getFullscreenButton().getVisibility());
        screen.pause().resume().pause().stop().destroy();
    }
}
