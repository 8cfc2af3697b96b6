/*
 * Loads a paged goods list for one category type into a refreshable list inside a search fragment.
 * setup must run first: it records the type, binds the adapter to the shared goodsList and hooks
 * the load-more gesture. loadFirstPage requests page currentPage with 20 items, category 0 and the
 * stored child age, and takes the page count from the response. Each load-more gesture calls
 * loadNextPage, which moves to the next page and appends its goods, or stops at pageCount.
 */
package app.ui;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.api.ApiClient;
import base.AppContext;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import app.net.ApiSubscriber;
import app.response.Goods;
import app.response.GoodsDataResponse;
import app.support.PreferenceHelper;
import app.util.ToastUtils;

import com.alveren.sprout.R;
import com.alveren.sprout.adapter.SearchGoodsAdapter;
import com.alveren.sprout.databinding.GoodsListFragmentBinding;
import com.alveren.sprout.fragments.SearchCommandFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchGoodsPresenter {
    private int categoryType;
    private GoodsListFragmentBinding binding;
    private SearchCommandFragment fragment;
    private TextView headerView;
    private SearchGoodsAdapter goodsAdapter;
    private List<Goods> goodsList;

    /**
     * currentPage is the last page requested; pageCount, taken from the first response's count,
     * caps loadNextPage.
     */
    private int currentPage = 1;
    private int pageCount = 1;

    public SearchGoodsPresenter(GoodsListFragmentBinding binding, SearchCommandFragment fragment) {
        this.fragment = fragment;
        this.binding = binding;
    }

    public void setup(int categoryType) {
        this.categoryType = categoryType;
        headerView = binding.stateView.getView(1).findViewById(R.id.errorView);
        binding.refreshLayout.setOnLoadMoreListener(event -> onRefresh(event));
        goodsList = new ArrayList<>();
        goodsAdapter = new SearchGoodsAdapter(fragment.getActivity(), goodsList);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(fragment.getActivity()));
        binding.recyclerView.setAdapter(goodsAdapter);
    }

    /**
     * Sends currentPage instead of a fixed 1 and appends the results without clearing, so calling
     * it again adds the same page once more.
     */
    public void loadFirstPage() {
        Map<String, Object> args = new HashMap<>();
        args.put("type", categoryType);
        args.put("categoryId", "0");
        args.put("age", PreferenceHelper.getIntPref(AppContext.getContext(), "CHILD_AGE"));
        args.put("page", currentPage);
        args.put("pageSize", 20);
        ApiClient.requestGoods(args, new ApiSubscriber<GoodsDataResponse>() {
            @Override
            public void onNext(GoodsDataResponse res) {
                if (res.isSuccess()) {
                    // An empty first page shows state 2 and leaves pageCount at 1, so a later
                    // load-more stops at once.
                    if (res.getData().getGoodsData().isEmpty()) {
                        binding.stateView.setViewState(2);
                    } else {
                        pageCount = res.getData().getCount();
                        binding.stateView.setViewState(0);
                        goodsList.addAll(res.getData().getGoodsData());
                        goodsAdapter.notifyDataSetChanged();
                    }
                } else {
                    // A failed first page shows state 1 without setting the error text.
                    binding.stateView.setViewState(1);
                }
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                binding.stateView.setViewState(1);
            }
        });
    }


    private void loadNextPage() {
        // With pageCount 3 and currentPage 3, page 4 is never requested and only refreshLayout.finishLoadMoreWithNoMoreData()
        // runs.
        if (currentPage + 1 > pageCount) {
            binding.refreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }
        // currentPage moves on before the request, so each failure path below has to step it back.
        currentPage++;
        Map<String, Object> args = new HashMap<>();
        args.put("type", categoryType);
        args.put("categoryId", "0");
        args.put("age", PreferenceHelper.getIntPref(AppContext.getContext(), "CHILD_AGE"));
        args.put("page", currentPage);
        args.put("pageSize", 20);
        ApiClient.requestGoods(args, new ApiSubscriber<GoodsDataResponse>() {
            @Override
            public void onNext(GoodsDataResponse res) {
                // finishLoadMore runs before the result check, so the footer stops after success
                // and failure alike.
                binding.refreshLayout.finishLoadMore();
                if (res.isSuccess()) {
                    // A successful but empty page adds nothing, yet currentPage stays advanced.
                    goodsList.addAll(res.getData().getGoodsData());
                    goodsAdapter.notifyDataSetChanged();
                } else {
                    // Roll back the page so the next load retries it
                    currentPage--;
                    ToastUtils.showToast(fragment.getActivity(), res.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                currentPage--;
                ToastUtils.showToast(fragment.getActivity(), R.string.fail_to_connect_server);
                binding.refreshLayout.finishLoadMore();
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    /**
     * Every load-more gesture goes through loadNextPage, which decides whether a request is made.
     */
    private void onRefresh(RefreshLayout event) {
        loadNextPage();
    }


}
