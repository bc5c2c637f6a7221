/*
 * Hosts the cloud factory screens. It inflates the view binding and hands the fragment container
 * to a navigation controller. It links the bottom bar to that controller so each item swaps the
 * shown fragment, and it wires the header's back area and right icon.
 */
package cn.zaltalia.app.ui.cloud;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import cn.zaltalia.app.R;
import cn.zaltalia.app.base.BaseActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.NavigationUI;

import app.binding.CloudFactoryBinding;

import app.util.AppUtils;

/**
 * 云工厂首页
 */
@Route(path = "/cloud/factory")
public class CloudFactoryActivity extends BaseActivity {
    private Context context;
    private CloudFactoryBinding binding;
    private NavController navController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // ARouter injection runs before the layout is built, so any injected route fields are set
        // before views use them.
        ARouter.getInstance().inject(this);
        binding = CloudFactoryBinding.inflate(getLayoutInflater());
        // setContentView must come before Navigation.findNavController, which looks up
        // R.id.fragment_cloud in the inflated layout.
        setContentView(binding.getRoot());
        // Null removes the bar's tint list, so item icons show in their own drawable colors.
        this.binding.navView.setItemIconTintList(null);
        //中心容器（使用导航控制器进行管理）
        navController = Navigation.findNavController(this, R.id.fragment_cloud);
        //导航栏绑定导航控制器
        NavigationUI.setupWithNavController(this.binding.navView, navController);
        //设置返回按钮监听器
        binding.llLeft.setOnClickListener(new AppUtils.SafeClickListener() {
            @Override
            protected void onRapidClick(View view) {
                onBackPressed();
            }
        });
        binding.ivRight.setOnClickListener(new AppUtils.SafeClickListener() {
            @Override
            protected void onRapidClick(View view) {
                // Opens the message screen by route path; nothing is passed with it.
                ARouter.getInstance().build("/message/index").navigation();
            }
        });
    }
}
