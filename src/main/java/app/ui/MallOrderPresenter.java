/*
 * Shows order-status tabs above a pager of order lists inside a fragment. setupViews must run
 * first: it caches the state view's text views and links pager page changes to tab highlighting.
 * loadOrders fetches the first page of orders only to read its status list. An empty list shows
 * state 2; otherwise setTabs builds one tab and one MallListOrderFragment per status. Tab taps and
 * pager swipes both move the single checked flag across the shared tabs list and redraw only the
 * two affected tab rows.
 */
package app.ui;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.alveren.common.lazy.LazyBaseFragment;
import com.alveren.common.lazy.LazyFragmentPagerAdapter;
import com.alveren.sprout.R;
import com.alveren.sprout.adapter.TabAdapter;
import com.alveren.sprout.databinding.MallOrderBinding;
import com.alveren.sprout.fragments.MallListOrderFragment;
import com.alveren.sprout.fragments.MallOrderFragment;

import app.api.ApiClient;
import app.net.ApiSubscriber;
import app.response.OrderListResponse;
import app.response.TabItem;
import app.support.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MallOrderPresenter {
    private MallOrderBinding binding;
    private MallOrderFragment fragment;
    private List<TabItem> tabs;
    private TextView tabOneView, tabTwoView;
    private List<LazyBaseFragment> fragments;
    private LazyFragmentPagerAdapter pagerAdapter;
    private TabAdapter tabAdapter;

    public MallOrderPresenter(MallOrderFragment fragment, MallOrderBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    /**
     * Clears every checked flag while recording the previously checked index, then checks tab i;
     * e.g. with tab 0 checked and tab 2 tapped, lastIndex is 0 and rows 0 and 2 are redrawn.
     */
    private void selectTab(int i) {
        int lastIndex = -1;
        for (int j = 0; j < tabs.size(); j++) {
            if (tabs.get(j).isChecked()) {
                lastIndex = j;
            }
            tabs.get(j).setChecked(false);
        }
        tabs.get(i).setChecked(true);
        tabAdapter.notifyItemChanged(lastIndex);
        tabAdapter.notifyItemChanged(i);
        // When the page changes, ViewPager also calls onPageSelected, which repeats the same flag
        // update for that position.
        binding.viewPager.setCurrentItem(i);
    }



    public void setupViews() {
        tabOneView = binding.stateView.getView(1).findViewById(R.id.errorView);
        tabTwoView = binding.stateView.getView(2).findViewById(R.id.emptyView);
        // Swipes need the same tab update as taps, so this listener runs the same steps as
        // selectTab for the selected position.
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                int lastIndex = -1;
                for (int j = 0; j < tabs.size(); j++) {
                    if (tabs.get(j).isChecked()) {
                        lastIndex = j;
                    }
                    tabs.get(j).setChecked(false);
                }
                tabs.get(position).setChecked(true);
                tabAdapter.notifyItemChanged(lastIndex);
                tabAdapter.notifyItemChanged(position);
                binding.viewPager.setCurrentItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * With showLoading false, the current view stays on screen until the result replaces it.
     */
    public void loadOrders(boolean showLoading) {
        if (showLoading) {
            binding.stateView.setViewState(3);
        }
        Map<String, Object> args = new HashMap<>();
        // Only page 1 with 10 items is requested; the tabs come from its status list, not from its
        // orders.
        args.put("page", 1);
        args.put("pageSize", 10);
        ApiClient.requestMyOrders(args, new ApiSubscriber<OrderListResponse>() {
            @Override
            public void onNext(OrderListResponse response) {
                if (response.isSuccess()) {
                    if (response.getData().getStatus().isEmpty()) {
                        binding.stateView.setViewState(2);
                    } else {
                        binding.stateView.setViewState(0);
                        setTabs(response.getData().getStatus());
                    }
                } else {
                    binding.stateView.setViewState(1);
                    tabOneView.setText(response.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                binding.stateView.setViewState(1);
                // Unlike a server failure, a connection error shows a fixed string instead of a
                // response message.
                tabOneView.setText(R.string.fail_to_connect_server);
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    private void setTabs(List<TabItem> tabs) {
        this.tabs = tabs;
        // Needs a non-empty list, which loadOrders ensures by showing state 2 for an empty one.
        this.tabs.get(0).setChecked(true);
        tabAdapter = new TabAdapter(fragment.getActivity(), tabs, 4, i -> selectTab(i));
        LinearLayoutManager layoutManager = new LinearLayoutManager(fragment.getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(tabAdapter);

        // One order list page per status tab
        fragments = new ArrayList<>();
        for (int i = 0; i < this.tabs.size(); i++) {
            fragments.add(MallListOrderFragment.newInstance(this.tabs.get(i).getId()));
        }
        pagerAdapter = new LazyFragmentPagerAdapter(fragment.getChildFragmentManager(), fragments);
        binding.viewPager.setAdapter(pagerAdapter);
        // The offscreen limit equals the tab count, so each order page stays alive once created
        // instead of being rebuilt when swiped away.
        binding.viewPager.setOffscreenPageLimit(this.tabs.size());
        binding.viewPager.setCurrentItem(0);

    }

    public void showPopup() {
        AppUtils.showPopup(fragment.getActivity(), binding.searchInput);
    }
}
