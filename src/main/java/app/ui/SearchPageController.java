/*
 * Drives the search screen. initView wires the back and clear buttons, the keyboard search action
 * and both label groups, then loads words and builds the tabs. loadSearchWords zips the hot-search
 * request with the local history load, so both label groups refresh in one onNext through
 * SearchResultHolder. Submitting a keyword saves it locally, moves it to the front of historyWords
 * (capped at ten) and opens the result activity with the keyword as an extra. The checked flag on
 * each TabItem mirrors the ViewPager page in both directions, through selectTab and
 * onPageSelected.
 */
package app.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.donkingliang.labels.LabelsView;
import com.alveren.common.lazy.LazyBaseFragment;
import com.alveren.common.lazy.LazyFragmentPagerAdapter;
import com.alveren.sprout.R;
import com.alveren.sprout.activity.SearchActivity;
import com.alveren.sprout.adapter.TabAdapter;
import com.alveren.sprout.databinding.SearchBinding;
import com.alveren.sprout.fragments.SearchCommandFragment;

import app.support.ConfirmDialog;
import app.support.StatusBarHelper;

import app.net.ApiSubscriber;
import rx.Observable;

import app.course.db.SearchApi;

import rx.android.schedulers.AndroidSchedulers;

import app.api.ApiService;
import app.api.RetrofitClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import rx.schedulers.Schedulers;

import base.BaseResponse;

import app.support.AppUtils;
import app.util.ToastUtils;

import app.response.HotSearchResult;
import app.response.SearchWordsResponse;
import app.response.TabItem;

/**
 * 搜索页面的控制器：负责界面刷新、数据加载和业务判断。
 */
public class SearchPageController {

    // 搜索页面，用于打开搜索结果页面、收起输入法和关闭页面。
    public SearchActivity activity;
    // 页面中的控件集合，用于切换历史搜索和热门搜索的显示。
    public SearchBinding binding;
    // 热门搜索词结果。
    public HotSearchResult hotData;
    // 本地搜索历史词。
    public List<String> historyWords;
    // 网络接口，用于加载热门搜索词。
    public ApiService searchApi = RetrofitClient.getRetrofit().create(ApiService.class);
    /**
     * Looked up in initView from the state view's page at index 1.
     */
    public TextView titleView;
    // 搜索类型，作为热门搜索请求的 type 参数。
    public int searchType;
    // 分类标签及其选中状态。
    public List<TabItem> tabs;
    // 各分类对应的页面。
    public List<LazyBaseFragment> pageFragments;
    // 分类页面的适配器。
    public LazyFragmentPagerAdapter pagerAdapter;
    // 分类标签列表的适配器。
    public TabAdapter tabAdapter;

    /** 保存页面和控件集合的构造方法。 */
    public SearchPageController(SearchActivity activity, SearchBinding binding) {
        this.activity = activity;
        this.binding = binding;
    }

    /** 处理返回和清空历史的点击。 */
    private void onSearchClick(View v) {
        // Ids other than the two handled here are ignored.
        int id = v.getId();
        if (id == R.id.backImageView) {
            AppUtils.hideKeyboard(this.activity, this.binding.searchEditText); // 收起输入法
            // The exit animation is set right after finish so the closing screen uses it.
            this.activity.finish();
            this.activity.overridePendingTransition(R.anim.fade_out, R.anim.anim_exit);
        } else if (id == R.id.clearImageView) {
            String msg = "确定清空本地搜索记录吗？";
            // History is cleared only after the user confirms in the dialog.
            ConfirmDialog.showDialog(this.activity, msg, () -> clearHistory());
        }
    }

    /**
     * 把热点词和搜索列表的数据放进一个对象，
     * 页面后续刷新标签时就能从同一个地方取数据。
     *
     * @return 构建并返回一个SearchResultHolder对象，将搜索结果和热点词数据封装其中
     */
    public static SearchResultHolder buildResult(HotSearchResult hotData, SearchWordsResponse words) {
        // Used as the zip combiner in loadSearchWords, so it runs once both the hot-search and
        // history sources have emitted.
        SearchResultHolder holder = new SearchResultHolder();
        holder.setSearchResult(words);
        holder.setHotData(hotData);
        return holder;
    }

    /**
     * A plain pair that carries both zip results into a single onNext; either field may be set to
     * whatever its source emitted.
     */
    public static class SearchResultHolder {
        public SearchWordsResponse searchResult;
        public HotSearchResult hotData;
        public SearchResultHolder() {

        }

        public SearchWordsResponse getSearchResult() {
            return searchResult;
        }

        public HotSearchResult getHotData() {
            return hotData;
        }

        public void setSearchResult(SearchWordsResponse searchResult) {
            this.searchResult = searchResult;
        }

        public void setHotData(HotSearchResult hotData) {
            this.hotData = hotData;
        }
    }

