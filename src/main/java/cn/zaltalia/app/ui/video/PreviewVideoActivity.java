/*
 * Plays a video preview reached through the "/preview/video" route. The static open helpers pass
 * the video URL, and optionally a cover image URL, as extras. onCreate injects those extras into
 * url and image, configures the player with a cover, hides its title and buttons, then starts
 * playback. The lifecycle overrides pause, resume and finally release the player, so playback
 * follows the activity's state.
 */
package cn.zaltalia.app.ui.video;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import cn.zaltalia.app.R;
import cn.zaltalia.app.base.BaseActivity;

import app.binding.PreviewVideoBinding;
import app.util.AppUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

@Route(path = "/preview/video")
public class PreviewVideoActivity extends BaseActivity {
    private PreviewVideoBinding binding;
    private OrientationUtils orientationUtils;
    /**
     * These key literals match the ones the injector reads, so renaming one here without the other
     * would leave the field null.
     */
    public static final String EXTRA_VIDEO_URL = "videoUrl";
    public static final String EXTRA_IMAGE_URL = "imageUrl";
    @Autowired(name = EXTRA_VIDEO_URL)
    public String url;
    @Autowired(name = EXTRA_IMAGE_URL)
    public String image;

    public static void open(Activity activity, String url) {
        ARouter.getInstance()
                .build("/preview/video")
                .withString(PreviewVideoActivity.EXTRA_VIDEO_URL, url)
                .navigation();
    }

    /**
     * Same as the two-argument form but also passes a cover image; if that image is empty,
     * onCreate uses the video URL as the cover source.
     */
    public static void open(Activity activity, String url, String image) {
        ARouter.getInstance()
                .build("/preview/video")
                .withString(PreviewVideoActivity.EXTRA_VIDEO_URL, url)
                .withString(PreviewVideoActivity.EXTRA_IMAGE_URL, image)
                .navigation();
    }

    @Override
    public void onBackPressed() {
        // Clears the player's callbacks before the normal back handling finishes the activity.
        binding.videoPlayer.setVideoAllCallBack(null);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = PreviewVideoBinding.inflate(this.getLayoutInflater());

        // Injection must run before setUp and the Glide load below, or url and image would still
        // be unset when the player and cover are configured.
        ARouter.getInstance().inject(this);

        setContentView(binding.getRoot());

        // The empty string is the title, which is hidden a few lines later anyway.
        binding.videoPlayer.setUp(url, true, "");

        //设置封面
        ImageView ivThumb = new ImageView(this);
        // With no image passed, Glide is handed the video URL itself, so the cover comes from the
        // video source.
        Glide.with(context)
                .load(AppUtils.isEmpty(image) ? url : image)
                .placeholder(R.drawable.icon_image_placeholder)
                .into(ivThumb);
        binding.videoPlayer.setThumbImageView(ivThumb);

        binding.videoPlayer.getTitleTextView().setVisibility(View.GONE);
        binding.videoPlayer.getBackButton().setVisibility(View.GONE);
        binding.videoPlayer.getFullscreenButton().setVisibility(View.GONE);
        binding.videoPlayer.setIsTouchWiget(true);

        binding.videoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        binding.videoPlayer.setNeedOrientationUtils(false);
        binding.videoPlayer.startPlayLogic();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every player held by the shared manager, not only this screen's one.
        com.shuyu.gsyvideoplayer.GSYVideoManager.releaseAllVideos();
        if (orientationUtils != null) orientationUtils.releaseListener();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses playback when the activity leaves the foreground; onResume continues it from the
        // same player.
        binding.videoPlayer.onVideoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.videoPlayer.onVideoResume();
    }
}
