/*
 * Full-screen image browser that animates from and back to the view the user tapped. The static
 * open methods pack the tapped view's ViewPosition into a string extra with the URL list and start
 * index, and suppress the system transition. onCreate unpacks it and hands it to
 * ImagePreviewAdapter, which runs the animation. The adapter reports a value and a finished flag;
 * that value becomes the backdrop alpha, and at 0 with finished the views are hidden and the
 * activity finishes after a short delay. Back presses go through the adapter's exit animation
 * rather than finishing directly.
 */
package cn.zaltalia.app.ui.image;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import cn.zaltalia.app.R;
import cn.zaltalia.app.base.BaseActivity;

import com.alexvasilkov.gestures.animation.ViewPosition;

import app.adapter.ImagePreviewAdapter;

import app.util.DensityUtils;

/**
 * full image browse
 *
 */
public class FullImageActivity extends BaseActivity {

    private ViewPager viewPager;
    private ImagePreviewAdapter adapter;
    private View backView;
    private TextView indicator;

    /**
     * Wraps a single URL in a one-element array and opens it at index 0.
     */
    public static void open(Activity context, ViewPosition viewBitmapUtil, String singleUrl) {
        String[] images = new String[1];
        images[0] = singleUrl;
        Log.d("images","images:"+images);
        FullImageActivity.open(context, viewBitmapUtil, images, 0);
    }

    public static void open(Activity context, ViewPosition viewBitmapUtil, String[] imagesUrl, int imageIndex) {
        Intent intent = new Intent(context, FullImageActivity.class);
        // Written with pack and read back with unpack in onCreate, so the two formats
        // must stay in step.
        intent.putExtra("position", viewBitmapUtil.pack());
        intent.putExtra("images_url", imagesUrl);
        intent.putExtra("images_index", imageIndex);
        context.startActivity(intent);
        // The system transition is turned off so the adapter's animation from the tapped view is
        // the only one seen.
        context.overridePendingTransition(0, 0);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back does not finish at once; finishing happens in
        // setBackgroundAlpha when the exit animation reports alpha 0 and finished.
        adapter.exitCurrent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.image_open_screen);
        backView = findViewById(R.id.single_image_to_back);
        indicator = (TextView) findViewById(R.id.indicator);

        String[] images = getIntent().getStringArrayExtra("images_url");
        // Without an index extra the browser starts at the first image.
        int index = getIntent().getIntExtra("images_index", 0);
        Log.d("images","images:"+images);

        viewPager = (ViewPager) findViewById(R.id.pager);
        adapter = new ImagePreviewAdapter(viewPager, images);
        // The value the adapter reports is applied as the backdrop alpha, so the background fades
        // with the open and close animation.
        adapter.setPositionListener((position, finished) -> setBackgroundAlpha(position, finished));
        ViewPosition viewBitmapUtil = ViewPosition.unpack(getIntent().getStringExtra("position"));
        adapter.setSwipeListener(viewBitmapUtil);
        viewPager.setAdapter(adapter);
        viewPager.setPageMargin(DensityUtils.dpToPx(context, 12.0F));
        viewPager.setCurrentItem(index);
        // The indicator is one-based: starting at index 2 of five images shows "3/5".
        indicator.setText((index + 1) + "/" + adapter.getCount());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                indicator.setText((position + 1) + "/" + adapter.getCount());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void setBackgroundAlpha(float alpha, boolean finish) {
        // Exit needs both conditions: alpha 0 partway through the animation keeps the views
        // visible, and only the finished report hides them.
        boolean exit = alpha == 0 && finish;
        backView.setAlpha(alpha);
        backView.setVisibility(exit ? View.INVISIBLE : View.VISIBLE);
        viewPager.setVisibility(exit ? View.INVISIBLE : View.VISIBLE);
        if (exit) {
            // Finishing is deferred to a later message instead of happening inside the adapter's
            // callback.
            post(() -> finishWithoutAnimation());
        }
    }

    private void finishWithoutAnimation() {
        finish();
        // Cancels the closing transition, because the adapter's animation has already played the
        // exit.
        overridePendingTransition(0, 0);
    }

    private void post(Runnable runnable) {
        // Runs the task 17 ms later on the pager's message queue.
        viewPager.postDelayed(runnable, 17);
    }

}
