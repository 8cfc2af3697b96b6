/*
 * Drives a screen that lists goods of type 6 under a row of category data, with pull-to-refresh,
 * paging and a sort toggle. initView wires the binding and adapter and then calls loadFirstPage.
 * loadFirstPage fetches the categories and the first goods page together and rebuilds the shared
 * items list that the adapter reads, and loadNextPage appends later pages to that same list. page,
 * pageCount, sortOrder and loadGeneration are shared by both loaders, and goodsPageParams reads
 * page and sortOrder at call time. initView must run before any load, since it creates items,
 * adapter and titleView.
 */
package app.ui;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alveren.sprout.R;
import com.alveren.sprout.activity.AllLittleKnowledgeActivity;
import com.alveren.sprout.adapter.AllLittleKnowledgeAdapter;
import com.alveren.sprout.databinding.LittleKnowledgeBinding;

import app.support.PreferenceHelper;
import app.support.StatusBarHelper;

import app.api.ApiClient;
import app.api.ApiService;
import app.api.RetrofitClient;

import base.BaseResponse;
import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.response.OrderDetail;
import app.response.CategoryList;
import app.response.GoodsDataResponse;

public class AllKnowledgePresenter {
    public AllLittleKnowledgeActivity activity;
    public LittleKnowledgeBinding binding;

    /**
     * Built once when the class loads and shared by every instance; only the first-page load uses
     * it, while later pages go through ApiClient.requestGoods.
     */
    public static final ApiService api = RetrofitClient.getRetrofit().create(ApiService.class);
    /**
     * Set during a pull-to-refresh; it decides whether a response closes the refresh header with a
     * toast or switches the full-screen state view.
     */
    public boolean refreshing = false;

    /**
     * page is the last page requested; pageCount is the page bound from the last successful
     * first-page goods response, and loadNextPage stops once page + 1 exceeds it.
     */
    public int page = 1;
    public int pageCount = 1;
    // Raised by every first-page load so load-more responses for an earlier order are ignored.
    private int loadGeneration = 0;

    /**
     * Rows shown by adapter, each an OrderDetail whose count value tags the kind of row; the list
     * is created once in initView and afterwards only cleared or appended, because the adapter
     * holds this same reference.
     */
    public List<OrderDetail> items;
    public AllLittleKnowledgeAdapter adapter;

    /**
     * Holds either "ASC" or "DESC"; it is sent with every goods request and copied into the list
     * row's remark.
     */
    public String sortOrder = "ASC";

    public TextView titleView;

    public AllKnowledgePresenter(AllLittleKnowledgeActivity activity, LittleKnowledgeBinding binding) {
        this.activity = activity;
        this.binding = binding;
    }

    /**
     * Finishes the activity with the slide animation only when the clicked view is the back
     * button; other clicks routed through the binding do nothing here.
     */
    private void onBackClicked(View view) {
        int id = view.getId();
        if (id == R.id.back) {
            activity.finish();
            activity.overridePendingTransition(R.anim.left_in, R.anim.left_out);
        }
    }

    /**
     * Invoked through the adapter callback; flips the order and reloads from page 1 with
     * refreshing cleared, so the full-screen loading state shows. Example: "ASC" becomes "DESC",
     * and a load-more still in flight is dropped because loadFirstPage raises loadGeneration.
     */
    private void toggleSort() {
        sortOrder = "ASC".equals(sortOrder) ? "DESC" : "ASC";
        refreshing = false;
        loadFirstPage();
    }

    private void onRefresh(RefreshLayout event) {
        refreshing = true;
        loadFirstPage();
    }

    private void onLoadMore(RefreshLayout event) {
        loadNextPage();
    }

