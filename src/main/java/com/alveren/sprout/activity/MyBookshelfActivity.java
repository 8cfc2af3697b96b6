/*
 * Shows a three-tab shelf screen: a horizontal RecyclerView of TabItem labels sits above a
 * ViewPager with one fragment per tab, and tabList, fragments and the pager pages all share the
 * same index. A tab tap goes through selectTab to the pager. The pager's onPageSelected callback
 * then moves the checked flag, repaints the two affected tab rows, records currentPosition and
 * relabels the header button from the visible fragment's hasContent(). Pressing that button calls
 * refresh() on the same fragment and relabels it again.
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
import com.alveren.sprout.databinding.MyBookshelfBinding;
import com.alveren.sprout.fragments.MyBookShelfFragment;
import com.alveren.sprout.fragments.MySubscribeFragment;

import app.support.StatusBarHelper;

import java.util.ArrayList;
import java.util.List;

import app.response.TabItem;

public class MyBookshelfActivity extends BaseActivity {

    public MyBookshelfBinding binding;
    public List<TabItem> tabList;
    /**
     * Index of the page whose tab is checked. It starts at 0 to match the first TabItem, which is
     * created checked, and the pager's first page.
     */
    public int currentPosition = 0;
    public TabAdapter tabAdapter;
    public List<LazyBaseFragment> fragments;
    public LazyFragmentPagerAdapter pagerAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.my_bookshelf);
        binding.setOnClickListener(this::handleClick);
        // Gives binding.view the status bar's height, so it acts as a spacer exactly that tall.
        int statusBarHeight = StatusBarHelper.getStatusBarHeight();
        ViewGroup.LayoutParams data = binding.view.getLayoutParams();
        data.height = statusBarHeight;
        binding.view.setLayoutParams(data);

        tabList = new ArrayList<>();
        TabItem item = new TabItem();
        item.setName("故事");
        // Only the first tab starts checked, which agrees with currentPosition being 0.
        item.setChecked(true);

        TabItem item2 = new TabItem();
        item2.setName("绘本");

        TabItem item3 = new TabItem();
        item3.setName("我的订阅");

        tabList.add(item);
        tabList.add(item2);
        tabList.add(item3);

        // The 3 matches the three TabItems above; selectTab is the callback, and it treats the
        // value it receives as a page index.
        tabAdapter = new TabAdapter(this, tabList, 3, this::selectTab);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.recyclerView.setLayoutManager(manager);
        binding.recyclerView.setAdapter(tabAdapter);

        fragments = new ArrayList<>();

        // This order must match tabList. Indexes 0 and 1 are MyBookShelfFragment built with 3 and
        // 4, and index 2 is MySubscribeFragment; the casts in onPageSelected and handleClick
        // depend on this layout.
        MyBookShelfFragment f0 = MyBookShelfFragment.newInstance(3);
        MyBookShelfFragment f1 = MyBookShelfFragment.newInstance(4);
        MySubscribeFragment f2 = MySubscribeFragment.newInstance();
        fragments.add(f0);
        fragments.add(f1);
        fragments.add(f2);
        pagerAdapter = new LazyFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Checks the new tab, unchecks the previous one and repaints both rows before
                // currentPosition is overwritten, because the old index is lost after that
                // assignment.
                tabList.get(position).setChecked(true);
                tabList.get(currentPosition).setChecked(false);
                tabAdapter.notifyItemChanged(position);
                tabAdapter.notifyItemChanged(currentPosition);
                currentPosition = position;
                // Index 2 holds the subscription fragment and needs its own cast; the other pages
                // are MyBookShelfFragment. In both branches the label is "完成" when hasContent() is
                // true and "编辑" otherwise.
                if (currentPosition == 2) {
                    MySubscribeFragment f = (MySubscribeFragment) fragments.get(currentPosition);
                    binding.button.setText(f.hasContent() ? "完成" : "编辑");
                    binding.button.setVisibility(View.VISIBLE);
                } else {
                    binding.button.setVisibility(View.VISIBLE);
                    MyBookShelfFragment f = (MyBookShelfFragment) fragments.get(currentPosition);
                    binding.button.setText(f.hasContent() ? "完成" : "编辑");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // With three pages, a limit of 3 keeps every page retained, so switching tabs does not
        // tear fragments down.
        binding.viewPager.setOffscreenPageLimit(3);
        // Opens on the first page, matching the tab that was checked at construction.
        binding.viewPager.setCurrentItem(currentPosition);
    }

    private void handleClick(View v) {
        int vid = v.getId();
        // Back closes the screen with the stay/activity_out transition. The override call follows
        // finish() so that it applies to this exit.
        if (vid == R.id.back) {
            finish();
            overridePendingTransition(R.anim.stay, R.anim.activity_out);
        } else if (vid == R.id.button) {
            // refresh() runs first and hasContent() is read afterwards, so the label reflects the
            // fragment's state after the refresh.
            if (currentPosition == 2) {
                MySubscribeFragment f = (MySubscribeFragment) fragments.get(currentPosition);
                f.refresh();
                binding.button.setText(f.hasContent() ? "完成" : "编辑");
            } else {
                MyBookShelfFragment f = (MyBookShelfFragment) fragments.get(currentPosition);
                f.refresh();
                binding.button.setText(f.hasContent() ? "完成" : "编辑");
            }

        }
    }

    /**
     * Tapping the already selected tab does nothing. Otherwise only the pager moves, and the tab
     * state is updated later in onPageSelected when the pager reports the change.
     */
    private void selectTab(int id) {
        if (id == currentPosition) {
            return;
        }
        binding.viewPager.setCurrentItem(id);
    }

}
