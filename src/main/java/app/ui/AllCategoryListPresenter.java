/*
 * Drives a screen that shows a category list and a paged goods list, with age, free and sort
 * filters. init wires the binding's click handler, both adapters and the refresh layout, then
 * loadCategories fetches the categories and the first goods page together through Observable.zip
 * and fills both lists. Picking a category or changing a filter redraws the filter header and
 * calls refreshGoods, which restarts at page 1 and replaces the goods; load-more then appends
 * further pages. The presenter keeps the page counter, the filter values and a query generation
 * number, which together stop late load-more responses from mixing into a newer query.
 */
package app.ui;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alveren.sprout.R;
import com.alveren.sprout.activity.AllCategoryListActivity;
import com.alveren.sprout.adapter.AllCategoryAdapter;
import com.alveren.sprout.adapter.AllCategoryGoodsAdapter;
import com.alveren.sprout.databinding.AllCategoryListBinding;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import app.api.ApiClient;
import app.api.ApiService;
import app.api.RetrofitClient;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.response.CategoryList;
import app.response.Goods;
import app.response.GoodsDataResponse;

import app.util.ToastUtils;

/**
 * Each adapter is given the same list object that the presenter holds, so the presenter changes
 * categories and goodsList in place and then notifies the adapter instead of handing over new
 * lists.
 */
public class AllCategoryListPresenter {
    public AllCategoryListBinding binding;
    public Drawable activeDrawable;
    public Drawable inactiveDrawable;
    public AllCategoryListActivity activity;
    public String type;
    /**
     * Starts at "0", the same id given to the synthetic all-categories entry, so the first goods
     * request and the checked entry agree.
     */
    public String categoryId = "0";
    /**
     * Index into categories of the checked entry; selectCategory reads it before changing it, so
     * it must stay a valid index once the list is filled.
     */
    public int selectedCategoryIndex = 0;
    public List<CategoryList.CategoryItem> categories;
    public AllCategoryAdapter categoryAdapter;
    public List<Goods> goodsList;
    public AllCategoryGoodsAdapter goodsAdapter;
    public TextView messageView;
    public TextView hintView;
    /**
     * Used only by loadCategories; refreshGoods and loadMoreGoods go through
     * ApiClient.requestGoods instead.
     */
    public ApiService goodsApi = RetrofitClient.getInstance().create(ApiService.class);
    /**
     * 1-based number of the last page requested for the current query.
     */
    public int currentPage = 1;
    /**
     * Taken from the goods response count and compared with currentPage + 1 to decide whether
     * another page exists.
     */
    public int totalPages = 1;
    /**
     * Bumped by every refreshGoods call; a load-more request remembers the value it started with,
     * so its callback can tell whether a newer query has replaced it.
     */
    private int queryGeneration = 0;

    // 筛选条件
    public int ageFilter = 0; // 0全部, 1为0-2岁, 2为3-6岁, 3为7岁+
    public int freeFilter = 0; // 0未选择, 5为选中, 10为未选中
    public String sortOrder = "ASC"; // ASC升序, DESC降序

    /**
     * Only stores references; init must run before anything else, since it creates the lists,
     * adapters and drawables the other methods use.
     */
    public AllCategoryListPresenter(AllCategoryListActivity activity, AllCategoryListBinding binding) {
        this.activity = activity;
        this.binding = binding;
    }

    /**
     * The lists and adapters are created before loadCategories so its callback has somewhere to
     * put data. updateFilterViews dereferences both drawables, so it must not run before init has
     * finished.
     */
    public void init(String type) {
        this.type = type;
        binding.setOnClickListener(this::onViewClick);
        // 状态1为错误页, 状态2为空页
        messageView = binding.stateView.getView(1).findViewById(R.id.desc);
        hintView = binding.stateView.getView(2).findViewById(R.id.text);

        // 初始化分类列表
        categories = new ArrayList<>();
        // The adapter reports taps by position through selectCategory.
        categoryAdapter = new AllCategoryAdapter(activity, categories, this::selectCategory);
        binding.categoryRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        binding.categoryRecyclerView.setAdapter(categoryAdapter);

        // 初始化商品列表
        goodsList = new ArrayList<>();
        goodsAdapter = new AllCategoryGoodsAdapter(activity, goodsList);
        binding.goodsRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        binding.goodsRecyclerView.setAdapter(goodsAdapter);

        // 设置刷新和加载更多
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMore);

