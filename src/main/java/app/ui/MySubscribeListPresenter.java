/*
 * Drives a paged list of subscribed goods with pull-to-refresh and load-more. init sizes the
 * status-bar spacer, wires the click and refresh listeners, binds the items list to the adapter
 * and fetches page 1. onRefresh and onLoadMore route back into loadFirstPage and loadNextPage.
 * Both loaders send page and a pageSize of 10 to ApiClient.requestSubscribe and write into the
 * same items list, while page and totalCount carry the paging position between calls. init must
 * run before either loader, because it creates items, adapter and errorText.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alveren.sprout.R;
import com.alveren.sprout.adapter.MySubscribeAdapter;
import com.alveren.sprout.databinding.MySubscribeBinding;

import app.api.ApiClient;
import app.net.ApiSubscriber;
import app.response.GoodsItem;
import app.response.GoodsListResponse;
import app.support.StatusBarHelper;
import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class MySubscribeListPresenter {
    public AppCompatActivity activity;
    public MySubscribeBinding binding;
    /**
     * The same list is given to the adapter; the loaders change it in place and then call
     * notifyDataSetChanged, so it must not be replaced after init.
     */
    public List<GoodsItem> items;
    public MySubscribeAdapter adapter;
    public TextView errorText;
    public TextView emptyText;

    /**
     * Set by onRefresh; while true, loadFirstPage skips state 3 and its callbacks end the refresh
     * animation.
     */
    public boolean isRefreshing = false;
    public int page = 1;
    /**
     * page is the last page requested and totalCount is compared with page + 1 as a page count.
     * Starting at 1 means no further page is requested until a first load succeeds with a count.
     * Example: count 3 at page 3 gives 4 > 3, so load-more ends with no more data.
     */
    public int totalCount = 1;

    public MySubscribeListPresenter(MySubscribeBinding b, AppCompatActivity a) {
        binding = b;
        activity = a;
    }

    public void init() {
        int statusBarHeight = StatusBarHelper.getStatusBarHeight();
        ViewGroup.LayoutParams lp = binding.statusBarView.getLayoutParams();
        lp.height = statusBarHeight;
        binding.statusBarView.setLayoutParams(lp);

        binding.setOnClickListener(v -> onBackClick(v));
        // Views 1 and 2 of the state layout hold the retry text and the empty hint, so state 1 is
        // the error view and state 2 the empty view used below.
        errorText = binding.stateLayout.getView(1).findViewById(R.id.retry_text);
        emptyText = binding.stateLayout.getView(2).findViewById(R.id.multi_state_empty_show_text_hint);

        binding.refreshLayout.setOnRefreshListener(layout -> onRefresh(layout));
        binding.refreshLayout.setOnLoadMoreListener(layout -> onLoadMore(layout));

        items = new ArrayList<>();
        adapter = new MySubscribeAdapter(activity, items);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        binding.recyclerView.setAdapter(adapter);
        loadFirstPage();
    }

    private void onBackClick(View v) {
        // One listener serves every click the binding forwards, so only back_view acts here.
        if (v.getId() == R.id.back_view) {
            activity.finish();
            activity.overridePendingTransition(R.anim.anim_from_left, R.anim.anim_to_right);
        }
    }

    public final void loadFirstPage() {
        // Resetting both counters means a pull-to-refresh restarts from page 1.
        page = 1;
        totalCount = 1;
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("page", page);
        paramMap.put("pageSize", 10);
        if (!isRefreshing) {
            binding.stateLayout.setViewState(3);
        }
        ApiClient.requestSubscribe(paramMap, new ApiSubscriber<GoodsListResponse>() {
            @Override
            public void onNext(GoodsListResponse response) {
                // The refresh animation is only running when this load came from onRefresh.
                if (isRefreshing) {
                    binding.refreshLayout.finishRefresh();
                }
                if (response.isSuccess()) {
                    // A null or empty first page shows view 2 and leaves items and totalCount
                    // unchanged.
                    if (response.getData().getList() == null || response.getData().getList().isEmpty()) {
                        binding.stateLayout.setViewState(2);
                    } else {
                        // Clearing before addAll replaces the rows, so a refresh does not append
                        // duplicates.
                        items.clear();
                        binding.stateLayout.setViewState(0);
                        items.addAll(response.getData().getList());
                        adapter.notifyDataSetChanged();
                        // The server count becomes the page limit that loadNextPage checks.
                        totalCount = response.getData().getCount();
                    }
                } else {
                    binding.stateLayout.setViewState(1);
                    errorText.setText(response.getMessage());
                }
            }

            @Override
            public void onError(Throwable t) {
                t.printStackTrace();
                if (isRefreshing) {
                    binding.refreshLayout.finishRefresh();
                }
                binding.stateLayout.setViewState(1);
                errorText.setText(R.string.error_msg);
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    private void onLoadMore(RefreshLayout layout) {
        loadNextPage();
    }

    public final void loadNextPage() {
        // Stops paging once the next page would pass totalCount, and tells the refresh layout that
        // no more data exists.
        if (page + 1 > totalCount) {
            binding.refreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }
        // page is advanced before the call and stepped back on a server or network failure, so the
        // next load-more asks for the same page again. A successful reply with a null list keeps
        // the advanced page.
        page += 1;
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("page", page);
        paramMap.put("pageSize", 10);
        ApiClient.requestSubscribe(paramMap, new ApiSubscriber<GoodsListResponse>() {
            @Override
            public void onNext(GoodsListResponse response) {
                binding.refreshLayout.finishLoadMore();
                if (response.isSuccess()) {
                    if (response.getData().getList() != null) {
                        items.addAll(response.getData().getList());
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    page --;
                    ToastUtils.showText(activity, response.getMessage());
                }
            }

            @Override
            public void onError(Throwable t) {
                binding.refreshLayout.finishLoadMore();
                page --;
                ToastUtils.showTextRes(activity, R.string.error_msg);
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    private void onRefresh(RefreshLayout layout) {
        isRefreshing = true;
        loadFirstPage();
    }
}
