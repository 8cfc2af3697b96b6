/*
 * Drives a paged, two-column search result grid inside SearchResFragment. init stores the search
 * type and keywords, resets paging, wires pull-to-refresh and load-more, and builds the goods list
 * and adapter. requestGoods then fetches page 1, and loadNextPage appends later pages. The fields
 * page, pageCount, refreshing and goods are shared across these paths. refreshing makes
 * requestGoods finish the refresh header and replace goods rather than drive the state view, and
 * page only advances while it stays within pageCount. Both requests send the same parameters, with
 * categoryId fixed to "0" and 20 items per page.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiClient;
import app.response.Goods;
import app.response.GoodsDataResponse;

import com.alveren.sprout.R;
import com.alveren.sprout.adapter.SearchResAdapter;
import com.alveren.sprout.databinding.SearchResFragmentBinding;
import com.alveren.sprout.fragments.SearchResFragment;

import app.net.ApiSubscriber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import util.DensityUtils;
import app.util.ToastUtils;

public class SearchResultPage {

    public TextView tabOneLabel;
    public TextView tabTwoLabel;
    public SearchResFragment fragment;
    public SearchResFragmentBinding binding;
    /**
     * page is the last page requested. pageCount is the highest page number taken from the server,
     * and loadNextPage stops once page reaches it.
     */
    public int page = 1;
    public int pageCount = 1;
    public List<Goods> goods;
    public SearchResAdapter goodsAdapter;
    /**
     * True from onRefresh until requestGoods gets a response, so the callbacks know whether the
     * refresh header or the state view is showing progress.
     */
    public boolean refreshing = false;
    public int itemSpacing;
    public RecyclerView.ItemDecoration spacingDecoration;
    public int type;
    public String keywords;

    public SearchResultPage(SearchResFragmentBinding binding, SearchResFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }


    public void init(int type, String keywords) {
        this.type = type;
        this.keywords = keywords;
        page = 1;
        pageCount = 1;
        // tabOneLabel is the text view inside state 1 that both error paths write their message
        // to.
        tabOneLabel = binding.stateView.getView(1).findViewById(R.id.tv_descriptor);
        tabTwoLabel = binding.stateView.getView(2).findViewById(R.id.multi_state_empty_show_text_hint);
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMore);

        goods = new ArrayList<>();
        goodsAdapter = new SearchResAdapter(fragment.getActivity(), goods);
        itemSpacing = DensityUtils.dpToPx(fragment.getActivity(), 16.0F);
        // The decoration is built once and added only when the list has none, so calling init
        // again for a new search does not stack spacing.
        if (spacingDecoration == null) {
            spacingDecoration = new RecyclerView.ItemDecoration() {
                //设置item的偏移量
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
                    // Worked case with itemSpacing 48. Column 0 gives space 0, so left is 0 and
                    // right is 24. Column 1 gives space 24, so left is 24 and right is 0. Every
                    // cell also gets 48 below it, and the two cells split a 24 gap between them.
                    int column = position % 2;
                    int space = column * (itemSpacing - itemSpacing / 2);
                    outRect.set(space, 0, itemSpacing / 2 - space, itemSpacing);

                }
            };
        }
        binding.listRecyclerView.setLayoutManager(new GridLayoutManager(fragment.getActivity(), 2));
        if (binding.listRecyclerView.getItemDecorationCount() == 0) {
            binding.listRecyclerView.addItemDecoration(spacingDecoration);
        }
        binding.listRecyclerView.setAdapter(goodsAdapter);
    }

    public void requestGoods() {
        if (!refreshing) {
            // During a refresh the refresh header is the only progress shown, so the state view is
            // switched only for a first load.
            binding.stateView.setViewState(3);
        }

        Map<String, Object> param = new HashMap<>();
        param.put("type", type);
        param.put("categoryId", "0");
        param.put("keywords", keywords);
        param.put("page", page);
        param.put("pageSize", 20);
        ApiClient.requestGoods(param, new ApiSubscriber<GoodsDataResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // A failed refresh keeps the current goods and only shows a toast; a failed first
                // load shows the error in state 1 instead.
                if (refreshing) {
                    refreshing = false;
                    binding.refreshLayout.finishRefresh();
                    ToastUtils.show(fragment.getActivity(), R.string.connect_fail);
                } else {
                    binding.stateView.setViewState(1);
                    tabOneLabel.setText(R.string.connect_fail);
                }
            }

            @Override
            public void onNext(GoodsDataResponse goodsListResponse) {
                if (refreshing) {
                    binding.refreshLayout.finishRefresh();

                }
                if (goodsListResponse.isSuccess()) {
                    //无数据，显示空内容
                    if (goodsListResponse.getData().getGoodsData().isEmpty()) {
                        binding.stateView.setViewState(2);
                    } else {
                        // pageCount is taken only from non-empty responses, so an empty result
                        // keeps the earlier value.
                        pageCount = goodsListResponse.getData().getCount();
                        if (!refreshing) {
                            binding.stateView.setViewState(0);
                        }
                        // Results are appended to goods, which a refresh clears first.
                        if (refreshing) {
                            goods.clear();
                        }
                        goods.addAll(goodsListResponse.getData().getGoodsData());
                        goodsAdapter.notifyDataSetChanged();
                    }
                } else {
                    binding.stateView.setViewState(1);
                    tabOneLabel.setText(goodsListResponse.getMessage());

                }
                // Reset after every response, so the next requestGoods outside a refresh drives
                // the state view again.
                refreshing = false;

            }
        });
    }

    private void onRefresh(RefreshLayout event) {
        refreshing = true;
        // A refresh restarts at page 1, and its response sets pageCount anew.
        page = 1;
        requestGoods();
    }

    private void onLoadMore(RefreshLayout event) {
        loadNextPage();
    }

    public final void loadNextPage() {
        // With pageCount 3, pages 2 and 3 load. At page 3, 3 + 1 > 3, so the footer shows no more
        // data and nothing is sent.
        if (page + 1 > pageCount) {
            binding.refreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }
        // page is advanced before the request so it names the page asked for. Both failure paths
        // step it back, so the next load-more retries the same page.
        page++;
        Map<String, Object> param = new HashMap<>();
        param.put("type", type);
        param.put("categoryId", "0");
        param.put("keywords", keywords);
        param.put("page", page);
        param.put("pageSize", 20);
        ApiClient.requestGoods(param, new ApiSubscriber<GoodsDataResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                binding.refreshLayout.finishLoadMore();
                ToastUtils.show(fragment.getActivity(), R.string.connect_fail);
                page--;
            }

            @Override
            public void onNext(GoodsDataResponse goodsListResponse) {
                binding.refreshLayout.finishLoadMore();
                if (goodsListResponse.isSuccess()) {
                    // Later pages are always appended, and pageCount is not updated here.
                    goods.addAll(goodsListResponse.getData().getGoodsData());
                    goodsAdapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showText(fragment.getActivity(), goodsListResponse.getMessage());
                    page--;
                }

            }
        });
    }

}
