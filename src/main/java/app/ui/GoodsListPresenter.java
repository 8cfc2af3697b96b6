/*
 * Drives a two-column grid of goods inside a pull-to-refresh layout, fetching 20 items per page
 * filtered by a type and a category. setup must run before any load: it stores the filters,
 * creates the shared list the adapter renders, and wires the refresh and load-more gestures to
 * loadFirstPage and loadNextPage. The first page replaces the list and records the count that
 * limits paging. Later pages are appended, and the page counter rolls back when a next-page
 * request fails.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alveren.common.lazy.LazyBaseFragment;
import com.alveren.sprout.R;
import com.alveren.sprout.adapter.GoodsListAdapter;
import com.alveren.sprout.databinding.GoodsListFragmentBinding;

import app.api.ApiClient;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import app.response.Goods;
import app.response.GoodsDataResponse;
import app.net.ApiSubscriber;
import util.DensityUtils;
import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsListPresenter {
    private GoodsListFragmentBinding binding;
    private GoodsListAdapter adapter;
    private LazyBaseFragment fragment;
    /**
     * Both values are sent unchanged as filter parameters on every page request.
     */
    private String type, categoryId;
    /**
     * Set by a pull-to-refresh so the first-page callbacks know to close the refresh animation; a
     * direct call to loadFirstPage leaves it as it is.
     */
    private boolean refreshing = false;
    /**
     * page is the last page requested; totalCount starts at 1 so that, until a first page has set
     * it, loadNextPage treats page 1 as the last page.
     */
    private int spacing, page = 1, totalCount = 1;
    /**
     * The same list instance is handed to the adapter and is only cleared and refilled, never
     * replaced, so the adapter always sees the changes.
     */
    private List<Goods> goodsList;

    public GoodsListPresenter(GoodsListFragmentBinding binding, LazyBaseFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    public void setup(String categoryId, String type) {
        this.categoryId = categoryId;
        this.type = type;
        goodsList = new ArrayList<>();
        // Converts 12 dp into pixels once; the decoration below reads this field for every item.
        spacing = DensityUtils.dip2px(fragment.getContext(), 12.0F);
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

                int column = 2;
                // The layout position decides whether the item sits in the left or the right
                // column.
                int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
                int totalSpace = spacing * (column - 1);
                //默认列间距
                int dSpace = totalSpace / column;
                // 每项平均减去一定地值来消除间距
                int eSpace = (position % column) * (spacing - dSpace);
                // The bottom offset of spacing separates the rows by the same gap as the columns.
                outRect.set(eSpace, 0, dSpace - eSpace, spacing);
            }
        });
        // The span count of 2 must match column in the decoration above, or the offsets would be
        // computed for the wrong column.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(fragment.getContext(), 2));
        adapter = new GoodsListAdapter(fragment.getContext(), goodsList);
        binding.recyclerView.setAdapter(adapter);

        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMore);
    }

    private void onRefresh(RefreshLayout event) {
        refreshing = true;
        loadFirstPage();
    }

    private void onLoadMore(RefreshLayout event) {
        loadNextPage();
    }


    public void loadFirstPage() {
        // Resets paging before the request so that a later load-more starts again from page 2.
        page = 1;
        totalCount = 1;
        Map<String, Object> param = new HashMap<>();
        param.put("type", type);
        param.put("categoryId", categoryId);
        param.put("page", page);
        param.put("pageSize", 20);
        ApiClient.requestGoods(param, new ApiSubscriber<GoodsDataResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                if (refreshing) {
                    binding.refreshLayout.finishRefresh();
                }
                // error state
                binding.stateView.setViewState(1);
            }

            @Override
            public void onNext(GoodsDataResponse response) {
                if (refreshing) {
                    binding.refreshLayout.finishRefresh();
                }
                if (response.isSuccess()) {
                    // An empty first page shows the empty state but leaves goodsList and
                    // totalCount unchanged.
                    if (response.getData().getGoodsData().isEmpty()) {
                        // empty state
                        binding.stateView.setViewState(2);
                    } else {
                        totalCount = response.getData().getCount();
                        // content state
                        binding.stateView.setViewState(0);
                        // Clearing before addAll replaces any earlier pages, so a refresh does not
                        // duplicate rows.
                        goodsList.clear();
                        goodsList.addAll(response.getData().getGoodsData());
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    // error state
                    binding.stateView.setViewState(1);
                }
            }
        });
    }


    public final void loadNextPage() {
        // totalCount is compared with page numbers. Once page + 1 would exceed it, no request is
        // sent and finishLoadMoreWithNoMoreData() is called instead.
        if ((page + 1) > totalCount) {
            binding.refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            // page is advanced before the request goes out and is moved back by one in both
            // failure paths, so a failed page is requested again on the next load-more.
            page += 1;
            Map<String, Object> param = new HashMap<>();
            param.put("type", type);
            param.put("categoryId", categoryId);
            param.put("page", page);
            param.put("pageSize", 20);

            ApiClient.requestGoods(param, new ApiSubscriber<GoodsDataResponse>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                    binding.refreshLayout.finishLoadMore();
                    page--;
                    ToastUtils.showResToast(fragment.getActivity(), R.string.connect_to_server_fail);
                }

                @Override
                public void onNext(GoodsDataResponse response) {
                    binding.refreshLayout.finishLoadMore();
                    if (response.isSuccess()) {
                        // Successful pages are appended after the rows already shown.
                        goodsList.addAll(response.getData().getGoodsData());
                        adapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.showToast(fragment.getActivity(), response.getMessage());
                        page--;
                    }
                }
            });

        }
    }
}
