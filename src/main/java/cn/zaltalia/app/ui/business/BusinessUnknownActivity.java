package cn.zaltalia.app.ui.business;

import android.os.Bundle;

import app.binding.ActivityBusinessUnknownBinding;

import cn.zaltalia.app.base.BaseActivity;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * Registers the "/business/unknown" route to a screen that only inflates and shows its own layout.
 */
@Route(path = "/business/unknown")
public class BusinessUnknownActivity extends BaseActivity {
    private ActivityBusinessUnknownBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is kept in a field, although nothing else here reads it.
        binding = ActivityBusinessUnknownBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }
}
