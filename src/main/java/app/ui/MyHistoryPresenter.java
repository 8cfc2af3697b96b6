/*
 * Shows a paged history list filtered by the type passed to setup, which must run first to create
 * the list, adapter and listeners. loadHistory fetches page 1 and replaces historyList, and
 * loadMoreHistory appends the next page while page stays within pageCount. Both are triggered by
 * the refresh layout or called directly. isRefreshing carries a flag from onRefresh to loadHistory
 * so that a pull-to-refresh skips the loading state view.
 */
package app.ui;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alveren.sprout.R;
import com.alveren.sprout.adapter.MyHistoryAdapter;
import com.alveren.sprout.databinding.MyHistoryFragmentBinding;
import com.alveren.sprout.fragments.MyHistoryFragment;

import app.api.ApiClient;
import app.net.ApiSubscriber;
import app.response.CourseResponse;
import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class MyHistoryPresenter {
    public MyHistoryFragmentBinding binding;
    public List<CourseResponse.CourseItem> historyList;
    public MyHistoryAdapter adapter;
    /**
     * pageSize 20 is sent with every request. type is both the server filter and a constructor
     * argument of the adapter. pageCount is the last page number taken from the server's count.
     */
    public int page = 1, pageSize = 20, type, pageCount = 1;
    public TextView firstTabText, secondTabText;
    /**
     * Set by a pull-to-refresh and cleared by the next loadHistory, so only that one call skips
     * state 3.
     */
    public boolean isRefreshing = false;
    public MyHistoryFragment fragment;

    public MyHistoryPresenter(MyHistoryFragmentBinding binding, MyHistoryFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    public void setup(int type) {
        this.type = type;
        historyList = new ArrayList<>();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(fragment.getActivity()));
        adapter = new MyHistoryAdapter(fragment.getActivity(), historyList, this.type);
        binding.recyclerView.setAdapter(adapter);

        firstTabText = binding.multiStateView.getView(1).findViewById(R.id.text_tip);
        secondTabText = binding.multiStateView.getView(2).findViewById(R.id.text_btn);

        binding.refreshLayout.setOnRefreshListener((refresh) -> onRefresh(refresh));
        binding.refreshLayout.setOnLoadMoreListener((refresh) -> onLoadMore(refresh));
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        isRefreshing = true;
        loadHistory();
    }

    /**
     * Resets paging to page 1, then on success replaces historyList with the response. An empty
     * result shows state 2, and a failure shows state 1 with the message.
     */
    public void loadHistory() {
        page = 1;
        pageCount = 1;
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("pageSize", pageSize);
        params.put("type", type);
        if (!isRefreshing) {
            binding.multiStateView.setViewState(3);
        }
        // Cleared before the request, so any later direct call to loadHistory shows the loading
        // state again.
        isRefreshing = false;
        ApiClient.requestHistory(params, new ApiSubscriber<CourseResponse>() {
            @Override
            public void onNext(CourseResponse courseResponse) {
                binding.refreshLayout.finishRefresh();
                if (courseResponse.isSuccess()) {
                    // Clearing before the empty check means an empty response also empties the
                    // adapter's rows.
                    historyList.clear();
                    if (courseResponse.getData().getHistoryData().isEmpty()) {
                        binding.multiStateView.setViewState(2);
                    } else {
                        // Used by loadMoreHistory as the last page to request.
                        pageCount = courseResponse.getData().getCount();
                        binding.multiStateView.setViewState(0);
                        historyList.addAll(courseResponse.getData().getHistoryData());
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    binding.multiStateView.setViewState(1);
                    firstTabText.setText(courseResponse.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                binding.refreshLayout.finishRefresh();
                firstTabText.setText(R.string.network_error_tip);
                binding.multiStateView.setViewState(1);
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    /**
     * Appends the next page unless it would pass pageCount. For example, with pageCount 2 and page
     * 2, the check is 3 > 2, so no request is sent and the footer shows no more data. On failure,
     * page is decremented so the same page is requested next time.
     */
    public final void loadMoreHistory() {
        if (page + 1 > pageCount) {
            binding.refreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }
        page++;
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("pageSize", pageSize);
        params.put("type", type);
        ApiClient.requestHistory(params, new ApiSubscriber<CourseResponse>() {
            @Override
            public void onNext(CourseResponse courseResponse) {
                binding.refreshLayout.finishLoadMore();
                if (courseResponse.isSuccess()) {
                    historyList.addAll(courseResponse.getData().getHistoryData());
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtils.show(fragment.getActivity(), courseResponse.getMessage());
                    page--;
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showRes(fragment.getActivity(), R.string.network_error_tip);
                binding.refreshLayout.finishLoadMore();
                page--;
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        loadMoreHistory();
    }
}
