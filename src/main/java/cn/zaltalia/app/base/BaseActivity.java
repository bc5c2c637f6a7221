package cn.zaltalia.app.base;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import cn.zaltalia.app.App;

import util.AppUtils;

import com.gyf.immersionbar.m_2;

public class BaseActivity extends AppCompatActivity {

    public Context context;
    private BaseActivity mInstance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mInstance = this;
        context = this;

        m_2.m0(this)
                .e0(true)
                .E();
    }

    @Override
    protected void onPause() {
        super.onPause();
        AppUtils.hideKeyboard(context);
    }

    @Override
    protected void onStart() {
        super.onStart();
        App.getInstance().setCurrentContext(context);
    }
}
