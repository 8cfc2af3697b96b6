/*
 * Loads a paged list of free-book entries from ApiClient.requestFreeBook into a RecyclerView that
 * supports pull-to-refresh and load-more. bind sets up the views and listeners and starts the
 * first load. loadFirstPage replaces the list with an optional head image row, one row per entry
 * and an optional tail image row; loadNextPage inserts later entries ahead of the tail row. Both
 * loads share page and totalPages: the first load resets them, and a later page advances page and
 * rolls it back if the request fails. dataLoaded decides whether the first load shows the
 * full-screen loading state or ends the pull-to-refresh animation.
 */
package app.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.api.ApiClient;
import app.response.DetailPageResponse;
import app.response.TargetRef;
import app.util.ToastUtils;

import com.alveren.sprout.R;
import com.alveren.sprout.activity.ZeroGetBookActivity;
import com.alveren.sprout.adapter.ZeroGetBookAdapter;
import com.alveren.sprout.databinding.ZeroGetBookBinding;

import rx.Subscriber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * 功能描述：0元领书 控制器
 */
public class ZeroGetBookController {

    private ZeroGetBookBinding binding;
    private ZeroGetBookActivity activity;

    // 数据相关
    private List<TargetRef> items;
    private ZeroGetBookAdapter adapter;
    private String title;
    /**
     * The 1-based number of the last page loaded; loadNextPage asks for page plus one.
     */
    private int page = 1;
    /**
     * Upper bound checked by loadNextPage. It is reset to 1 before each first-page load and
     * replaced by the response count only when that load yields rows.
     */
    private int totalPages = 1;
    private boolean dataLoaded = false;
    private TextView titleView;
    private TextView subtitleView;

    /**
     * 构造
     * @param binding ZeroGetBookBinding
     * @param activity ZeroGetBookActivity
     */
    public ZeroGetBookController(ZeroGetBookBinding binding, ZeroGetBookActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * 初始化参数，设置adapter
     * @param title 标题
     */
    public void bind(String title) {
        this.title = title;
        // Both text views are found once inside pages 1 and 2 of the state view, so the error
        // callbacks can set the message text directly.
        titleView = binding.stateView.getView(1).findViewById(R.id.title);
        subtitleView = binding.stateView.getView(2).findViewById(R.id.subtitle);

        binding.setOnClickListener(this::onBackClick);
        binding.titleView.setText(this.title);
        // items and the adapter are created before loadFirstPage runs at the end of bind, because
        // its callback fills items and notifies the adapter.
        items = new ArrayList<>();
        adapter = new ZeroGetBookAdapter(activity, items);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        binding.recyclerView.setAdapter(adapter);
        // Pull-to-refresh reloads page 1; load-more goes to loadNextPage.
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMore);

        // 请求网络
        loadFirstPage();
    }

    private void onBackClick(View v) {
        int id = v.getId();
        if (id == R.id.back) {
            activity.finish();
            activity.overridePendingTransition(R.anim.no_anim, R.anim.anim_exit);
        }
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        // Once a pull-to-refresh has run, dataLoaded stays true. Every later first-page load then
        // skips the full-screen loading state and calls finishRefresh() on the refresh layout in both
        // callbacks.
        dataLoaded = true;
        loadFirstPage();
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        loadNextPage();
    }

