/*
 * The tab pages are fragments created the first time their tab is chosen. After that they are
 * hidden and shown, never replaced. Each is tagged "tab" plus its index, so it can be found again
 * after the activity is recreated. selectTab only moves the bottom bar, and the bar's listener,
 * onTabSelected, does the fragment switch. Publishing goes from showPublish through
 * MainPermissions to chooseMedia or openCamera, and ends in openRelease. A recording comes back
 * through onActivityResult.
 */
package cn.zaltalia.app;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;

import app.util.AppUi;

import cn.zaltalia.app.base.BaseActivity;

/**
 * The main screen: one page per tab of the bottom bar. Other screens open it at a tab with the
 * "tab" extra, or, while it runs, through the tab field that RouterInterceptor sets.
 */
@Route(path = "/home/index")
public class MainActivity extends BaseActivity {

    /** The tab pages in the order of the bottom bar, that is, at the indices callers send. */
    private static final Class<?>[] TABS = {
            cn.zaltalia.app.ui.home.HomeFragment.class,
            cn.zaltalia.app.ui.home.NewHomeFragment.class,
            cn.zaltalia.app.ui.message.MessageFragment.class,
            cn.zaltalia.app.ui.mine.MineFragment.class,
            cn.zaltalia.app.ui.home.unused.UnusedFragment.class,
    };

    /**
     * The request code the recording screen is opened with; onActivityResult matches it.
     */
    private static final int REQUEST_RECORD = 12;

    private static MainActivity instance;

    /** The tab to show when the screen next resumes; -1 keeps the current one. */
    public int tab = -1;

    private BottomNavigationView navView;
    /**
     * Parallel to TABS; an entry stays null until that page is found by its tag or created.
     */
    private final Fragment[] pages = new Fragment[TABS.length];
    /**
     * Stays -1 until the first tab selection completes.
     */
    private int currentTab = -1;

    public static MainActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        setContentView(R.layout.activity_main);

        navView = findViewById(R.id.main_nav);
        // The listener must be set before selectTab, or the first selection would show no page.
        navView.setOnItemSelectedListener(this::onTabSelected);
        selectTab(getIntent().getIntExtra("tab", 0));
        findViewById(R.id.main_publish).setOnClickListener(v -> showPublish());
    }

    /**
     * The publish entry: pictures or videos from the gallery, or a video recorded here; either way
     * the chosen media open the publish screen. MainPermissions asks for what each needs first.
     */
    private void showPublish() {
        // On Android 13 (API 33) and later, the Api33 request paths of MainPermissions are used.
        boolean api33 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
        new AlertDialog.Builder(this)
                .setItems(new String[]{getString(R.string.publish_from_gallery), getString(R.string.publish_record_video)}, (dialog, which) -> {
                    if (which == 0) {
                        if (api33) MainPermissions.requestChooseMediaApi33(this);
                        else MainPermissions.requestChooseMedia(this);
                    } else {
                        if (api33) MainPermissions.requestOpenCameraApi33(this);
                        else MainPermissions.requestOpenCamera(this);
                    }
                })
                .show();
    }

    void chooseMedia() {
        // Opens the picker with nothing preselected and allows up to 9 items; cancelling publishes
        // nothing.
        AppUi.openImagePicker(this, new ArrayList<>(), new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                openRelease(result);
            }

            @Override
            public void onCancel() {
            }
        }, 9);
    }

    /**
     * The Api33 variants differ only in which request reached them; both do the same as the plain
     * versions.
     */
    void chooseMediaApi33() {
        chooseMedia();
    }

    void openCamera() {
        ARouter.getInstance().build("/camera/record").navigation(this, REQUEST_RECORD);
    }

    void openCameraApi33() {
        openCamera();
    }

    private void openRelease(ArrayList<LocalMedia> mediaList) {
        ARouter.getInstance().build("/release/index").withSerializable("mediaList", mediaList).navigation();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        MainPermissions.onPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful recording that returns data is published, as a single media item built
        // from its "path" extra.
        if (requestCode == REQUEST_RECORD && resultCode == RESULT_OK && data != null) {
            ArrayList<LocalMedia> mediaList = new ArrayList<>();
            mediaList.add(LocalMedia.generateLocalMedia(this, data.getStringExtra("path")));
            openRelease(mediaList);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stored so that later calls to getIntent see the new extras.
        setIntent(intent);
        // Without a "tab" extra, any pending tab is kept. The switch itself happens in onResume,
        // which runs after this.
        tab = intent.getIntExtra("tab", tab);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reset after use, so a later resume does not select the same tab again.
        if (tab > -1) {
            selectTab(tab);
            tab = -1;
        }
    }

    @Override
    protected void onDestroy() {
        // Cleared only if no newer MainActivity has already replaced it.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    public void selectTab(int index) {
        // Indices outside TABS, such as -1, are ignored.
        if (index >= 0 && index < TABS.length) {
            navView.setSelectedItemId(navView.getMenu().getItem(index).getItemId());
        }
    }

    /** The index of the tab now shown. */
    public int getCurrentTab() {
        return currentTab;
    }

    private boolean onTabSelected(@NonNull MenuItem item) {
        int index = -1;
        // The index is found by comparing identity with each menu item, so the menu order must
        // match TABS.
        for (int i = 0; i < navView.getMenu().size(); i++) {
            if (navView.getMenu().getItem(i) == item) {
                index = i;
            }
        }
        if (index < 0) {
            return false;
        }
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // After recreation the array is empty, but the fragment manager has restored tagged pages.
        // Finding them here keeps a second copy from being added.
        for (int i = 0; i < pages.length; i++) {
            if (pages[i] == null) {
                pages[i] = manager.findFragmentByTag("tab" + i);
            }
        }
        // Every known page is hidden, the target included, and the target is shown again below.
        for (Fragment page : pages) {
            if (page != null) {
                transaction.hide(page);
            }
        }
        if (pages[index] == null) {
            // Created through the fragment factory by class name, so each page needs a constructor
            // the factory can call.
            pages[index] = manager.getFragmentFactory().instantiate(getClassLoader(), TABS[index].getName());
            transaction.add(R.id.main_container, pages[index], "tab" + index);
        } else {
            transaction.show(pages[index]);
        }
        // Committed at once, so the pages exist before currentTab changes and before the next
        // lookup.
        transaction.commitNow();
        currentTab = index;
        return true;
    }
}
