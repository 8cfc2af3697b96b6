/*
 * Main tabbed screen. Four lazily loaded fragments sit in a ViewPager, and four custom tab buttons
 * drive it through selectTab, which keeps selectedIndex, the pager page and each tab's icon, icon
 * size, label color and indicator in step. At creation it runs the update check, builds the tabs,
 * registers for EventBus and initialises Bugly. A later Intent can switch tabs through a position
 * extra, a code-831 message shows a login prompt, and the back key needs two presses within two
 * seconds to finish.
 */
package com.alveren.sprout.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.alveren.common.lazy.LazyBaseFragment;
import com.alveren.common.lazy.LazyFragmentPagerAdapter;
import com.alveren.sprout.R;
import com.alveren.sprout.databinding.MainBinding;
import com.alveren.sprout.fragments.HomeWeightFragment;
import com.alveren.sprout.fragments.ParentFragment;
import com.tencent.bugly.Bugly;

import event.EventMessage;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.support.ConfirmDialog;

import update.UpdateChecker;

import util.DensityUtils;
import app.util.ToastUtils;

public class MainActivity extends FragmentActivity {

    public MainBinding binding;

    /**
     * Starts at -1 so the first selectTab(0) in initViews is not skipped by the same-index check.
     */
    public int selectedIndex = -1;

    /**
     * Selected and normal bitmaps for each tab, decoded once in initViews and swapped in by
     * selectTab.
     */
    public Bitmap tab1Selected;
    public Bitmap tab1Normal;
    public Bitmap tab2Selected;
    public Bitmap tab2Normal;
    public Bitmap tab3Selected;
    public Bitmap tab3Normal;
    public Bitmap tab4Selected;
    public Bitmap tab4Normal;
    /**
     * Pixel sizes converted from 40 dp and 27 dp; the selected icon gets the larger size and the
     * others the smaller one.
     */
    public int selectedIconSize;
    public int normalIconSize;

    /**
     * Time of the last back press that showed the hint; 0 means no press yet.
     */
    public long lastBackPressTime = 0;

    public List<LazyBaseFragment> fragments;

    public LazyFragmentPagerAdapter pagerAdapter;

