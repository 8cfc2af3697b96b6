/*
 * Drives a goods category screen: a horizontal RecyclerView of tabs above a ViewPager that has one
 * GoodsListFragment per tab. init sizes the status-bar spacer, wires the page and back listeners
 * and starts loadCategories. A successful, non-empty response reaches setupTabs, which builds the
 * categories list, the fragments and both adapters. The selected tab is kept in two places that
 * must agree: the checked flag on a TabItem and selectedIndex. Swiping the pager and tapping a tab
 * both move that flag from the old index to the new one and notify both rows.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import app.api.ApiClient;
import app.response.CategoryList;
import app.response.TabItem;
import app.support.StatusBarHelper;
import util.DensityUtils;

import com.alveren.common.lazy.LazyBaseFragment;
import com.alveren.common.lazy.LazyFragmentPagerAdapter;
import com.alveren.sprout.R;
import com.alveren.sprout.adapter.TabAdapter;
import com.alveren.sprout.databinding.ShoppingMallBinding;
import com.alveren.sprout.fragments.GoodsListFragment;

import rx.Subscriber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 功能描述：商城分类页 控制器
 */
public class ShoppingMallController {
    private ShoppingMallBinding binding;
    private AppCompatActivity activity;
    private int tabWidth;
    private List<TabItem> categories;
    private TabAdapter tabAdapter;
    /**
     * Index in categories of the tab whose checked flag is true; setupTabs resets it to 0 each
     * time it rebuilds the list.
     */
    private int selectedIndex = 0;

    public ShoppingMallController(ShoppingMallBinding binding, AppCompatActivity activity) {
        this.binding = binding;
        this.activity = activity;
        tabWidth = DensityUtils.getScreenWidth(activity) / 4;
    }

    /**
     * 初始化，主要设置标题栏高度
     */
    public void init() {
        // contentView gets exactly the status bar's height, so it reserves that strip at the top
        // of the layout.
        int statusBarHeight = StatusBarHelper.getStatusBarHeight();
        ViewGroup.LayoutParams lp = binding.contentView.getLayoutParams();
        lp.height = statusBarHeight;
        binding.contentView.setLayoutParams(lp);

        // 设置ViewPager页面滑动监听
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // categories and tabAdapter come from setupTabs, so this listener expects them to
                // exist by the time a page is selected. The old tab is unchecked before the new
                // one is checked, which keeps a single checked tab. When position equals
                // selectedIndex, both calls hit the same row and it stays checked.
                categories.get(selectedIndex).setChecked(false);
                categories.get(position).setChecked(true);
                tabAdapter.notifyItemChanged(selectedIndex);
                tabAdapter.notifyItemChanged(position);
                selectedIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // 添加返回按钮点击事件
        binding.setOnClickListener(this::onBackClick);

        // 加载分类
        loadCategories();
    }

    private void onBackClick(View v) {
        int id = v.getId();
        // Only the back view finishes the activity, and the exit animation is applied right after
        // finish.
        if (id == R.id.back) {
            activity.finish();
            activity.overridePendingTransition(R.anim.no_anim, R.anim.anim_exit);
        }
    }

    public final void loadCategories() {
        // 发送获取分类信息请求
        HashMap<String, Object> map = new HashMap<>();
        // Categories are requested with type 1, and state 3 covers the screen until one of the
        // callbacks replaces it.
        map.put("type", "1");
        binding.multiStateView.setViewState(3);
        ApiClient.requestGoodsCategory(map, new Subscriber<CategoryList>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // 显示失败视图
                binding.multiStateView.setViewState(1);
            }

            @Override
            public void onNext(CategoryList categoryList) {
                // A network error and an unsuccessful response both end in state 1. A successful
                // response with no data ends in state 2 and builds no tabs.
                if (categoryList.isSuccess()) {
                    if (categoryList.getData().isEmpty()) {
                        // 显示空数据视图
                        binding.multiStateView.setViewState(2);
                    } else {
                        binding.multiStateView.setViewState(0);
                        setupTabs(categoryList.getData());
                    }
                } else {
                    // 显示失败页面
                    binding.multiStateView.setViewState(1);
                }
            }
        });
    }

    /**
     * 添加分类选项卡
     */
    private void setupTabs(List<CategoryList.CategoryItem> items) {
        List<LazyBaseFragment> tabFragments = new ArrayList<>();
        // Both lists and both adapters are rebuilt from scratch, so a second successful load
        // replaces the tabs instead of adding to them.
        categories = new ArrayList<>();
        selectedIndex = 0;
        // 添加默认分类
        TabItem defaultTab = new TabItem();
        defaultTab.setId(-1);
        defaultTab.setName("全部");
        categories.add(defaultTab);
        tabFragments.add(GoodsListFragment.newInstance("0", "1"));
        // 添加动态分类
        for (int i = 0; i < items.size(); i++) {
            CategoryList.CategoryItem categoryItem = items.get(i);
            TabItem tabItem = new TabItem();
            tabItem.setId(i);
            tabItem.setName(categoryItem.getName());
            categories.add(tabItem);
            tabFragments.add(GoodsListFragment.newInstance(categoryItem.getId(), "1"));
        }
        categories.get(selectedIndex).setChecked(true);

        // 设置ViewPager适配器
        LazyFragmentPagerAdapter pagerAdapter = new LazyFragmentPagerAdapter(activity.getSupportFragmentManager(), tabFragments);
        binding.viewPager.setAdapter(pagerAdapter);
        // The limit equals the number of server categories, which is one less than the page count,
        // so every other page stays loaded: with 4 pages the limit is 3.
        binding.viewPager.setOffscreenPageLimit(items.size());
        binding.viewPager.setCurrentItem(selectedIndex);

        // 设置RecyclerView适配器
        tabAdapter = new TabAdapter(
                activity,
                categories,
                3,
                pos -> selectTab(pos)
        );

        // A horizontal orientation lays the tabs out as one scrolling row.
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(tabAdapter);
    }

    /**
     * Performs the same flag swap as onPageSelected. setCurrentItem comes after selectedIndex is
     * updated, so when the pager then reports onPageSelected for pos, that listener unchecks and
     * rechecks the same row and the flag stays on pos.
     */
    private void selectTab(int pos) {
        // 选中子项
        categories.get(selectedIndex).setChecked(false);
        categories.get(pos).setChecked(true);
        tabAdapter.notifyItemChanged(selectedIndex);
        tabAdapter.notifyItemChanged(pos);
        selectedIndex = pos;
        // 切换到对应的 Fragment
        binding.viewPager.setCurrentItem(selectedIndex);
    }
}
