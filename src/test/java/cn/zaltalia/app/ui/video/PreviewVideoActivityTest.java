package cn.zaltalia.app.ui.video;

import static org.junit.Assert.assertEquals;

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

@RunWith(RobolectricTestRunner.class)
public class PreviewVideoActivityTest {

    @Test
    public void aVideoShowsOnlyItsCoverAndPlayControlThroughTheActivitysLife() {
        String base = Hosts.api() + "/static/";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PreviewVideoActivity.class)
                .putExtra("videoUrl", base + "c1.mp4").putExtra("imageUrl", base + "c1.png");
        ActivityController<PreviewVideoActivity> screen = Robolectric.buildActivity(PreviewVideoActivity.class, intent).setup();
        StandardGSYVideoPlayer player = screen.get().findViewById(R.id.video_player);
        assertEquals(View.GONE, player.getTitleTextView().getVisibility());
        assertEquals(View.GONE, player.getBackButton().getVisibility());
        assertEquals(View.GONE, player.getFullscreenButton().getVisibility());
        screen.pause().resume().pause().stop().destroy();
    }
}
