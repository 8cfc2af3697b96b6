/*
 * Shows the user's paged bean records with pull-to-refresh, load-more and a type filter popup.
 * loadFirstPage resets paging, increments loadGeneration and replaces the list. loadNextPage
 * appends the next page and drops responses that belong to an older generation, so a refresh or
 * filter change made during a load-more cannot mix old rows into the new list. The filter sets
 * beansType, which every records request sends as type.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.api.ApiClient;
import app.response.IntegralListResponse;
import app.response.MemberCenterResponse;
import app.support.StatusBarHelper;
import util.DensityUtils;
import app.util.ToastUtils;

import com.alveren.sprout.R;
import com.alveren.sprout.adapter.BeansListAdapter;
import com.alveren.sprout.databinding.BeansListBinding;
import com.alveren.sprout.databinding.MyBeansCategoryBinding;

import app.net.ApiSubscriber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class BeansListPage {

    public AppCompatActivity activity;
    public BeansListBinding binding;

    public TextView integralText;

    /**
     * page is the last page requested. pageCount is the bound that loadNextPage checks against,
     * taken from the first page's response.
     */
    public int page = 1;
    public int pageCount = 1;
    /**
     * Set to 0 by the all item, 2 by the income item and 1 by the pay item in onFilterItemClick.
     */
    public int beansType = 0;

    /**
     * Incremented on each first-page load. Load-more callbacks capture it and ignore their
     * response if it has changed since.
     */
    private int loadGeneration = 0;

    public List<IntegralListResponse.IntegralItem> beansList;

    public BeansListAdapter beansAdapter;

    public PopupWindow filterPopup;

    public BeansListPage(AppCompatActivity activity, BeansListBinding binding) {
        this.activity = activity;
        this.binding = binding;
    }

    private void onClick(View view) {
        int id = view.getId();
        if (id == R.id.back_button) {
            activity.finish();
            activity.overridePendingTransition(R.anim.hold_transition, R.anim.slide_out_right);
        } else if (id == R.id.filter_button) {
            showFilterPopup();
        }
    }

    /**
     * Each filter item closes the popup and reloads from page 1 with its type.
     */
    private void onFilterItemClick(View view) {
        int id = view.getId();
        if (id == R.id.all_beans_text_view) {
            filterPopup.dismiss();
            beansType = 0;
            loadFirstPage();
        } else if (id == R.id.income_beans_text_view) {
            filterPopup.dismiss();
            beansType = 2;
            loadFirstPage();
        } else if (id == R.id.pay_beans_text_view) {
            filterPopup.dismiss();
            beansType = 1;
            loadFirstPage();
        }
    }

    /**
     * Sizes the header to the status bar height and wires clicks plus the refresh and load-more
     * callbacks. It then shows state 3 before the first load.
     */
    public void init() {
        int statusBarHeight = StatusBarHelper.getStatusBarHeight();
        ViewGroup.LayoutParams lp = binding.headerView.getLayoutParams();
        lp.height = statusBarHeight;
        binding.headerView.setLayoutParams(lp);
        binding.setOnClickListener(this::onClick);
        // state 1 is the error page
        integralText = binding.stateView.getView(1).findViewById(R.id.common_error_text);

        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMore);

        beansList = new ArrayList<>();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        beansAdapter = new BeansListAdapter(activity, beansList);
        binding.recyclerView.setAdapter(beansAdapter);
        binding.stateView.setViewState(3);
        loadFirstPage();
    }

    public final void loadFirstPage() {
        // This request and the records request below run independently. This one only fills the
        // empty-state text with the member's current integral, and its failure is silent.
        ApiClient.requestIntegral(new ApiSubscriber<MemberCenterResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(MemberCenterResponse rsp) {
                if (rsp.isSuccess()){
                    binding.emptyText.setText(activity.getString(R.string.common_no_beans, String.valueOf(rsp.getData().getMemberCardInfo().getIntegral())));
                } else {
                    ToastUtils.showToast(activity, rsp.getMessage());
                }
            }
        });
        // Incremented before paging is reset, so any load-more still in flight is discarded when
        // it returns.
        loadGeneration++;
        page = 1;
        pageCount = 1;
        // Re-enables load-more after an earlier finishLoadMoreWithNoMoreData.
        binding.refreshLayout.setNoMoreData(false);
        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("page", page);
        paramMap.put("pageSize", 10);
        paramMap.put("type", beansType);
        ApiClient.requestIntegralRecords(paramMap, new ApiSubscriber<IntegralListResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                binding.refreshLayout.finishRefresh();
                e.printStackTrace();
                binding.stateView.setViewState(1);
                integralText.setText(R.string.common_service_error);
            }

            @Override
            public void onNext(IntegralListResponse integralListResponse) {
                binding.refreshLayout.finishRefresh();
                if (integralListResponse.isSuccess()){
                    binding.stateView.setViewState(0);
                    // Clears before adding, so a refresh or filter change replaces the list rather
                    // than extending it.
                    beansList.clear();
                    beansList.addAll(integralListResponse.getData().getIntegralData());
                    beansAdapter.notifyDataSetChanged();
                    pageCount = integralListResponse.getData().getCount();
                } else {
                    binding.stateView.setViewState(1);
                    integralText.setText(integralListResponse.getMessage());
                }
            }
        });
    }

    private void onRefresh(@NonNull RefreshLayout refreshEvent) {
        loadFirstPage();
    }

    public final void loadNextPage() {
        // Example: with pageCount 3 and page 3, 4 > 3, so the footer shows no more data and no
        // request is sent. With page 2, the request asks for page 3.
        if (page + 1 > pageCount) {
            binding.refreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }
        // page advances before the request and is stepped back on failure, so the next load-more
        // retries the same page.
        page = page + 1;
        final int generation = loadGeneration;
        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("page", page);
        paramMap.put("pageSize", 10);
        paramMap.put("type", beansType);
        ApiClient.requestIntegralRecords(paramMap, new ApiSubscriber<IntegralListResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // finishLoadMore runs before the generation check, so even a discarded response
                // stops the footer. page is left alone in that case because loadFirstPage has
                // already reset it.
                binding.refreshLayout.finishLoadMore();
                if (generation != loadGeneration) {
                    return;
                }
                e.printStackTrace();
                ToastUtils.showToast(activity, R.string.common_service_error);
                page--;
            }

            @Override
            public void onNext(IntegralListResponse integralListResponse) {
                binding.refreshLayout.finishLoadMore();
                if (generation != loadGeneration) {
                    return;
                }
                if (integralListResponse.isSuccess()){
                    beansList.addAll(integralListResponse.getData().getIntegralData());
                    beansAdapter.notifyDataSetChanged();
                } else {
                    page--;
                    ToastUtils.showToast(activity, integralListResponse.getMessage());
                }
            }
        });
    }

    private void onLoadMore(@NonNull RefreshLayout refreshEvent) {
        loadNextPage();
    }

    /**
     * The popup is inflated once and reused. It is outside-touchable and drops below the title
     * with an 8dp vertical offset.
     */
    public final void showFilterPopup(){
        if (filterPopup == null) {
            MyBeansCategoryBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.my_beans_category, null, false);
            itemBinding.setOnClickListener(this::onFilterItemClick);
            filterPopup = new PopupWindow(itemBinding.getRoot(), WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            filterPopup.setOutsideTouchable(true);
        }
        filterPopup.showAsDropDown(binding.titleText, 0, DensityUtils.dp2px(activity, 8));

    }

}
