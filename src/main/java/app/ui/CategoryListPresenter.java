/*
 * Runs a two-column goods list for one category with pull-to-refresh, paging and filters for age,
 * a free flag and sort order. bind stores the category, wires clicks and refresh callbacks, sets
 * up the grid and starts the first load. Each filter click changes one field, restyles the filter
 * bar and calls loadGoods, which resets to page 1 and replaces the list; loadMoreGoods appends the
 * next page. A generation counter raised by loadGoods lets load-more callbacks tell whether their
 * results still belong to the current list. Both loads build the same request parameters from the
 * filter fields.
 */
package app.ui;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alveren.sprout.R;
import com.alveren.sprout.activity.SingleCategoryListActivity;
import com.alveren.sprout.adapter.CategoryListGoodsAdapter;
import com.alveren.sprout.databinding.SingleCategoryListBinding;

import app.support.StatusBarHelper;

import app.net.ApiSubscriber;

import app.api.ApiClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import util.DensityUtils;
import app.util.ToastUtils;

import app.response.Goods;
import app.response.GoodsDataResponse;

public class CategoryListPresenter {
    public SingleCategoryListBinding binding;
    public SingleCategoryListActivity activity;

    /**
     * Sent as the "type" parameter; bind overwrites it with its isFree argument.
     */
    public String goodsType = "0";
    public String categoryId;
    public String categoryName;
    /**
     * Page last requested. loadGoods resets it to 1; loadMoreGoods raises it before the request
     * and lowers it again when that request fails.
     */
    public int page = 1;
    public final int pageSize = 10;
    /**
     * Upper bound for page, taken from the last successful response's count. Starting at 1 means
     * load-more stops at once until a first load succeeds.
     */
    public int totalCount = 1;
    public List<Goods> goodsList;
    public CategoryListGoodsAdapter goodsAdapter;

    // 筛选条件
    public int ageFilter = 0;      // 0=全部, 1=0-2岁, 2=3-6岁, 3=7岁+
    /**
     * Starts at 0; the free toggle then alternates between 5 and 10, and only 5 is styled as
     * selected.
     */
    public int freeStatus = 0;
    public String sortOrder = "ASC";    // ASC=升序, DESC=降序

    // 筛选VIEW
    public Drawable selectedArrow;
    public Drawable normalArrow;
    public TextView tabOneText;
    public TextView tabTwoText;
    // 刷新
    public boolean isRefreshing = false;
    // Raised by every fresh load so load-more responses for earlier results are ignored.
    private int loadGeneration = 0;

    public CategoryListPresenter(SingleCategoryListActivity activity, SingleCategoryListBinding binding) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * Must run once before any click, because it creates goodsList, the adapter and the arrow
     * drawables that the callbacks and click handlers use.
     */
    public void bind(String isFree, String categoryId, String categoryName) {
        this.goodsType = isFree;
        this.categoryId = categoryId;
        this.categoryName = categoryName;

        int statusHeight = StatusBarHelper.getStatusBarHeight();
        ViewGroup.LayoutParams params = binding.baseView.getLayoutParams();
        params.height = statusHeight;
        binding.baseView.setLayoutParams(params);

        binding.titleText.setText(categoryName);
        binding.setOnClickListener(this::onClick);

        // tabOneText is the text view inside state 1, which receives the error message whenever a
        // load fails.
        tabOneText = binding.multiStateView.getView(1).findViewById(R.id.tv_multi_state_text);
        tabTwoText = binding.multiStateView.getView(2).findViewById(R.id.tv_multi_state_empty_text);
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMore);