    /** 初始化页面控件和点击事件，并加载数据。 */
    public void initView(int which) {
        this.titleView = this.binding.stateView.getView(1).findViewById(R.id.textView2);
        // loadSearchWords, called at the end of this method, sends this value as the type
        // parameter, so it must be set first.
        this.searchType = which;
        // 状态栏占位高度
        int statusBarHeight = StatusBarHelper.getStatusBarHeight();
        ViewGroup.LayoutParams lp = this.binding.overlayView.getLayoutParams();
        lp.height = statusBarHeight;
        this.binding.overlayView.setLayoutParams(lp);
        this.binding.setOnClickListener(this::onSearchClick);
        // 按下键盘搜索键时保存搜索词并打开搜索结果页
        this.binding.searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning false for any other action leaves the event to the editor's default
                // handling.
                if (actionId != EditorInfo.IME_ACTION_SEARCH) {
                    return false;
                }
                String keyword = binding.searchEditText.getText().toString();
                // Empty input shows a toast and returns before any save or navigation.
                if (TextUtils.isEmpty(keyword)) {
                    ToastUtils.showText(activity, "输入要搜索的内容");
                    return false;
                }
                // The save runs on the io scheduler and navigation below does not wait for it, so
                // the result page opens even if the save fails.
                SearchApi
                        .saveKeyword(keyword)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ApiSubscriber<BaseResponse>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                            }

