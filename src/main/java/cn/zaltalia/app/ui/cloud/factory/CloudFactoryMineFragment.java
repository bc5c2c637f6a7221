/*
 * Static panel for the cloud factory: it inflates its binding and gives ten rows, five enquiry and
 * five quote entries, a click listener each that opens the same mini program list page. No data is
 * loaded, and nothing is kept between clicks.
 */
package cn.zaltalia.app.ui.cloud.factory;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.binding.FragmentCloudFactoryMineBinding;

import app.util.AppUi;
import app.util.AppUtils;

/**
 * 我的（云工厂）
 */
public class CloudFactoryMineFragment extends Fragment {
    private Context context;

    private FragmentCloudFactoryMineBinding binding;
    private View emptyView = null;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        context = getContext();

        binding = FragmentCloudFactoryMineBinding.inflate(inflater, container, false);

        // The five enquiry rows share one target: each opens /pages/quote/list/index with no query
        // parameters, so the page is not told which row was tapped.
        this.binding.llEnquiry1.setOnClickListener(new AppUtils.SafeClickListener() {
            @Override
            protected void onRapidClick(View view) {
                AppUi.openMiniProgramPage("YOUR_UNIMP_APP_ID","/pages/quote/list/index");
            }
        });
        this.binding.llEnquiry2.setOnClickListener(new AppUtils.SafeClickListener() {
            @Override
            protected void onRapidClick(View view) {
                AppUi.openMiniProgramPage("YOUR_UNIMP_APP_ID","/pages/quote/list/index");
            }
        });
        this.binding.llEnquiry3.setOnClickListener(new AppUtils.SafeClickListener() {
            @Override
            protected void onRapidClick(View view) {
                AppUi.openMiniProgramPage("YOUR_UNIMP_APP_ID","/pages/quote/list/index");
            }
        });
        this.binding.llEnquiry4.setOnClickListener(new AppUtils.SafeClickListener() {
            @Override
            protected void onRapidClick(View view) {
                AppUi.openMiniProgramPage("YOUR_UNIMP_APP_ID","/pages/quote/list/index");
            }
        });
        this.binding.llEnquiry5.setOnClickListener(new AppUtils.SafeClickListener() {
            @Override
            protected void onRapidClick(View view) {
                AppUi.openMiniProgramPage("YOUR_UNIMP_APP_ID","/pages/quote/list/index");
            }
        });

        // The five quote rows open the same path as the enquiry rows, again with no parameters to
        // tell them apart; giving a row its own page means changing its path string here.
        this.binding.llQuote1.setOnClickListener(new AppUtils.SafeClickListener() {
            @Override
            protected void onRapidClick(View view) {
                AppUi.openMiniProgramPage("YOUR_UNIMP_APP_ID","/pages/quote/list/index");
            }
        });
        this.binding.llQuote2.setOnClickListener(new AppUtils.SafeClickListener() {
            @Override
            protected void onRapidClick(View view) {
                AppUi.openMiniProgramPage("YOUR_UNIMP_APP_ID","/pages/quote/list/index");
            }
        });
        this.binding.llQuote3.setOnClickListener(new AppUtils.SafeClickListener() {
            @Override
            protected void onRapidClick(View view) {
                AppUi.openMiniProgramPage("YOUR_UNIMP_APP_ID","/pages/quote/list/index");
            }
        });
        this.binding.llQuote4.setOnClickListener(new AppUtils.SafeClickListener() {
            @Override
            protected void onRapidClick(View view) {
                AppUi.openMiniProgramPage("YOUR_UNIMP_APP_ID","/pages/quote/list/index");
            }
        });
        this.binding.llQuote5.setOnClickListener(new AppUtils.SafeClickListener() {
            @Override
            protected void onRapidClick(View view) {
                AppUi.openMiniProgramPage("YOUR_UNIMP_APP_ID","/pages/quote/list/index");
            }
        });
        // The root is returned only after all ten listeners are set, so every row responds as soon
        // as it is shown.
        return this.binding.getRoot();
    }

}
