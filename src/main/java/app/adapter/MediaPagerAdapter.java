/*
 * Feeds a ViewPager2 from a fixed list of already-built fragments. createFragment hands back the
 * instance at the requested index after giving it a copy of the shared argument bundle with that
 * index added under "position", and the page count is the list size.
 */
package app.adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public class MediaPagerAdapter extends FragmentStateAdapter {
    List fragments;
    Bundle arguments;
    public MediaPagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle, List fragments) {
        this(fragmentManager,lifecycle,fragments,new Bundle());
    }
    public MediaPagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle, List fragments, Bundle arguments) {
        super(fragmentManager, lifecycle);
        this.fragments = fragments;
        this.arguments = arguments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        Fragment fragment = (Fragment) fragments.get(position);
        // each fragment gets its own copy so the position of one page is not overwritten by the next
        Bundle fragmentArguments = new Bundle(arguments);
        fragmentArguments.putInt("position",position);
        fragment.setArguments(fragmentArguments);
        return (Fragment) fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }

    @Override
    public long getItemId(int position) {
        // Defers to the default ids, which FragmentStateAdapter derives from the position.
        return super.getItemId(position);
    }
}