        // Gap in pixels between columns and below each row; the pixel value depends on screen
        // density.
        int space = DensityUtils.dpToPx(activity, 16.0F);
        // 两列网格的间距
        RecyclerView.ItemDecoration decor = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect,
                                       @NonNull View view,
                                       @NonNull RecyclerView parent,
                                       @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Splits the gap between the two columns. The left cell gets space/2 on its right
                // and the right cell gets space - space/2 on its left, so with space 48 that is 24
                // + 24 = 48 between them and no inset at the outer edges. Every cell gets the full
                // gap below.
                int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
                int column = position % 2;
                outRect.left = column * (space - space / 2);
                outRect.right = space / 2 - column * (space - space / 2);
                outRect.top = 0;
                outRect.bottom = space;
            }
        };

        // goodsList is the list the adapter holds, so loads change it in place and then notify the
        // adapter rather than replacing it.
        goodsList = new ArrayList<>();
        binding.recyclerView.setLayoutManager(new GridLayoutManager(activity, 2));
        binding.recyclerView.addItemDecoration(decor);
        goodsAdapter = new CategoryListGoodsAdapter(activity, goodsList);
        binding.recyclerView.setAdapter(goodsAdapter);

        loadGoods();

        // Loaded after loadGoods starts. Only updateFilterStyles uses them, and it runs on clicks,
        // after bind returns.
        selectedArrow = activity.getResources().getDrawable(R.drawable.common_arrow_bottom_selected);
        normalArrow = activity.getResources().getDrawable(R.drawable.common_arrow_bottom_normal);
    }

    /**
     * Back finishes with a fade and the filter header toggles the age panel. The free and sort
     * chips flip their value and reload; each age option sets ageFilter, hides the panel and
     * reloads.
     */
    private void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_back) {
            activity.finish();
            activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        } else if (id == R.id.ll_filter) {
            // 切换筛选面板显示/隐藏
            binding.filterPanel.setVisibility(binding.filterPanel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        } else if (id == R.id.ll_free) {
            // 切换免费筛选
            freeStatus = freeStatus == 5 ? 10 : 5;
            // freeStatus has just flipped (0 or 10 to 5, 5 to 10); the bar is restyled before the
            // reload so the change shows while waiting.
            updateFilterStyles();
            loadGoods();
        } else if (id == R.id.ll_sort) {
            // 切换排序方式
            sortOrder = "ASC".equals(sortOrder) ? "DESC" : "ASC";
            updateFilterStyles();
            loadGoods();
        } else if (id == R.id.ll_age_all) {
            // 选择全部年龄
            ageFilter = 0;
            updateFilterStyles();
            // Age options close the panel; the free and sort chips leave it as it was.
            binding.filterPanel.setVisibility(View.GONE);
            loadGoods();
        } else if (id == R.id.ll_age_1) {
            // 选择0-2岁
            ageFilter = 1;
            updateFilterStyles();
            binding.filterPanel.setVisibility(View.GONE);
            loadGoods();
        } else if (id == R.id.ll_age_2) {
            // 选择3-6岁
            ageFilter = 2;
            updateFilterStyles();
            binding.filterPanel.setVisibility(View.GONE);
            loadGoods();
        } else if (id == R.id.ll_age_3) {
            // 选择7岁+
            ageFilter = 3;
            updateFilterStyles();
            binding.filterPanel.setVisibility(View.GONE);
            loadGoods();
        }
    }

    /**
     * 更新筛选样式
     */
    public final void updateFilterStyles() {
        // 重置所有样式为灰色
        binding.ageAllText.setTextColor(android.graphics.Color.parseColor("#333333"));
        binding.age0To2Text.setTextColor(android.graphics.Color.parseColor("#333333"));
        binding.age3To6Text.setTextColor(android.graphics.Color.parseColor("#333333"));
        binding.age7PlusText.setTextColor(android.graphics.Color.parseColor("#333333"));
        // Every age option is reset first so only the one matching ageFilter ends up highlighted.
        // A value outside 0-3 leaves all of them plain and the header unchanged.
        binding.ageAllCheck.setVisibility(View.GONE);
        binding.age0To2Check.setVisibility(View.GONE);
        binding.age3To6Check.setVisibility(View.GONE);
        binding.age7PlusCheck.setVisibility(View.GONE);

        // 年龄筛选样式
        switch (ageFilter) {
            case 0:
                binding.ageFilterText.setText("年龄");
                binding.ageFilterText.setTextColor(android.graphics.Color.parseColor("#262626"));
                binding.ageAllText.setTextColor(activity.getResources().getColor(R.color.app_theme_color));
                binding.ageAllCheck.setVisibility(View.VISIBLE);
                // setCompoundDrawables draws with the drawable's own bounds, so bounds are set to
                // its minimum size first. The same two drawable objects are shared by the age,
                // free and sort labels.
                normalArrow.setBounds(0, 0, normalArrow.getMinimumWidth(), normalArrow.getMinimumHeight());
                binding.ageFilterText.setCompoundDrawables(null, null, normalArrow, null);
                break;
            case 1:
                binding.ageFilterText.setText("0-2岁");
                binding.ageFilterText.setTextColor(activity.getResources().getColor(R.color.app_theme_color));
                binding.age0To2Text.setTextColor(activity.getResources().getColor(R.color.app_theme_color));
                binding.age0To2Check.setVisibility(View.VISIBLE);
                selectedArrow.setBounds(0, 0, selectedArrow.getMinimumWidth(), selectedArrow.getMinimumHeight());
                binding.ageFilterText.setCompoundDrawables(null, null, selectedArrow, null);
                break;
            case 2:
                binding.ageFilterText.setText("3-6岁");
                binding.ageFilterText.setTextColor(activity.getResources().getColor(R.color.app_theme_color));
                binding.age3To6Text.setTextColor(activity.getResources().getColor(R.color.app_theme_color));
                binding.age3To6Check.setVisibility(View.VISIBLE);
                selectedArrow.setBounds(0, 0, selectedArrow.getMinimumWidth(), selectedArrow.getMinimumHeight());
                binding.ageFilterText.setCompoundDrawables(null, null, selectedArrow, null);
                break;
            case 3:
                binding.ageFilterText.setText("7岁+");
                binding.ageFilterText.setTextColor(activity.getResources().getColor(R.color.app_theme_color));
                binding.age7PlusText.setTextColor(activity.getResources().getColor(R.color.app_theme_color));
                binding.age7PlusCheck.setVisibility(View.VISIBLE);
                selectedArrow.setBounds(0, 0, selectedArrow.getMinimumWidth(), selectedArrow.getMinimumHeight());
                binding.ageFilterText.setCompoundDrawables(null, null, selectedArrow, null);
                break;
        }

        // 免费筛选样式
        if (freeStatus == 5) {
            // Only freeStatus 5 counts as active; 0 and 10 both look plain.
            binding.freeText.setTextColor(activity.getResources().getColor(R.color.app_theme_color));
            selectedArrow.setBounds(0, 0, selectedArrow.getMinimumWidth(), selectedArrow.getMinimumHeight());
            binding.freeText.setCompoundDrawables(null, null, selectedArrow, null);
        } else {
            binding.freeText.setTextColor(android.graphics.Color.parseColor("#333333"));
            normalArrow.setBounds(0, 0, normalArrow.getMinimumWidth(), normalArrow.getMinimumHeight());
            binding.freeText.setCompoundDrawables(null, null, normalArrow, null);
        }

        // 排序样式
        if ("ASC".equals(sortOrder)) {
            binding.sortText.setTextColor(android.graphics.Color.parseColor("#333333"));
            normalArrow.setBounds(0, 0, normalArrow.getMinimumWidth(), normalArrow.getMinimumHeight());
            binding.sortText.setCompoundDrawables(null, null, normalArrow, null);
        } else {
            // DESC is the highlighted state; the initial ASC looks plain.
            binding.sortText.setTextColor(activity.getResources().getColor(R.color.app_theme_color));
            selectedArrow.setBounds(0, 0, selectedArrow.getMinimumWidth(), selectedArrow.getMinimumHeight());
            binding.sortText.setCompoundDrawables(null, null, selectedArrow, null);
        }
    }

    /**
     * Reloads from page 1 with the current filters and, on success with items, replaces goodsList.
     * While a pull-to-refresh is running the state view is left alone, and either callback
     * finishes the refresh indicator.
     */
    public final void loadGoods() {
        // 重新加载时从第一页开始
        page = 1;
        // Any load-more still in flight now carries an older generation and will discard its
        // result.
        loadGeneration++;
        // Re-enables load-more after an earlier page ran past totalCount.
        binding.refreshLayout.setNoMoreData(false);
        Map<String, Object> params = new HashMap<>();
        params.put("type", goodsType);
        params.put("categoryId", categoryId);
        params.put("page", page);
        params.put("pageSize", pageSize);
        params.put("freeStatus", freeStatus);
        params.put("age", ageFilter);

        // Sort is sent as a nested map of field name and direction, always on createTime.
        Map<String, Object> sort = new HashMap<>();
        sort.put("name", "createTime");
        sort.put("sort", sortOrder);
        params.put("sort", sort);
        // A pull-to-refresh already shows its own indicator, so the state-3 switch is skipped
        // then.
        if (!isRefreshing) {
            binding.multiStateView.setViewState(3);
        }

        ApiClient.requestGoods(params, new ApiSubscriber<GoodsDataResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // Clearing isRefreshing here lets the next filter reload switch the state view
                // again.
                if (isRefreshing) {
                    binding.refreshLayout.finishRefresh();
                    isRefreshing = false;
                }
                binding.multiStateView.setViewState(1);
                tabOneText.setText(R.string.normal_error_tip);
            }

            @Override
            public void onNext(GoodsDataResponse response) {
                if (isRefreshing) {
                    binding.refreshLayout.finishRefresh();
                    isRefreshing = false;
                }
                if (response.isSuccess()) {
                    // An empty page switches to state 2 without touching goodsList or totalCount.
                    if (response.getData().getGoodsData().isEmpty()) {
                        binding.multiStateView.setViewState(2);
                    } else {
                        binding.multiStateView.setViewState(0);
                        goodsList.clear();
                        goodsList.addAll(response.getData().getGoodsData());
                        totalCount = response.getData().getCount();
                        goodsAdapter.notifyDataSetChanged();
                    }
                } else {
                    binding.multiStateView.setViewState(1);
                    tabOneText.setText(response.getMessage());
                }
            }
        });
    }

    /**
     * Requests the next page with the same filters and appends it. If a fresh load starts
     * meanwhile, the reply is dropped and only the footer indicator is finished.
     */
    public final void loadMoreGoods() {
        // Stops when the next page number would exceed totalCount; with totalCount 3 and page 3, 4
        // > 3 ends paging and marks no more data.
        if (page + 1 > totalCount) {
            binding.refreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }

        page++;
        // Snapshot of the generation this request belongs to, compared in both callbacks.
        final int generation = loadGeneration;

        Map<String, Object> params = new HashMap<>();
        params.put("type", goodsType);
        params.put("categoryId", categoryId);
        params.put("page", page);
        params.put("pageSize", pageSize);
        params.put("freeStatus", freeStatus);
        params.put("age", ageFilter);
        Map<String, Object> sort = new HashMap<>();
        sort.put("name", "createTime");
        sort.put("sort", sortOrder);
        params.put("sort", sort);

        ApiClient.requestGoods(params, new ApiSubscriber<GoodsDataResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // The footer indicator is finished before the generation check so it stops even
                // for dropped replies.
                binding.refreshLayout.finishLoadMore();
                if (generation != loadGeneration) {
                    return;
                }
                ToastUtils.show(activity, R.string.normal_error_tip);
                // Undoes the increment so the next load-more asks for the same page again. This is
                // skipped for stale replies because loadGoods has already reset page to 1.
                page--;
            }

            @Override
            public void onNext(GoodsDataResponse response) {
                binding.refreshLayout.finishLoadMore();
                if (generation != loadGeneration) {
                    return;
                }
                if (response.isSuccess()) {
                    // Appends rather than replaces, keeping earlier pages; totalCount is refreshed
                    // from this response.
                    goodsList.addAll(response.getData().getGoodsData());
                    totalCount = response.getData().getCount();
                    goodsAdapter.notifyDataSetChanged();
                } else {
                    ToastUtils.show(activity, response.getMessage());
                    page--;
                }
            }
        });
    }

    /**
     * Marks the load as a refresh so loadGoods skips its state switch and the callbacks finish the
     * refresh indicator.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        isRefreshing = true;
        loadGoods();
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        loadMoreGoods();
    }
}