        // 初始加载
        loadCategories();

        // 初始化图标
        activeDrawable = activity.getResources().getDrawable(R.mipmap.ic_filter_active);
        inactiveDrawable = activity.getResources().getDrawable(R.mipmap.ic_filter_normal);
    }

    /**
     * One listener serves every clickable view in the binding and dispatches on the view id. Each
     * filter change redraws the header with updateFilterViews before refreshGoods, so the header
     * already shows the new filter while the request is in flight.
     */
    private void onViewClick(View view) {
        int id = view.getId();

        if (id == R.id.back) {
            activity.finish();
            activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        } else if (id == R.id.age_filter) {
            // Only shows or hides the age options; nothing is requested until an option is picked.
            binding.ageLayout.setVisibility(binding.ageLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        } else if (id == R.id.free_filter) {
            // The first tap moves 0 to 5, and later taps alternate between 5 and 10.
            // updateFilterViews draws 0 and 10 alike as not selected, and freeStatus 0 is sent
            // only until the first tap.
            freeFilter = freeFilter == 5 ? 10 : 5;
            updateFilterViews();
            refreshGoods();
        } else if (id == R.id.sort_filter) {
            // Any value other than "ASC" becomes "ASC" here, and the two values alternate from
            // then on.
            sortOrder = "ASC".equals(sortOrder) ? "DESC" : "ASC";
            updateFilterViews();
            refreshGoods();
        } else if (id == R.id.age_all) {
            // Each age option sets ageFilter to its own slot, redraws the header, closes the panel
            // and reloads from page 1.
            ageFilter = 0;
            updateFilterViews();
            binding.ageLayout.setVisibility(View.GONE);
            refreshGoods();
        } else if (id == R.id.age_0_3) {
            ageFilter = 1;
            updateFilterViews();
            binding.ageLayout.setVisibility(View.GONE);
            refreshGoods();
        } else if (id == R.id.age_3_6) {
            ageFilter = 2;
            updateFilterViews();
            binding.ageLayout.setVisibility(View.GONE);
            refreshGoods();
        } else if (id == R.id.age_6_7) {
            ageFilter = 3;
            updateFilterViews();
            binding.ageLayout.setVisibility(View.GONE);
            refreshGoods();
        }
    }

    /**
     * Every age row is first reset to the default colour with its check mark hidden, and then only
     * the row for ageFilter is highlighted. An ageFilter outside 0 to 3 leaves all rows reset and
     * the title text as it was.
     */
    public final void updateFilterViews() {
        // 重置所有筛选项
        binding.ageAllText.setTextColor(Color.parseColor("#333333"));
        binding.age0To2Text.setTextColor(Color.parseColor("#333333"));
        binding.age3To6Text.setTextColor(Color.parseColor("#333333"));
        binding.age7PlusText.setTextColor(Color.parseColor("#333333"));
        binding.ageAllSelected.setVisibility(View.GONE);
        binding.age0To2Selected.setVisibility(View.GONE);
        binding.age3To6Selected.setVisibility(View.GONE);
        binding.age7PlusSelected.setVisibility(View.GONE);

        // 应用年龄筛选
        switch (ageFilter) {
            case 0:
                binding.ageTitle.setText("年龄");
                binding.ageTitle.setTextColor(Color.parseColor("#262626"));
                binding.ageAllText.setTextColor(activity.getResources().getColor(R.color.ff7428));
                binding.ageAllSelected.setVisibility(View.VISIBLE);
                // setCompoundDrawables needs drawables whose bounds are already set, so the bounds
                // are set to the minimum size just before each use.
                inactiveDrawable.setBounds(0, 0, inactiveDrawable.getMinimumWidth(), inactiveDrawable.getMinimumHeight());
                // The same two Drawable instances are shared by the age, free and sort titles.
                binding.ageTitle.setCompoundDrawables(null, null, inactiveDrawable, null);
                break;
            case 1:
                binding.ageTitle.setText("0-2岁");
                binding.ageTitle.setTextColor(activity.getResources().getColor(R.color.ff7428));
                binding.age0To2Text.setTextColor(activity.getResources().getColor(R.color.ff7428));
                binding.age0To2Selected.setVisibility(View.VISIBLE);
                activeDrawable.setBounds(0, 0, activeDrawable.getMinimumWidth(), activeDrawable.getMinimumHeight());
                binding.ageTitle.setCompoundDrawables(null, null, activeDrawable, null);
                break;
            case 2:
                binding.ageTitle.setText("3-6岁");
                binding.ageTitle.setTextColor(activity.getResources().getColor(R.color.ff7428));
                binding.age3To6Text.setTextColor(activity.getResources().getColor(R.color.ff7428));
                binding.age3To6Selected.setVisibility(View.VISIBLE);
                activeDrawable.setBounds(0, 0, activeDrawable.getMinimumWidth(), activeDrawable.getMinimumHeight());
                binding.ageTitle.setCompoundDrawables(null, null, activeDrawable, null);
                break;
            case 3:
                binding.ageTitle.setText("7岁+");
                binding.ageTitle.setTextColor(activity.getResources().getColor(R.color.ff7428));
                binding.age7PlusText.setTextColor(activity.getResources().getColor(R.color.ff7428));
                binding.age7PlusSelected.setVisibility(View.VISIBLE);
                activeDrawable.setBounds(0, 0, activeDrawable.getMinimumWidth(), activeDrawable.getMinimumHeight());
                binding.ageTitle.setCompoundDrawables(null, null, activeDrawable, null);
                break;
        }

        // 免费筛选
        if (freeFilter == 5) {
            binding.freeTitle.setTextColor(activity.getResources().getColor(R.color.ff7428));
            activeDrawable.setBounds(0, 0, activeDrawable.getMinimumWidth(), activeDrawable.getMinimumHeight());
            binding.freeTitle.setCompoundDrawables(null, null, activeDrawable, null);
        } else {
            binding.freeTitle.setTextColor(Color.parseColor("#333333"));
            inactiveDrawable.setBounds(0, 0, inactiveDrawable.getMinimumWidth(), inactiveDrawable.getMinimumHeight());
            binding.freeTitle.setCompoundDrawables(null, null, inactiveDrawable, null);
        }

        // 排序筛选
        if ("ASC".equals(sortOrder)) {
            binding.sortTitle.setTextColor(Color.parseColor("#333333"));
            inactiveDrawable.setBounds(0, 0, inactiveDrawable.getMinimumWidth(), inactiveDrawable.getMinimumHeight());
            binding.sortTitle.setCompoundDrawables(null, null, inactiveDrawable, null);
        } else {
            binding.sortTitle.setTextColor(activity.getResources().getColor(R.color.ff7428));
            activeDrawable.setBounds(0, 0, activeDrawable.getMinimumWidth(), activeDrawable.getMinimumHeight());
            binding.sortTitle.setCompoundDrawables(null, null, activeDrawable, null);
        }
    }

    /**
     * Comparing ids instead of indexes means a tap on the checked entry, or on any entry with the
     * same id, does nothing. Both indexes are read from categories, so this relies on
     * loadCategories having filled the list.
     */
    private void selectCategory(int index) {
        if (categories.get(selectedCategoryIndex).getId().equals(categories.get(index).getId())) {
            return;
        }

        // The old row is unchecked and the new one checked, then only those two positions are
        // notified, so the adapter rebinds two rows instead of the whole list.
        categories.get(selectedCategoryIndex).setChecked(false);
        categories.get(index).setChecked(true);
        categoryAdapter.notifyItemChanged(selectedCategoryIndex);
        categoryAdapter.notifyItemChanged(index);

        selectedCategoryIndex = index;
        // categoryId drives every later goods request; choosing the all entry sets it back to "0".
        categoryId = categories.get(index).getId();

        refreshGoods();
    }

    /**
     * Both requests are built first and zipped, so the callback runs once with both responses, or
     * onError runs if either one fails. The goods request uses the current categoryId and
     * currentPage and, unlike refreshGoods, sends no freeStatus, age or sort.
     */
    public final void loadCategories() {
        // 加载分类列表
        HashMap<String, Object> categoryParams = new HashMap<>();
        categoryParams.put("type", type);
        Observable<CategoryList> categoryObservable = goodsApi.getGoodsCategory(categoryParams);

        // 加载商品列表
        HashMap<String, Object> goodsParams = new HashMap<>();
        goodsParams.put("type", type);
        goodsParams.put("categoryId", categoryId);
        goodsParams.put("page", currentPage);
        goodsParams.put("pageSize", 10);
        Observable<GoodsDataResponse> goodsObservable = goodsApi.getGoods(goodsParams);

        // 合并请求
        Observable.zip(categoryObservable, goodsObservable, this::combineResults)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CategoryGoodsResult>() {
                    @Override
                    public void onNext(CategoryGoodsResult result) {
                        // The checks run in order: a failed category response wins over a failed
                        // goods response, and the error page shows the first failing message.
                        if (!result.getGoodsCategoryRootBean().isSuccess()) {
                            binding.stateView.setViewState(1);
                            messageView.setText(result.getGoodsCategoryRootBean().getMessage());
                        } else if (!result.getGoodsListRootBean().isSuccess()) {
                            binding.stateView.setViewState(1);
                            messageView.setText(result.getGoodsListRootBean().getMessage());
                        } else if (!result.getGoodsCategoryRootBean().getData().isEmpty() && !result.getGoodsListRootBean().getData().getGoodsData().isEmpty()) {
                            binding.stateView.setViewState(0);

                            // 添加"全部分类"选项
                            CategoryList.CategoryItem allCategory = new CategoryList.CategoryItem();
                            allCategory.setName("全部分类");
                            allCategory.setId("0");
                            allCategory.setChecked(true);
                            categories.add(allCategory);

                            // 添加其他分类
                            categories.addAll(result.getGoodsCategoryRootBean().getData());
                            categoryAdapter.notifyDataSetChanged();
                            selectedCategoryIndex = 0;

                            // The response count is used as the number of pages that loadMoreGoods
                            // checks against.
                            totalPages = result.getGoodsListRootBean().getData().getCount();
                            goodsList.addAll(result.getGoodsListRootBean().getData().getGoodsData());
                            goodsAdapter.notifyDataSetChanged();
                        } else {
                            binding.stateView.setViewState(2);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        binding.stateView.setViewState(1);
                        messageView.setText(R.string.request_failed);
                    }

                    @Override
                    public void onCompleted() {
                        // 不需要处理
                    }
                });
    }

    /**
     * Starts the current query over: the page and the page count go back to 1 and queryGeneration
     * moves on, so any load-more still in flight is ignored when it returns. setNoMoreData(false)
     * re-enables load-more after an earlier finishLoadMoreWithNoMoreData.
     */
    public final void refreshGoods() {
        currentPage = 1;
        totalPages = 1;
        queryGeneration++;
        binding.refreshLayout.setNoMoreData(false);

        // 加载商品
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("categoryId", categoryId);
        map.put("page", currentPage);
        map.put("pageSize", 10);
        map.put("freeStatus", freeFilter);
        map.put("age", ageFilter);

        // 添加排序参数
        HashMap<String, Object> sort = new HashMap<>();
        sort.put("name", "createTime");
        sort.put("sort", sortOrder); // ASC表示升序，DESC表示降序
        map.put("sort", sort);

        ApiClient.requestGoods(map, new Subscriber<GoodsDataResponse>() {
            @Override
            public void onNext(GoodsDataResponse result) {
                // The refresh indicator stops on every response, before the success check.
                binding.refreshLayout.finishRefresh();
                if (result.isSuccess()) {
                    // The list is cleared only on success, so a failed refresh leaves the old
                    // goods on screen.
                    goodsList.clear();
                    totalPages = result.getData().getCount();
                    goodsList.addAll(result.getData().getGoodsData());
                    goodsAdapter.notifyDataSetChanged();
                } else {
                    ToastUtils.show(activity, result.getMessage());
                }
            }

            @Override
            public void onError(Throwable throwable) {
                binding.refreshLayout.finishRefresh();
                ToastUtils.showRes(activity, R.string.request_failed);
            }

            @Override
            public void onCompleted() {
                // 不需要处理
            }
        });
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        refreshGoods();
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        loadMoreGoods();
    }

    /**
     * Example with totalPages 3: from currentPage 2 the check is 3 > 3, which is false, so page 3
     * is requested; from page 3 it is 4 > 3, and load-more ends with no more data.
     */
    public final void loadMoreGoods() {
        if (currentPage + 1 > totalPages) {
            binding.refreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }

        // The page is advanced before the request goes out, so every branch of a callback for the
        // current query must either keep it or undo it.
        currentPage++;
        // Captures which query this request belongs to.
        final int generation = queryGeneration;

        // 加载商品
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("categoryId", categoryId);
        // Apart from page, the parameters match refreshGoods, so appended pages follow the same
        // filters and sort.
        map.put("page", currentPage);
        map.put("pageSize", 10);
        map.put("freeStatus", freeFilter);
        map.put("age", ageFilter);

        HashMap<String, Object> sort = new HashMap<>();
        sort.put("name", "createTime");
        sort.put("sort", sortOrder); // ASC表示升序，DESC表示降序
        map.put("sort", sort);

        ApiClient.requestGoods(map, new Subscriber<GoodsDataResponse>() {
            @Override
            public void onNext(GoodsDataResponse result) {
                // The indicator is stopped before the generation check, so a stale response still
                // ends the loading state.
                binding.refreshLayout.finishLoadMore();
                // Example: a load-more captures generation 4, then a filter change runs
                // refreshGoods, which sets the generation to 5 and currentPage to 1. When the old
                // page 2 arrives it is dropped and currentPage stays at 1.
                if (generation != queryGeneration) {
                    return;
                }
                if (result.isSuccess()) {
                    goodsList.addAll(result.getData().getGoodsData());
                    goodsAdapter.notifyDataSetChanged();
                } else {
                    ToastUtils.show(activity, result.getMessage());
                    // Undoes the advance, so the next load-more asks for the same page again.
                    currentPage--;
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // Only the query that advanced the page may undo it; a stale error leaves the
                // newer query's page count alone.
                if (generation == queryGeneration) {
                    currentPage--;
                }
                binding.refreshLayout.finishLoadMore();
                ToastUtils.showRes(activity, R.string.request_failed);
            }

            @Override
            public void onCompleted() {
                // 不需要处理
            }
        });
    }

    /**
     * Passed to Observable.zip to combine the two responses; it pairs them unchanged.
     */
    private CategoryGoodsResult combineResults(CategoryList categoryResponse, GoodsDataResponse goodsResponse) {
        CategoryGoodsResult result = new CategoryGoodsResult();
        result.setGoodsCategoryRootBean(categoryResponse);
        result.setGoodsListRootBean(goodsResponse);
        return result;
    }

    /**
     * An inner, non-static class, so each instance also holds a reference to its presenter; the
     * getters return whatever combineResults stored.
     */
    public class CategoryGoodsResult implements Serializable {
        private CategoryList goodsCategoryRootBean;
        private GoodsDataResponse goodsListRootBean;

        public CategoryList getGoodsCategoryRootBean() {
            return goodsCategoryRootBean;
        }

        public GoodsDataResponse getGoodsListRootBean() {
            return goodsListRootBean;
        }

        public void setGoodsCategoryRootBean(CategoryList goodsCategoryRootBean) {
            this.goodsCategoryRootBean = goodsCategoryRootBean;
        }

        public void setGoodsListRootBean(GoodsDataResponse goodsListRootBean) {
            this.goodsListRootBean = goodsListRootBean;
        }
    }
}
