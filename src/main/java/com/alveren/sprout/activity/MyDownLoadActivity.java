/*
 * Shows a two-tab downloads screen: tab labels sit in a horizontal RecyclerView and one
 * MyDownLoadFragment per tab sits in a ViewPager, with tabList, fragments and pages sharing the
 * same index. Both a tab tap (selectTab) and a swipe (onPageSelected) update the checked flags,
 * currentPosition and the header button themselves. Each returns early when the index is
 * unchanged, so a tap is not processed twice when the pager echoes it. The button label follows
 * the current fragment's isEditing(), and pressing the button calls cancelEdit() on that fragment.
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
import com.alveren.sprout.databinding.MyDownLoadBinding;
import com.alveren.sprout.fragments.MyDownLoadFragment;

import app.support.StatusBarHelper;

import java.util.ArrayList;
import java.util.List;

import app.response.TabItem;

public class MyDownLoadActivity extends BaseActivity {

    public MyDownLoadBinding binding;
    /**
     * Index of the checked tab and the visible page; both selectTab and the pager listener read
     * and write it.
     */
    public int currentPosition = 0;
    public List<TabItem> tabList;
    public TabAdapter tabAdapter;
    public List<LazyBaseFragment> fragments;
    public LazyFragmentPagerAdapter pagerAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.my_down_load);
        // Makes binding.view exactly as tall as the status bar before the tabs are built.
        int statusBarHeight = StatusBarHelper.getStatusBarHeight();
        ViewGroup.LayoutParams data = binding.view.getLayoutParams();
        data.height = statusBarHeight;
        binding.view.setLayoutParams(data);
        initViews();
    }

    /**
     * Builds the tabs and pages from binding, so it must run after setContentView has filled that
     * field.
     */
    public final void initViews() {
        binding.setOnClickListener(this::handleClick);

        tabList = new ArrayList<>();
        TabItem item = new TabItem();
        item.setName("故事");
        // Each tab's id equals its list index, 0 and then 1.
        item.setId(0);
        tabList.add(item);

        TabItem item2 = new TabItem();
        item2.setId(1);
        item2.setName("绘本");
        tabList.add(item2);

        // The 2 matches the two tabs in tabList.
        tabAdapter = new TabAdapter(this, tabList, 2, this::selectTab);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.recyclerView.setLayoutManager(manager);
        binding.recyclerView.setAdapter(tabAdapter);

        fragments = new ArrayList<>();
        // Both pages are the same fragment type, built with 3 and 4, so casting any index to
        // MyDownLoadFragment holds.
        MyDownLoadFragment f0 = MyDownLoadFragment.newInstance(3);
        MyDownLoadFragment f1 = MyDownLoadFragment.newInstance(4);
        fragments.add(f0);
        fragments.add(f1);
        pagerAdapter = new LazyFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        binding.viewPager.setAdapter(pagerAdapter);
        // Sizing the offscreen limit from the list keeps every page retained.
        binding.viewPager.setOffscreenPageLimit(fragments.size());
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A tap has already set currentPosition in selectTab before setCurrentItem runs,
                // so the callback arrives here with equal indexes and stops; only swipes continue
                // past this point.
                if (currentPosition == position) {
                    return;
                }
                // The old tab is unchecked and repainted before currentPosition is replaced, since
                // both steps need the old index.
                tabList.get(currentPosition).setChecked(false);
                tabAdapter.notifyItemChanged(currentPosition);
                tabList.get(position).setChecked(true);
                tabAdapter.notifyItemChanged(position);
                currentPosition = position;
                MyDownLoadFragment f = (MyDownLoadFragment) fragments.get(currentPosition);
                // The label is "完成" while the new page's fragment is editing and "编辑" otherwise.
                binding.button.setText(f.isEditing() ? "完成" : "编辑");
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // No TabItem is created checked, so the starting tab is marked and repainted here, after
        // the adapter is attached.
        tabList.get(currentPosition).setChecked(true);
        tabAdapter.notifyItemChanged(currentPosition);
        binding.viewPager.setCurrentItem(currentPosition);
    }

    private void handleClick(View v) {
        int vid = v.getId();
        if (vid == R.id.back) {
            finish();
            overridePendingTransition(R.anim.stay, R.anim.activity_out);
        } else if (vid == R.id.button) {
            // cancelEdit() runs on the visible fragment and isEditing() is read afterwards, so the
            // label shows the state that call leaves behind.
            MyDownLoadFragment f = (MyDownLoadFragment) fragments.get(currentPosition);
            f.cancelEdit();
            binding.button.setText(f.isEditing() ? "完成" : "编辑");
        }
    }

    private void selectTab(int id) {
        if (currentPosition == id) {
            return;
        }
        tabList.get(currentPosition).setChecked(false);
        tabAdapter.notifyItemChanged(currentPosition);
        tabList.get(id).setChecked(true);
        tabAdapter.notifyItemChanged(id);
        // Assigned before setCurrentItem so the listener's equal-index check skips the duplicate
        // update when the pager reports this page.
        currentPosition = id;
        binding.viewPager.setCurrentItem(id);
        MyDownLoadFragment f = (MyDownLoadFragment) fragments.get(currentPosition);
        binding.button.setText(f.isEditing() ? "完成" : "编辑");
    }


}
