/*
 * Drives a screen that lists goods of type 6 for a single category, with pull-to-refresh and
 * paging. init stores the category and title, wires the binding and adapter, and starts
 * loadFirstPage, which replaces the shared items list; loadNextPage appends further pages to that
 * list. Both loaders share page and pageCount and build the same request apart from the page
 * number, each through ApiClient.requestGoods with a subscriber that updates the views. init must
 * run before either loader, since it creates items, adapter and titleView.
 */
package app.ui;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alveren.sprout.R;
import com.alveren.sprout.activity.LittleKnowledgeActivity;
import com.alveren.sprout.adapter.AllLittleKnowledgeAdapter;
import com.alveren.sprout.databinding.LittleKnowledgeBinding;

import app.support.PreferenceHelper;
import app.support.StatusBarHelper;

import app.api.ApiClient;

import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.response.OrderDetail;
import app.response.GoodsDataResponse;

public class KnowledgePresenter {
    public LittleKnowledgeActivity activity;
    public LittleKnowledgeBinding binding;

    public String categoryId;
    public String title;

    /**
     * Set by pull-to-refresh; while it is set, a response also closes the refresh header.
     */
    public boolean refreshing = false;

    /**
     * pageCount bounds paging and is updated only by a first-page response that has goods; an
     * empty or failed first page leaves it at 1, so load-more reports no more data.
     */
    public int page = 1;
    public int pageCount = 1;

    public List<OrderDetail> items;
    public AllLittleKnowledgeAdapter adapter;

    public String sortOrder = "ASC";
    public String sortField = "createTime";

    public TextView titleView;

    public KnowledgePresenter(
            LittleKnowledgeActivity activity,
            LittleKnowledgeBinding binding
    ) {
        this.activity = activity;
        this.binding = binding;
    }

    /**
     * Finishes the activity with the slide animation only when the clicked view is the back
     * button.
     */
    private void onBackClicked(View view) {
        int id = view.getId();
        if (id == R.id.back) {
            activity.finish();
            activity.overridePendingTransition(R.anim.left_in, R.anim.left_out);
        }
    }

    private void onRefresh(RefreshLayout event) {
        refreshing = true;
        loadFirstPage();
    }

    private void onLoadMore(RefreshLayout event) {
        loadNextPage();
    }

    /**
     * No-op callback given to the adapter in place of the sort toggle that AllKnowledgePresenter
     * passes.
     */
    public static void onEmpty() {

    }

