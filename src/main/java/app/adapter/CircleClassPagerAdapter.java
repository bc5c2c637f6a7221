/*
 * Feeds a ViewPager2 with caller-built fragments, one per circle class, where the fragments and
 * circleClasses lists are paired by index. createFragment hands out the fragment at a position
 * with that class's ID as its "circleClassID" argument. getItemId and containsItem key each page
 * by that ID, which lets the state adapter match kept fragments to classes.
 */
package app.adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import cn.zaltalia.app.entity.circle.CircleClassListInfo;

import java.util.List;

public class CircleClassPagerAdapter extends FragmentStateAdapter {

    private List<Fragment> fragments;

    private List<CircleClassListInfo.CircleClassList> circleClasses;

    public CircleClassPagerAdapter(@NonNull FragmentManager fragmentManager,
                              @NonNull Lifecycle lifecycle,
                              List<Fragment> fragments,
                              List<CircleClassListInfo.CircleClassList> circleClasses) {
        super(fragmentManager, lifecycle);
        this.fragments = fragments;
        this.circleClasses = circleClasses;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // The fragment comes from the list rather than being built here, so asking for the same
        // position again returns the same instance with its arguments replaced.
        Fragment fragment = fragments.get(position);

        Bundle args = new Bundle();
        args.putInt("circleClassID", circleClasses.get(position).CircleClassID);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public int getItemCount() {
        // The page count comes from fragments while IDs come from circleClasses, so circleClasses
        // needs at least as many entries as fragments.
        return fragments.size();
    }


    @Override
    public long getItemId(int position) {
        return circleClasses.get(position).CircleClassID;
    }

    @Override
    public boolean containsItem(long itemId) {
        // A linear scan over the class IDs; with IDs [3, 7], containsItem(7) is true and
        // containsItem(5) is false.
        for (int i = 0; i < getItemCount(); i++) {
            if (circleClasses.get(i).CircleClassID == itemId) {
                return true;
            }
        }
        return false;
    }

}
