/*
 * Shows one switch that turns the recommendation preference on or off and saves it under the key
 * "userRecommend" in KeyValueStore, defaulting to on when nothing is stored. The stored value is
 * loaded into the switch before the listener is attached. Because of that order, the initial
 * setChecked call writes nothing. After that, every toggle writes the new state straight back to
 * the store.
 */
package cn.zaltalia.app.ui.setting;

import android.os.Bundle;
import android.widget.CompoundButton;

import app.binding.SettingUserInfoBinding;
import app.util.KeyValueStore;

import cn.zaltalia.app.GlobalViewModel;
import cn.zaltalia.app.base.BaseActivity;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/setting/user/info", extras = 1)
public class SettingUserInfoActivity extends BaseActivity {
    private SettingUserInfoBinding binding;
    private GlobalViewModel globalViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SettingUserInfoBinding.inflate(getLayoutInflater());
        globalViewModel = GlobalViewModel.getInstance();
        setContentView(binding.getRoot());
        boolean recommend = KeyValueStore.getBoolean("userRecommend", true);
        binding.switchRecommend.setChecked(recommend);
        binding.switchRecommend.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                KeyValueStore.putBoolean("userRecommend", isChecked);
            }
        });
    }
}