                            @Override
                            public void onNext(BaseResponse responseBody) {

                                // On a failed save the in-memory history and its labels stay
                                // unchanged.
                                if (!responseBody.isSuccess()) {
                                    return;
                                }
                                if (historyWords == null) {
                                    historyWords = new ArrayList<>();
                                }
                                // Removes every earlier copy of the keyword, so after the insert
                                // at index 0 it appears once, at the front.
                                Iterator<String> it = historyWords.iterator();
                                while (it.hasNext()) {
                                    if (keyword.equals(it.next())) {
                                        it.remove();
                                    }
                                }
                                historyWords.add(0, keyword);
                                // Keeps the ten newest. Example: ten stored words plus a new
                                // keyword gives size 11, and subList(0, 10) drops the last, oldest
                                // entry.
                                if (historyWords.size() > 10) {
                                    historyWords = historyWords.subList(0, 10);
                                }

                                // Both history views are made visible again because
                                // loadSearchWords or clearHistory may have hidden them.
                                binding.historyLabels.setVisibility(View.VISIBLE);
                                binding.searchBar.setVisibility(View.VISIBLE);
                                binding.historyLabels.setLabels(historyWords);
                            }
                        });
                AppUtils.hideKeyboard(activity, binding.searchEditText); // 收起输入法

                Intent intent = new Intent("com.alveren.sprout.SEARCH_RES");
                intent.putExtra("keyword", keyword);
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.fade_into, R.anim.fade_out);
                return true;
            }
        });
        // 点击历史搜索词时打开搜索结果页
        this.binding.historyLabels.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object obj, int position) {
                AppUtils.hideKeyboard(activity, binding.searchEditText); // 收起输入法

                Intent intent = new Intent("com.alveren.sprout.SEARCH_RES");
                // The position indexes historyWords directly, because the labels were set from
                // that same list.
                intent.putExtra("keyword", historyWords.get(position));
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.fade_into, R.anim.fade_out);
            }
        });
        // 点击热门搜索词时打开搜索结果页
        this.binding.hotLabels.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object obj, int position) {
                AppUtils.hideKeyboard(activity, binding.searchEditText);
                Intent intent = new Intent("com.alveren.sprout.SEARCH_RES");
                // The position indexes the hot list that loadSearchWords passed to setLabels, read
                // through the hotData field.
                intent.putExtra("keyword", hotData.getData().getHotData().get(position).getKeyword());
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.fade_into, R.anim.fade_out);
            }
        });
        loadSearchWords(); // 加载搜索词汇
        initTabs(); // 初始化分类标签
    }

    /** 同时加载热门搜索词和本地搜索历史，并刷新对应的标签。 */
    public final void loadSearchWords() {
        Map<String, Object> params = new HashMap<>();
        params.put("type", this.searchType);
        // The zip emits only after both sources emit. An error from either one goes to the empty
        // onError, so the labels keep their earlier state.
        Observable.zip(
                        this.searchApi.getHotSearch(params),
                        SearchApi.loadHistory(),
                        SearchPageController::buildResult)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<SearchResultHolder>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(SearchResultHolder holder) {
                        // The category pager is shown as soon as a combined result arrives,
                        // whether the word lists are empty or not.
                        binding.bodyViewPager.setVisibility(View.VISIBLE);
                        SearchWordsResponse list = holder.getSearchResult();
                        // History is hidden when the load failed or returned no words. Otherwise
                        // historyWords is replaced by a fresh copy of the stored words.
                        if ((!list.isSuccess()) || list.getWords().isEmpty()) {
                            binding.searchBar.setVisibility(View.GONE);
                            binding.historyLabels.setVisibility(View.GONE);
                        } else {
                            binding.searchBar.setVisibility(View.VISIBLE);
                            binding.historyLabels.setVisibility(View.VISIBLE);
                            historyWords = new ArrayList<>();
                            historyWords.addAll(list.getWords());
                            binding.historyLabels.setLabels(historyWords);
                        }
                        // Kept in the field because the hot-label click handler reads keywords
                        // from it by position.
                        hotData = holder.getHotData();
                        if ((!hotData.isSuccess())
                                || hotData.getData().getHotData().isEmpty()) {// 空数据
                            binding.hotTitleTextView.setVisibility(View.GONE);
                            binding.hotLabels.setVisibility(View.GONE);
                        } else {// 有数据
                            binding.hotTitleTextView.setVisibility(View.VISIBLE);
                            binding.hotLabels.setVisibility(View.VISIBLE);
                            binding.hotLabels.setLabels(
                                    hotData.getData().getHotData(),
                                    new LabelsView.LabelTextProvider<HotSearchResult.HotKeyword>() {
                                        @Override
                                        public CharSequence getLabelText(TextView label, int position, HotSearchResult.HotKeyword str) {
                                            return str.getKeyword();
                                        }
                                    });
                        }
                    }
                });
    }

    /** 清空本地搜索记录。 */
    private void clearHistory() {
        SearchApi.clearHistory().subscribe(new ApiSubscriber<BaseResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showText(activity, "清空失败");
            }

            @Override
            public void onNext(BaseResponse res) {
                // On success the in-memory list is emptied and both history views are hidden. A
                // non-success response changes nothing and shows no message.
                if (res.isSuccess()) {
                    if (historyWords != null) {
                        historyWords.clear();
                    }
                    binding.searchBar.setVisibility(View.GONE);
                    binding.historyLabels.setVisibility(View.GONE);
                }
            }
        });
    }

    /** 初始化分类标签和对应的页面。 */
    public final void initTabs() {
        // Three tabs are built, and the first starts checked to match setCurrentItem(0) at the end
        // of this method.
        this.tabs = new ArrayList<>();
        TabItem tab4 = new TabItem();
        tab4.setName("故事");
        tab4.setChecked(true);
        tabs.add(tab4);
        TabItem tab5 = new TabItem();
        tab5.setName("绘本");
        tabs.add(tab5);
        TabItem tab6 = new TabItem();
        tab6.setName("小知识");
        tabs.add(tab6);
        // selectTab is the tab-click callback, so a tap moves the pager and updates the checked
        // flags.
        this.tabAdapter = new TabAdapter(this.activity, this.tabs, 3, this::selectTab);
        LinearLayoutManager lm = new LinearLayoutManager(this.activity);
        lm.setOrientation(LinearLayoutManager.HORIZONTAL);
        this.binding.resultRecyclerView.setLayoutManager(lm);
        this.binding.resultRecyclerView.setAdapter(this.tabAdapter);

        this.binding.searchViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float pv, int pp) {
            }

            @Override
            public void onPageSelected(int position) {
                // Scans for the tab checked before this change and unchecks all of them. Only the
                // old and new rows are redrawn; moving from page 0 to page 2 notifies rows 0 and
                // 2.
                int old = 0;
                for (int i = 0; i < tabs.size(); i++) {
                    if (tabs.get(i).isChecked()) {
                        old = i;
                    }
                    tabs.get(i).setChecked(false);
                }
                tabs.get(position).setChecked(true);
                tabAdapter.notifyItemChanged(old);
                tabAdapter.notifyItemChanged(position);
            }
        });

        this.pageFragments = new ArrayList<>();
        // Page order must match tab order, because tab index i selects page i.
        this.pageFragments.add(SearchCommandFragment.newInstance(3));
        this.pageFragments.add(SearchCommandFragment.newInstance(4));
        this.pageFragments.add(SearchCommandFragment.newInstance(6));
        this.pagerAdapter = new LazyFragmentPagerAdapter(
                this.activity.getSupportFragmentManager(),
                this.pageFragments
        );
        this.binding.searchViewPager.setAdapter(this.pagerAdapter);
        // With three pages, an offscreen limit of 3 keeps all of them alive once they are created.
        this.binding.searchViewPager.setOffscreenPageLimit(3);
        this.binding.searchViewPager.setCurrentItem(0);
    }

    /** 负责更新当前选中的 Tab 视觉状态与内容面板。 */
    private void selectTab(int index) {
        // setCurrentItem fires onPageSelected when the page changes, which repeats this same flag
        // bookkeeping. The loop here still handles a tap on the tab that is already current.
        this.binding.searchViewPager.setCurrentItem(index);
        int old = 0;
        for (int i = 0; i < tabs.size(); i++) {
            if (tabs.get(i).isChecked()) {
                old = i;
            }
            tabs.get(i).setChecked(false);
        }
        tabs.get(index).setChecked(true);
        tabAdapter.notifyItemChanged(old);
        tabAdapter.notifyItemChanged(index);
    }
}
