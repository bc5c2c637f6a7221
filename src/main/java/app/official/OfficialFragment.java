package app.official;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.List;

import app.adapter.MediaPagerAdapter;
import app.affairs.AffairsFragment;
import app.binding.HomeOfficialBinding;

/**
 * The home screen's 官方 page: a tab strip over a pager of the official pages. The affairs page
 * (AffairsFragment) is the one page it holds.
 */
public class OfficialFragment extends Fragment {

    private HomeOfficialBinding binding;
    private final String[] titles = {"政务服务"};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = HomeOfficialBinding.inflate(inflater, container, false);

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new AffairsFragment());
        binding.vpMain.setAdapter(new MediaPagerAdapter(getChildFragmentManager(), getLifecycle(), fragments));
        new TabLayoutMediator(binding.tabView, binding.vpMain,
                (tab, position) -> tab.setText(titles[position])).attach();

        return binding.getRoot();
    }
}