    /**
     * Sets the top view's height to the status bar height, binds the list, registers the refresh
     * and load-more listeners, then starts the first load.
     */
    public void initView() {
        int statusBarHeight = StatusBarHelper.getStatusBarHeight();
        ViewGroup.LayoutParams params = binding.rootView.getLayoutParams();
        params.height = statusBarHeight;
        binding.rootView.setLayoutParams(params);

        binding.setOnClickListener(view -> {
            onBackClicked(view);
        });
        // text view of the error state
        titleView = binding.stateView.getView(1).findViewById(R.id.title);

        items = new ArrayList<>();
        adapter = new AllLittleKnowledgeAdapter(activity, items, () -> {
            toggleSort();
        }, -1);
        binding.listView.setLayoutManager(new LinearLayoutManager(activity));
        binding.listView.setAdapter(adapter);
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));

        loadFirstPage();
    }

    /**
     * Resets paging and clears the no-more-data flag so load-more works again after an earlier
     * last page. zip waits for both requests, which run on the io scheduler, and emits one
     * ResultPair on the main thread; if either request fails, onError runs instead of onNext.
     */
    public final void loadFirstPage() {
        page = 1;
        pageCount = 1;
        loadGeneration++;
        binding.refreshLayout.setNoMoreData(false);

        if (!refreshing) {
            // loading state
            binding.stateView.setViewState(3);
        }

        Map<String, Object> categoryParams = new HashMap<>();
        categoryParams.put("type", "6");

        rx.Observable<CategoryList> categoriesObservable = api.getGoodsCategory(categoryParams);

        rx.Observable<GoodsDataResponse> goodsObservable = api.getGoods(goodsPageParams());

        rx.Observable.zip(categoriesObservable, goodsObservable, AllKnowledgePresenter::combine)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<ResultPair>() {
                    @Override
                    public void onNext(ResultPair resultPair) {
                        if (refreshing) {
                            binding.refreshLayout.finishRefresh();
                        } else {
                            // content state
                            binding.stateView.setViewState(0);
                        }

                        BaseResponse headerResponse = resultPair.getHeaderResponse();
                        GoodsDataResponse listResponse = resultPair.getListResponse();
                        // The list is rebuilt when at least one response succeeded, so a failed
                        // category call still shows goods and a failed goods call still shows
                        // categories; the error is shown only when both fail.
                        if (headerResponse.isSuccess() || listResponse.isSuccess()) {
                            if (refreshing) {
                                binding.refreshLayout.finishRefresh();
                            } else {
                                binding.stateView.setViewState(0);
                            }

                            // Old rows are removed before new ones are added, so a reload replaces
                            // the list instead of appending to it.
                            items.clear();

                            if (headerResponse.isSuccess()) {
                                // The category row, tagged 101, carries the category response's
                                // data.
                                OrderDetail headerDetail = new OrderDetail();
                                headerDetail.setCount(101);
                                headerDetail.setProducts(resultPair.getHeaderResponse().getData());
                                items.add(headerDetail);
                            }

                            if (listResponse.isSuccess()) {
                                // The response's count becomes the bound checked by loadNextPage.
                                // Example: a count of 3 lets loadNextPage request pages 2 and 3
                                // and then report no more data.
                                pageCount = listResponse.getData().getCount();
                                // The row tagged 102 holds the total and the sort order this
                                // request used.
                                OrderDetail listDetail = new OrderDetail();
                                listDetail.setTotal(listResponse.getData().getTotal());
                                listDetail.setCount(102);
                                listDetail.setRemark(sortOrder);
                                items.add(listDetail);

                                // An empty first page adds a single row tagged 104 in place of
                                // goods; otherwise each goods item becomes its own row tagged 103.
                                if (listResponse.getData().getGoodsData().isEmpty()) {
                                    OrderDetail emptyDetail = new OrderDetail();
                                    emptyDetail.setCount(104);
                                    items.add(emptyDetail);
                                } else {
                                    for (int i = 0; i < listResponse.getData().getGoodsData().size(); i++) {
                                        OrderDetail goodsDetail = new OrderDetail();
                                        goodsDetail.setCount(103);
                                        goodsDetail.setInfo(listResponse.getData().getGoodsData().get(i));
                                        items.add(goodsDetail);
                                    }
                                }
                            }

                            adapter.notifyDataSetChanged();
                        } else {
                            // Both responses failed: a refresh keeps the current rows and shows a
                            // toast, while a first load switches to the error state with the same
                            // message.
                            if (refreshing) {
                                binding.refreshLayout.finishRefresh();
                                ToastUtils.showText(activity, "加载萌芽小知识失败");
                            } else {
                                // error state
                                binding.stateView.setViewState(1);
                                titleView.setText("加载萌芽小知识失败");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();

                        // A network or parsing failure in either request is handled like the
                        // failed-response branch, but with the network-unavailable string.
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

    /**
     * Calls finishLoadMoreWithNoMoreData() and returns once page + 1 would pass pageCount. Otherwise it requests the next
     * page and appends its items without clearing the list.
     */
    public final void loadNextPage() {
        if (page + 1 > pageCount) {
            binding.refreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }

        // page is advanced before goodsPageParams runs so the request asks for the new page, and
        // it is rolled back on failure so the same page can be retried.
        page++;
        // Captures the current generation so that a reply arriving after a sort toggle or refresh
        // is dropped instead of being appended to the new list.
        final int generation = loadGeneration;

        ApiClient.requestGoods(goodsPageParams(), new rx.Subscriber<GoodsDataResponse>() {
            @Override
            public void onNext(GoodsDataResponse listResponse) {
                // The load-more footer is closed before the generation check, so even a dropped
                // reply stops the spinner.
                binding.refreshLayout.finishLoadMore();
                if (generation != loadGeneration) {
                    return;
                }

                if (listResponse.isSuccess()) {
                    for (int i = 0; i < listResponse.getData().getGoodsData().size(); i++) {
                        OrderDetail goodsDetail = new OrderDetail();
                        goodsDetail.setCount(103);
                        goodsDetail.setInfo(listResponse.getData().getGoodsData().get(i));
                        items.add(goodsDetail);
                    }

                    adapter.notifyDataSetChanged();
                } else {
                    // A failed reply undoes the increment and shows the server's message.
                    page--;
                    ToastUtils.showText(activity, listResponse.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                // page is rolled back only for the current generation, because loadFirstPage has
                // already reset it to 1 and a decrement would leave it at 0.
                if (generation == loadGeneration) {
                    page--;
                }
                ToastUtils.showResource(activity, R.string.network_unavailable);
                binding.refreshLayout.finishLoadMore();
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    /** The goods request for the current page, the same for the first page and every later one. */
    private Map<String, Object> goodsPageParams() {
        // Example: with page 2, sortOrder "DESC" and no stored age, this sends type 6, age "0",
        // categoryId "0", page 2, pageSize 10, freeStatus "0" and sort {name: "views", sort:
        // "DESC"}.
        Map<String, Object> params = new HashMap<>();
        params.put("type", 6);
        // A missing or empty stored age falls back to "0".
        String age = PreferenceHelper.getStringPref(activity, "age");
        params.put("age", TextUtils.isEmpty(age) ? "0" : age);
        params.put("categoryId", "0");
        params.put("page", page);
        params.put("pageSize", 10);
        params.put("freeStatus", "0");

        Map<String, Object> userParams = new HashMap<>();
        userParams.put("name", "views");
        // Sort is sent as a nested map {name: "views", sort: ASC|DESC}.
        userParams.put("sort", sortOrder);
        params.put("sort", userParams);
        return params;
    }

    /**
     * Zip function for loadFirstPage; it pairs the category and goods responses so that onNext can
     * read both.
     */
    public static ResultPair combine(CategoryList headerResponse, GoodsDataResponse listResponse) {
        ResultPair result = new ResultPair();
        result.setHeaderResponse(headerResponse);
        result.setListResponse(listResponse);

        return result;
    }

    /**
     * Holder for the two responses of one first-page load; its fields are public and are also
     * reachable through the accessors.
     */
    public static class ResultPair {
        public CategoryList headerResponse;
        public GoodsDataResponse listResponse;

        public CategoryList getHeaderResponse() {
            return headerResponse;
        }

        public GoodsDataResponse getListResponse() {
            return listResponse;
        }

        public void setHeaderResponse(CategoryList headerResponse) {
            this.headerResponse = headerResponse;
        }

        public void setListResponse(GoodsDataResponse listResponse) {
            this.listResponse = listResponse;
        }
    }
}
