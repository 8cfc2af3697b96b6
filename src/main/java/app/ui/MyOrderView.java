/*
 * Drives an order screen with a three-page pager of order fragments, switched through a dropdown
 * popup. The owning activity constructs it with its binding and must call init before any click
 * arrives, since init wires the click handler and builds the fragments and adapter. Tapping the
 * category area opens the popup; picking an entry dismisses it, moves the pager and updates the
 * category label, so the popup's three entries and the fragment order in init must stay aligned.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.alveren.common.lazy.LazyBaseFragment;
import com.alveren.common.lazy.LazyFragmentPagerAdapter;
import com.alveren.sprout.R;
import com.alveren.sprout.databinding.MyOrderBinding;
import com.alveren.sprout.databinding.MyOrderCategoryBinding;
import com.alveren.sprout.fragments.MallOrderFragment;
import com.alveren.sprout.fragments.PictureBookOrderFragment;
import com.alveren.sprout.fragments.StoryOrderFragment;

import app.support.StatusBarHelper;

import util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class MyOrderView {
    public AppCompatActivity activity;
    public MyOrderBinding binding;
    public List<LazyBaseFragment> fragments;
    public LazyFragmentPagerAdapter pagerAdapter;
    public PopupWindow categoryPopup;

    public MyOrderView(AppCompatActivity activity, MyOrderBinding binding) {
        this.binding = binding;
        this.activity = activity;
    }

    public void init() {
        // Sizes the status-bar spacer view to the real status bar height so the content starts
        // below it.
        int statusBarHeight = StatusBarHelper.getStatusBarHeight();
        ViewGroup.LayoutParams layoutParams = binding.statusBar.getLayoutParams();
        layoutParams.height = statusBarHeight;
        binding.statusBar.setLayoutParams(layoutParams);
        binding.setOnClickListener(this::onClick);
        // Fragment order fixes the pager indices 0, 1 and 2 that onCategoryClick selects;
        // reordering here without changing those indices shows the wrong page under a label.
        fragments = new ArrayList<>();
        fragments.add(MallOrderFragment.newInstance());
        fragments.add(StoryOrderFragment.newInstance());
        fragments.add(PictureBookOrderFragment.newInstance());
        pagerAdapter = new LazyFragmentPagerAdapter(activity.getSupportFragmentManager(), fragments);
        binding.viewPager.setAdapter(pagerAdapter);
        // A limit of 3 with three pages keeps every fragment alive, so switching through the popup
        // does not recreate them.
        binding.viewPager.setOffscreenPageLimit(3);
        binding.viewPager.setCurrentItem(0);
    }

    private void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.img_back) {
            activity.finish();
            activity.overridePendingTransition(R.anim.no_anim, R.anim.anim_exit);
        } else if (viewId == R.id.relative_category) {
            showCategoryPopup();
        }
    }

    private void onCategoryClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.relative_mall) {
            categoryPopup.dismiss();
            binding.viewPager.setCurrentItem(0);
            binding.categoryText.setText(R.string.mall_order);
        } else if (viewId == R.id.relative_story) {
            categoryPopup.dismiss();
            binding.viewPager.setCurrentItem(1);
            binding.categoryText.setText(R.string.story_order);
        } else if (viewId == R.id.relative_picture_book) {
            categoryPopup.dismiss();
            binding.viewPager.setCurrentItem(2);
            binding.categoryText.setText(R.string.picture_book_order);
        }
    }

    public final void showCategoryPopup() {
        // The popup is inflated on first use only and then reused, so later calls just show the
        // existing window again.
        if (categoryPopup == null) {
            MyOrderCategoryBinding categoryBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.my_order_category, null, false);
            categoryBinding.setOnClickListener(this::onCategoryClick);
            categoryPopup = new PopupWindow(categoryBinding.getRoot(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            categoryPopup.setOutsideTouchable(true);
        }
        // Anchored under the category label and shifted down by 8dp converted to pixels.
        categoryPopup.showAsDropDown(binding.categoryText, 0, DensityUtils.dp2px(activity, 8.0F));
    }
}
