package com.alveren.common.lazy;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager adapter over a fixed list of lazy pages. Only the current page is resumed, which is what
 * starts a LazyBaseFragment's loading.
 */
public class LazyFragmentPagerAdapter extends FragmentPagerAdapter {

    public List<LazyBaseFragment> fragments;

    public LazyFragmentPagerAdapter(FragmentManager fragmentManager, List<LazyBaseFragment> fragments) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