    /**
     * categoryId is sent with every request and title fills the title text; both are stored before
     * loadFirstPage builds its parameters.
     */
    public void init(String categoryId, String title) {
        this.categoryId = categoryId;
        this.title = title;

        int statusBarHeight = StatusBarHelper.getStatusBarHeight();
        ViewGroup.LayoutParams params = binding.rootView.getLayoutParams();
        params.height = statusBarHeight;
        binding.rootView.setLayoutParams(params);

        binding.titleText.setText(this.title);

        binding.setOnClickListener(view -> {
            onBackClicked(view);
        });
        // text view of the error state
        titleView = binding.stateView.getView(1).findViewById(R.id.title);

        items = new ArrayList<>();
        adapter = new AllLittleKnowledgeAdapter(activity, items, KnowledgePresenter::onEmpty, 0);
        binding.listView.setLayoutManager(new LinearLayoutManager(activity));
        binding.listView.setAdapter(adapter);
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));

        loadFirstPage();
    }

    /**
     * Resets paging, shows the loading state unless a refresh is running, and requests page 1 for
     * this category.
     */
    public final void loadFirstPage() {
        page = 1;
        pageCount = 1;

        if (!refreshing) {
            // loading state
            binding.stateView.setViewState(3);
        }

        Map<String, Object> params = new HashMap<>();
        params.put("type", 6);
        String age = PreferenceHelper.getStringPref(activity, "age");
        // A missing or empty stored age falls back to "0".
        params.put("age", TextUtils.isEmpty(age) ? "0" : age);
        params.put("categoryId", categoryId);
        params.put("page", page);
        params.put("pageSize", 10);
        params.put("freeStatus", "0");

        ApiClient.requestGoods(params, new rx.Subscriber<GoodsDataResponse>() {
            @Override
            public void onNext(GoodsDataResponse listResponse) {
                if (refreshing) {
                    binding.refreshLayout.finishRefresh();
                }

                if (listResponse.isSuccess()) {
                    // An empty first page switches to the empty state and leaves items and
                    // pageCount as they were.
                    if (listResponse.getData().getGoodsData().isEmpty()) {
                        // empty state
                        binding.stateView.setViewState(2);
                    } else {
                        // content state
                        binding.stateView.setViewState(0);

                        // The rows are rebuilt as one row tagged 102 holding the total, followed
                        // by one row tagged 103 for each goods item.
                        items.clear();

                        OrderDetail listDetail = new OrderDetail();
                        listDetail.setTotal(listResponse.getData().getTotal());
                        listDetail.setCount(102);
                        items.add(listDetail);

                        for (int i = 0; i < listResponse.getData().getGoodsData().size(); i++) {
                            OrderDetail goodsDetail = new OrderDetail();
                            goodsDetail.setCount(103);
                            goodsDetail.setInfo(listResponse.getData().getGoodsData().get(i));
                            items.add(goodsDetail);
                        }

                        adapter.notifyDataSetChanged();
                        // Example: a count of 4 lets loadNextPage fetch pages 2 to 4 before the
                        // footer shows no more data.
                        pageCount = listResponse.getData().getCount();
                    }
                } else {
                    // error state
                    binding.stateView.setViewState(1);
                    // The server's message becomes the error text, whether or not a refresh was
                    // running.
                    titleView.setText(listResponse.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Network failure: a refresh keeps the current rows and shows a toast, while a
                // first load shows the error state.
                if (refreshing) {
                    binding.refreshLayout.finishRefresh();
                    ToastUtils.showResource(activity, R.string.network_unavailable);
                } else {
                    binding.stateView.setViewState(1);
                    titleView.setText(R.string.network_unavailable);
                }
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    public final void loadNextPage() {
        // Example: page 2 with pageCount 2 gives 3 > 2, so the footer shows no more data and
        // nothing is requested.
        if (page + 1 > pageCount) {
            binding.refreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }

        // Advanced before the parameters are built so the request asks for the new page; both
        // failure paths below roll it back so the same page can be retried.
        page++;

        Map<String, Object> params = new HashMap<>();
        params.put("type", 6);
        String age = PreferenceHelper.getStringPref(activity, "age");
        params.put("age", TextUtils.isEmpty(age) ? "0" : age);
        params.put("categoryId", categoryId);
        params.put("page", page);
        params.put("pageSize", 10);
        params.put("freeStatus", "0");

        ApiClient.requestGoods(params, new rx.Subscriber<GoodsDataResponse>() {
            @Override
            public void onNext(GoodsDataResponse listResponse) {
                // The footer is closed first so the spinner stops on every reply.
                binding.refreshLayout.finishLoadMore();

                if (listResponse.isSuccess()) {
                    for (int i = 0; i < listResponse.getData().getGoodsData().size(); i++) {
                        OrderDetail goodsDetail = new OrderDetail();
                        goodsDetail.setCount(103);
                        goodsDetail.setInfo(listResponse.getData().getGoodsData().get(i));
                        items.add(goodsDetail);
                    }

                    adapter.notifyDataSetChanged();
                } else {
                    page--;
                    ToastUtils.showText(activity, listResponse.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Undoes the increment so the next load-more asks for the same page again.
                page--;
                ToastUtils.showResource(activity, R.string.network_unavailable);
                binding.refreshLayout.finishLoadMore();
            }

            @Override
            public void onCompleted() {

            }
        });
    }
}
