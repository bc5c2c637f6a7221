/*
 * Base activity that sets dark status-bar icons with ImmersionBar and hides the soft keyboard
 * whenever the activity pauses. On each start it also registers itself with App as the current
 * context.
 */
package cn.zaltalia.app.base;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import cn.zaltalia.app.App;

import app.util.AppUtils;

import com.gyf.immersionbar.ImmersionBar;

public class BaseActivity extends AppCompatActivity {

    public Context context;
    private BaseActivity mInstance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mInstance = this;
        context = this;

        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected void onPause() {
        super.onPause();
        AppUtils.hideKeyboard(context);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so returning to this activity makes it the current context again.
        App.getInstance().setCurrentContext(context);
    }
}
