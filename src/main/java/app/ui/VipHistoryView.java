/*
 * Shows a paged list of VIP purchase records with pull-to-refresh and load-more. page and
 * totalCount are shared between loadFirstPage, which resets both and replaces the list, and
 * loadNextPage, which appends the next page while page + 1 stays within totalCount. records is
 * held by the adapter, so both loaders change it in place and notify. init must run first to
 * create the list, adapter and state views.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alveren.sprout.R;
import com.alveren.sprout.adapter.VipHistoryAdapter;
import com.alveren.sprout.databinding.VipHistoryBinding;

import app.api.ApiClient;
import app.response.VipOrderResponse;
import app.support.StatusBarHelper;

import app.net.ApiSubscriber;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VipHistoryView {
    public AppCompatActivity activity;
    public VipHistoryBinding binding;
    /**
     * Current page number, starting at 1; totalCount is compared with page numbers, so it acts as
     * the number of pages available.
     */
    public int page = 1;
    public int totalCount = 1;
    public List<VipOrderResponse.VipOrderItem> records;
    public VipHistoryAdapter adapter;
    public TextView messageView;
    public TextView emptyText;

    public VipHistoryView(AppCompatActivity activity, VipHistoryBinding binding) {
        this.activity = activity;
        this.binding = binding;
    }

    public void init() {
        int statusBarHeight = StatusBarHelper.getStatusBarHeight();
        ViewGroup.LayoutParams layoutParams = binding.statusBar.getLayoutParams();
        layoutParams.height = statusBarHeight;
        binding.statusBar.setLayoutParams(layoutParams);
        binding.setOnClickListener(this::onClick);
        messageView = binding.stateView.getView(1).findViewById(R.id.txt_message);
        emptyText = binding.stateView.getView(2).findViewById(R.id.txt_empty);
        records = new ArrayList<VipOrderResponse.VipOrderItem>();
        adapter = new VipHistoryAdapter(activity, records);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        binding.recyclerView.setAdapter(adapter);
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMore);
        // State 3 shows while the first page loads; afterwards 0 is content, 1 the error view with
        // messageView and 2 the empty view.
        binding.stateView.setViewState(3);
        loadFirstPage();
    }

    public final void loadFirstPage() {
       // Resetting totalCount to 1 means a load-more that arrives before this response reports no
       // more data instead of requesting page 2.
       page = 1;
       totalCount = 1;
       // Clearing before the request empties the list at once, so a failed refresh leaves it empty
       // behind the error view.
       records.clear();
       adapter.notifyDataSetChanged();
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("pageSize", 10);
        ApiClient.requestVipBuyLog(params, new ApiSubscriber<VipOrderResponse>() {
            @Override
            public void onNext(VipOrderResponse response) {
                // The refresh indicator is stopped on both success and error so pull-to-refresh
                // does not stay spinning.
                binding.refreshLayout.finishRefresh();
                if (response.isSuccess()) {
                    // An empty first page shows the empty state and leaves totalCount at 1, so
                    // load-more stops at once.
                    if (response.getData().getData().isEmpty()) {
                        binding.stateView.setViewState(2);
                    } else {
                        binding.stateView.setViewState(0);
                        totalCount = response.getData().getCount();
                        records.addAll(response.getData().getData());
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    binding.stateView.setViewState(1);
                    messageView.setText(response.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                binding.refreshLayout.finishRefresh();
                binding.stateView.setViewState(1);
                messageView.setText(R.string.network_error);
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    public final void loadNextPage() {
        // With totalCount 3 and page 3, 4 > 3 ends paging and tells the layout there is no more
        // data, without sending a request.
        if (page + 1 > totalCount) {
            binding.refreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }
        page++;
        // Snapshot of the page this request asked for, used to undo the increment only if nothing
        // changed page meanwhile.
        final int requestedPage = page;
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("pageSize", 10);
        ApiClient.requestVipBuyLog(params, new ApiSubscriber<VipOrderResponse>() {
            @Override
            public void onNext(VipOrderResponse response) {
                binding.refreshLayout.finishLoadMore();
                if (response.isSuccess()) {
                    records.addAll(response.getData().getData());
                    adapter.notifyDataSetChanged();
                } else {
                    // Rolls page back so the same page is retried on the next load-more; if a
                    // refresh reset page to 1 in between, page differs and is left alone.
                    if (page == requestedPage) {
                        page--;
                    }
                    ToastUtils.showText(activity, response.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                binding.refreshLayout.finishLoadMore();
                if (page == requestedPage) {
                    page--;
                }
                ToastUtils.showRes(activity, R.string.network_error);
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    private void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.img_back) {
            activity.finish();
            activity.overridePendingTransition(R.anim.anim_enter, R.anim.no_anim);
        }
    }

    private void onRefresh(RefreshLayout event) {
        loadFirstPage();
    }

    private void onLoadMore(RefreshLayout event) {
        loadNextPage();
    }
}