    public final void loadFirstPage() {
        // 发送请求
        page = 1;
        totalPages = 1;
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        // Both loads use a fixed page size of 10.
        map.put("pageSize", 10);
        if (!dataLoaded) {
            // 显示加载状态
            binding.stateView.setViewState(3);
        }
        ApiClient.requestFreeBook(map, new Subscriber<DetailPageResponse>() {
            @Override
            public void onCompleted() {}

            @Override
            public void onError(Throwable e) {
                if (dataLoaded) {
                    binding.refreshLayout.finishRefresh();
                }
                // 显示错误状态
                binding.stateView.setViewState(1);
                // A network error shows the string resource, while a server failure further down
                // shows the server's message in the same view.
                titleView.setText(R.string.network_error);
            }

            @Override
            public void onNext(DetailPageResponse response) {
                if (dataLoaded) {
                    binding.refreshLayout.finishRefresh();
                }
                if (response.isSuccess()) {
                    // items is cleared only on success, so after a failed refresh the old rows
                    // stay in the list behind the error state.
                    items.clear();
                    // 首图
                    if (!TextUtils.isEmpty(response.getData().getHeadImg())) {
                        TargetRef ref = new TargetRef();
                        ref.setId(101);
                        ref.setName(response.getData().getHeadImg());
                        items.add(ref);
                    }
                    // 列表数据
                    if (response.getData().getData() != null && !response.getData().getData().isEmpty()) {
                        // Example: a head image, 3 entries and a tail image give 5 rows with ids
                        // 101, 102, 102, 102, 103.
                        int size = response.getData().getData().size();
                        for (int i = 0; i < size; i ++) {
                            TargetRef ref = new TargetRef();
                            ref.setId(102);
                            ref.setTarget(response.getData().getData().get(i));
                            items.add(ref);
                        }
                    }
                    // 尾图
                    if (!TextUtils.isEmpty(response.getData().getTailImg())) {
                        TargetRef ref = new TargetRef();
                        ref.setName(response.getData().getTailImg());
                        ref.setId(103);
                        items.add(ref);
                    }

                    // The list is empty only when the head image, the entries and the tail image
                    // are all missing. totalPages then stays 1, so the next load-more stops at
                    // once.
                    if (items.isEmpty()) {
                        // 显示空数据状态
                        binding.stateView.setViewState(2);
                    } else {
                        // 显示内容
                        totalPages = response.getData().getCount();
                        binding.stateView.setViewState(0);
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    binding.stateView.setViewState(1);
                    titleView.setText(response.getMessage());
                }
            }
        });
    }

    public final void loadNextPage() {
        // Example: with totalPages 3 and page 3, 4 > 3, so no request is sent and
        // finishLoadMoreWithNoMoreData() is called on the refresh layout instead.
        if (page + 1 > totalPages) {
            binding.refreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }
        // page is advanced before the request so the request can use it, and each failure path
        // decrements it again, so a retry asks for the same page.
        page ++;
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("pageSize", 10);
        ApiClient.requestFreeBook(map, new Subscriber<DetailPageResponse>() {
            @Override
            public void onCompleted() {}

            @Override
            public void onError(Throwable e) {
                binding.refreshLayout.finishLoadMore();
                page --;
                // 显示错误信息
                ToastUtils.showTextRes(activity, R.string.network_error);
            }

            @Override
            public void onNext(DetailPageResponse response) {
                // finishLoadMore() comes before anything else in both callbacks, so it runs whether the page
                // succeeds or fails.
                binding.refreshLayout.finishLoadMore();
                if (response.isSuccess()) {
                    // 列表数据
                    if (response.getData().getData() != null && !response.getData().getData().isEmpty()) {
                        int size = response.getData().getData().size();
                        // Goods rows go before the tail image row (103) when there is one.
                        boolean hasTailImg = !items.isEmpty() && items.get(items.size() - 1).getId() == 103;
                        for (int i = 0; i < size; i ++) {
                            TargetRef ref = new TargetRef();
                            ref.setId(102);
                            ref.setTarget(response.getData().getData().get(i));
                            // Example: rows 101, 102, 103 plus two new entries. hasTailImg is
                            // true, so each entry is inserted at size minus one, giving 101, 102,
                            // new1, new2, 103. Without a tail row, each entry is appended.
                            items.add(hasTailImg ? items.size() - 1 : items.size(), ref);
                        }
                    }
                    // The adapter is notified even when the page brought no entries.
                    adapter.notifyDataSetChanged();
                } else {
                    // A server failure shows its message as a toast and keeps the rows already on
                    // screen.
                    ToastUtils.showText(activity, response.getMessage());
                    page --;
                }
            }
        });
    }
}
