/*
 * Shows a three-tab history screen: a horizontal RecyclerView of tab labels sits over a ViewPager
 * of MyHistoryFragment pages built with 3, 4 and 6, in the same order as tabList. Tapping a tab
 * only moves the pager through selectTab. The pager's onPageSelected callback then moves the
 * checked flag between the two affected rows and records currentPosition. The only click handled
 * is back, which closes the screen.
 */
package com.alveren.sprout.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.alveren.common.BaseActivity;
import com.alveren.common.lazy.LazyBaseFragment;
import com.alveren.common.lazy.LazyFragmentPagerAdapter;
import com.alveren.sprout.R;
import com.alveren.sprout.adapter.TabAdapter;
import com.alveren.sprout.databinding.MyHistoryRecordBinding;
import com.alveren.sprout.fragments.MyHistoryFragment;

import app.support.StatusBarHelper;

import java.util.ArrayList;
import java.util.List;

import util.Logger;

import app.response.TabItem;

public class MyHistoryActivity extends BaseActivity {

    public MyHistoryRecordBinding binding;
    public List<TabItem> tabList;
    public int currentPosition = 0;
    public TabAdapter tabAdapter;
    public List<LazyBaseFragment> fragments;
    public LazyFragmentPagerAdapter pagerAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.my_history_record);
        int statusBarHeight = StatusBarHelper.getStatusBarHeight();
        // binding.innerView is given the status bar's height, so it acts as a spacer of that size.
        ViewGroup.LayoutParams data = binding.innerView.getLayoutParams();
        data.height = statusBarHeight;
        binding.innerView.setLayoutParams(data);

        // Clicks from the layout go to handleClick, which reacts only to the back id.
        binding.setOnClickListener(this::handleClick);

        TabItem item = new TabItem();
        item.setName("故事");
        // Only the first tab starts checked, consistent with currentPosition being 0 and with the
        // pager's default first page.
        item.setChecked(true);

        TabItem item2 = new TabItem();
        item2.setName("绘本");

        TabItem item3 = new TabItem();
        item3.setName("小知识");

        tabList = new ArrayList<>();
        tabList.add(item);
        tabList.add(item2);
        tabList.add(item3);
        currentPosition = 0;
        // The 3 matches the three tabs; selectTab receives the chosen index.
        tabAdapter = new TabAdapter(this, tabList, 3, this::selectTab);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.recyclerView.setLayoutManager(manager);
        binding.recyclerView.setAdapter(tabAdapter);

        fragments = new ArrayList<>();
        // List order fixes which fragment each tab shows: index 0 is built with 3, index 1 with 4
        // and index 2 with 6.
        MyHistoryFragment f1 = MyHistoryFragment.newInstance(3);
        MyHistoryFragment f2 = MyHistoryFragment.newInstance(4);
        MyHistoryFragment f3 = MyHistoryFragment.newInstance(6);
        fragments.add(f1);
        fragments.add(f2);
        fragments.add(f3);
        pagerAdapter = new LazyFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Logs the index of each newly selected page.
                Logger.log("----------》" + position);
                // Checks the new tab and unchecks the old one before currentPosition is
                // overwritten, then repaints both rows so the adapter redraws them.
                tabList.get(position).setChecked(true);
                tabList.get(currentPosition).setChecked(false);
                tabAdapter.notifyItemChanged(position);
                tabAdapter.notifyItemChanged(currentPosition);
                currentPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // With three pages, a limit of 3 keeps all of them retained while switching.
        binding.viewPager.setOffscreenPageLimit(3);
    }

    private void handleClick(View v) {
        int id = v.getId();
        if (id == R.id.back) {
            finish();
            overridePendingTransition(R.anim.stay, R.anim.activity_out);
        }
    }

    /**
     * Taps on the current tab are ignored. For any other tab the tab state changes later, in
     * onPageSelected, not here.
     */
    private void selectTab(int id) {
        if (id == currentPosition) {
            return;
        }
        binding.viewPager.setCurrentItem(id);
    }
}