    /**
     * Obtained through getInstance with this activity, checked once in onCreate and released in
     * onDestroy.
     */
    public UpdateChecker navigationHelper;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.main);
        navigationHelper = UpdateChecker.getInstance(this);
        navigationHelper.check();
        initViews();
        EventBus.getDefault().register(this);
        Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (tab1Normal != null) {
            tab1Normal.recycle();
        }
        if (tab1Selected != null) {
            tab1Selected.recycle();
        }
        if (navigationHelper != null) {
            navigationHelper.release();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the key-down of BACK is handled here, and it is consumed in both branches, so the
        // default back handling never runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Example: lastBackPressTime starts at 0, so the first press is always more than 2000
            // ms later and shows the hint. A second press 1500 ms after it finishes the activity,
            // while one 2500 ms after it only shows the hint again and restarts the window.
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                ToastUtils.show(this, R.string.press_back_one_more);
                lastBackPressTime = System.currentTimeMillis();
            } else {
                // 退出应用逻辑
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerMessage(EventMessage message) {
        // Only code 831 is handled; it shows a login prompt whose confirm callback is
        // onDialogConfirm, with false as the last argument.
        if (message.code == 831) {
            ConfirmDialog.showDialogWithVisibility(this, getString(R.string.please_login), MainActivity::onDialogConfirm, false);
        }
    }

    public final void initViews() {
        fragments = new ArrayList<>();
        // Order matters: pages 0 to 3 here match tab_1 to tab_4 in onTabClick and the tab bitmaps
        // in selectTab.
        fragments.add(HomeWeightFragment.newInstance("1"));
        fragments.add(HomeWeightFragment.newInstance("2"));
        fragments.add(HomeWeightFragment.newInstance("3"));
        fragments.add(ParentFragment.newInstance());

        pagerAdapter = new LazyFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        // With four pages and an offscreen limit of 4, every page is kept once it has been
        // created.
        binding.viewPager.setAdapter(pagerAdapter);
        // 设置ViewPager预加载页面数量
        binding.viewPager.setOffscreenPageLimit(4);

        // 图标尺寸
        selectedIconSize = DensityUtils.dpToPx(getApplicationContext(), 40);
        normalIconSize = DensityUtils.dpToPx(getApplicationContext(), 27);

        // 加载选中和未选中的图标
        tab1Selected = BitmapFactory.decodeResource(getResources(), R.drawable.home_selected);
        tab1Normal = BitmapFactory.decodeResource(getResources(), R.drawable.home_normal);
        tab2Selected = BitmapFactory.decodeResource(getResources(), R.drawable.class_selected);
        tab2Normal = BitmapFactory.decodeResource(getResources(), R.drawable.class_normal);
        tab3Selected = BitmapFactory.decodeResource(getResources(), R.drawable.mall_selected);
        tab3Normal = BitmapFactory.decodeResource(getResources(), R.drawable.mall_normal);
        tab4Selected = BitmapFactory.decodeResource(getResources(), R.drawable.my_selected);
        tab4Normal = BitmapFactory.decodeResource(getResources(), R.drawable.my_normal);

        // Runs after the sizes and bitmaps are set, because selectTab applies them immediately.
        selectTab(0);
        binding.setOnClickListener(this::onTabClick);
    }

    /**
     * Used as the confirm action of the login prompt in handlerMessage; it has an empty body.
     */
    public static void onDialogConfirm() {

    }

    /**
     * Clicks on views other than the four tabs change nothing.
     */
    private void onTabClick(View view) {
        int id = view.getId();
        if (id == R.id.tab_1) {
            selectTab(0);
        } else if (id == R.id.tab_2) {
            selectTab(1);
        } else if (id == R.id.tab_3) {
            selectTab(2);
        } else if (id == R.id.tab_4) {
            selectTab(3);
        }
    }

    public final void selectTab(int position) {
        // A repeated tap on the current tab returns early and leaves the pager and the styles as
        // they are.
        if (position == selectedIndex) {
            return;
        }
        selectedIndex = position;
        binding.viewPager.setCurrentItem(position);
        // 更新标签选中状态
        binding.tab1Indicator.setVisibility(View.GONE);
        binding.tab2Indicator.setVisibility(View.GONE);
        binding.tab3Indicator.setVisibility(View.GONE);
        binding.tab4Indicator.setVisibility(View.GONE);

        binding.tab1Label.setTextColor(Color.parseColor("#999999"));
        binding.tab2Label.setTextColor(Color.parseColor("#999999"));
        binding.tab3Label.setTextColor(Color.parseColor("#999999"));
        binding.tab4Label.setTextColor(Color.parseColor("#999999"));

        // Every tab is first reset to the gray label, hidden indicator, normal bitmap and
        // normalIconSize, so the switch below only has to style the selected tab; without this
        // reset the previous tab would stay highlighted.
        ViewGroup.LayoutParams layoutParams = binding.tab1Icon.getLayoutParams();
        layoutParams.width = normalIconSize;
        layoutParams.height = normalIconSize;
        binding.tab1Icon.setLayoutParams(layoutParams);
        binding.tab1Icon.setImageBitmap(tab1Normal);

        layoutParams = binding.tab2Icon.getLayoutParams();
        layoutParams.width = normalIconSize;
        layoutParams.height = normalIconSize;
        binding.tab2Icon.setLayoutParams(layoutParams);
        binding.tab2Icon.setImageBitmap(tab2Normal);

        layoutParams = binding.tab3Icon.getLayoutParams();
        layoutParams.width = normalIconSize;
        layoutParams.height = normalIconSize;
        binding.tab3Icon.setLayoutParams(layoutParams);
        binding.tab3Icon.setImageBitmap(tab3Normal);

        layoutParams = binding.tab4Icon.getLayoutParams();
        layoutParams.width = normalIconSize;
        layoutParams.height = normalIconSize;
        binding.tab4Icon.setLayoutParams(layoutParams);
        binding.tab4Icon.setImageBitmap(tab4Normal);

        // 设置选中标签
        switch (selectedIndex) {
            // Positions outside 0 to 3 match no case and leave all four tabs in the normal style.
            case 0:
                binding.tab1Icon.setImageBitmap(tab1Selected);
                layoutParams = binding.tab1Icon.getLayoutParams();
                layoutParams.width = selectedIconSize;
                layoutParams.height = selectedIconSize;
                binding.tab1Icon.setLayoutParams(layoutParams);

                // The selected tab gets the green label and a visible indicator.
                binding.tab1Label.setTextColor(Color.parseColor("#13D496"));
                binding.tab1Indicator.setVisibility(View.VISIBLE);

                break;
            case 1:
                binding.tab2Icon.setImageBitmap(tab2Selected);
                layoutParams = binding.tab2Icon.getLayoutParams();
                layoutParams.width = selectedIconSize;
                layoutParams.height = selectedIconSize;
                binding.tab2Icon.setLayoutParams(layoutParams);
                binding.tab2Label.setTextColor(Color.parseColor("#13D496"));
                binding.tab2Indicator.setVisibility(View.VISIBLE);

                break;
            case 2:
                binding.tab3Icon.setImageBitmap(tab3Selected);
                layoutParams = binding.tab3Icon.getLayoutParams();
                layoutParams.width = selectedIconSize;
                layoutParams.height = selectedIconSize;
                binding.tab3Icon.setLayoutParams(layoutParams);
                binding.tab3Label.setTextColor(Color.parseColor("#13D496"));
                binding.tab3Indicator.setVisibility(View.VISIBLE);

                break;
            case 3:
                binding.tab4Icon.setImageBitmap(tab4Selected);
                layoutParams = binding.tab4Icon.getLayoutParams();
                layoutParams.width = selectedIconSize;
                layoutParams.height = selectedIconSize;
                binding.tab4Icon.setLayoutParams(layoutParams);
                binding.tab4Label.setTextColor(Color.parseColor("#13D496"));
                binding.tab4Indicator.setVisibility(View.VISIBLE);

                break;
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Defaults to 0 when the extra is absent.
        int position = intent.getIntExtra("position", 0);
        // Out-of-range positions fall back to the first tab. Example: with 4 fragments, position 7
        // passes 7 > 3 and becomes 0, and so does -1.
        if (position > fragments.size() - 1 || position < 0) {
            position = 0;
        }
        // Because of the same-index guard in selectTab, asking for the current tab again does
        // nothing.
        selectTab(position);
    }
}
