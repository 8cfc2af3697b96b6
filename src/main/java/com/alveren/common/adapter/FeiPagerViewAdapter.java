/*
 * Feeds a ViewPager from a list of views. instantiateItem adds the view for a position to the
 * container and returns the view itself as the page key, so isViewFromObject can match by
 * identity. destroyItem takes the view out of the container but leaves it in the list for later
 * reuse.
 */
package com.alveren.common.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * Pager adapter whose pages are ready-made views, one page per view of the list.
 */
public class FeiPagerViewAdapter extends PagerAdapter {

    public List<View> views;

    public FeiPagerViewAdapter(List<View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // A view that still has a parent cannot be added again, so each entry must be detached
        // before it is instantiated; destroyItem does this.
        View view = views.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
