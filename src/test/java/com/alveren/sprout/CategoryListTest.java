/*
 * Tests the two category list screens against the server's replies. AllCategoryListActivity has a
 * sidebar of categories and a filter bar; SingleCategoryListActivity has one category's grid and
 * its own filters. Each category or filter tap sends a new /app/goods/index request, so tests wait
 * for the list to settle at the expected size and then read the last recorded request to check its
 * query fields. The row and card helpers reach view holder bindings by adapter position, which
 * works only for rows that are laid out.
 */
package com.alveren.sprout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;

import com.alveren.sprout.activity.AllCategoryListActivity;
import com.alveren.sprout.activity.SingleCategoryListActivity;
import com.alveren.sprout.adapter.AllCategoryAdapter;
import com.alveren.sprout.adapter.AllCategoryGoodsAdapter;
import com.alveren.sprout.adapter.CategoryListGoodsAdapter;
import com.alveren.sprout.databinding.AllCategoryGoodsItemBinding;
import com.alveren.sprout.databinding.WeightGoodsOneItemBinding;

/** AllCategoryList (sidebar of categories with filters) and SingleCategoryList (one category's grid). */
public class CategoryListTest extends AppTest {

    /**
     * findViewHolderForAdapterPosition returns null for a position that is not laid out, so this
     * is used only after a wait has seen the rows; the cast fails if the adapter uses another
     * holder type.
     */
    private static AllCategoryGoodsItemBinding row(RecyclerView list, int position) {
        return ((AllCategoryGoodsAdapter.AllCategoryGoodsViewHolder) list.findViewHolderForAdapterPosition(position)).binding;
    }

    private static WeightGoodsOneItemBinding card(RecyclerView grid, int position) {
        return ((CategoryListGoodsAdapter.CategoryListViewHolder) grid.findViewHolderForAdapterPosition(position)).binding;
    }

    /**
     * The last request carries the filters just applied; this throws if no goods request has been
     * recorded yet.
     */
    private static Map<String, Object> lastGoodsQuery() {
        List<Map<String, Object>> asked = server.received("/app/goods/index");
        return asked.get(asked.size() - 1);
    }

    private static AllCategoryListActivity allCategories() {
        // As the home page's nav link opens it: its query parameter "type" as a string extra.
        Intent intent = new Intent().putExtra("type", "3").putExtra("name", "全部分类");
        AllCategoryListActivity activity = Robolectric.buildActivity(AllCategoryListActivity.class, intent).setup().get();
        // Three laid-out goods rows mean the first category's reply has arrived and been bound.
        waitFor(() -> activity.binding.goodsRecyclerView.getChildCount() == 3);
        return activity;
    }

    @Test
    public void allCategoriesPickCategoryAndFreeFilterThenOpenAudioDetail() {
        AllCategoryListActivity activity = allCategories();
        RecyclerView sidebar = activity.binding.categoryRecyclerView;
        assertEquals(3, sidebar.getAdapter().getItemCount());
        RecyclerView goods = activity.binding.goodsRecyclerView;
        // In these rows the field bound as priceView holds the goods name.
        assertEquals("小熊的睡前故事", row(goods, 0).priceView.getText().toString());
        assertEquals(View.VISIBLE, row(goods, 0).countView.getVisibility());

        ((AllCategoryAdapter.AllCategoryViewHolder) sidebar.findViewHolderForAdapterPosition(2)).binding.containerLayout.performClick();
        waitFor(() -> goods.getChildCount() == 2);
        assertEquals("32", lastGoodsQuery().get("categoryId"));
        assertEquals("三字经儿歌", row(goods, 0).priceView.getText().toString());

        activity.findViewById(R.id.free_filter).performClick();
        waitFor(() -> goods.getChildCount() == 1);
        // The recorded number can read 5.0 once parsed as a double, so the suffix is dropped
        // before it is compared with 5.
        assertEquals("5", String.valueOf(lastGoodsQuery().get("freeStatus")).replace(".0", ""));
        // The remaining goods is free, and its row hides countView, which the first category's
        // paid row showed.
        assertEquals(View.GONE, row(goods, 0).countView.getVisibility());

        // Tapping the row opens the audio detail screen with the goods id passed in the extra
        // named id.
        row(goods, 0).actionLayout.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.alveren.sprout.AUDIO_DETAIL", next.getAction());
        assertEquals("302", next.getStringExtra("id"));
    }

    @Test
    public void allCategoriesSortAndAgeFilters() {
        AllCategoryListActivity activity = allCategories();
        RecyclerView goods = activity.binding.goodsRecyclerView;

        activity.findViewById(R.id.sort_filter).performClick();
        // Sorting keeps three rows, so the wait is on the first title changing instead of on the
        // child count.
        waitFor(() -> "成语故事".equals(row(goods, 0).priceView.getText().toString()));
        // sort is sent as a map of name and direction, checked here through its string form.
        assertEquals("{name=createTime, sort=DESC}", String.valueOf(lastGoodsQuery().get("sort")));

        activity.findViewById(R.id.age_filter).performClick();
        assertEquals(View.VISIBLE, activity.binding.ageLayout.getVisibility());
        // Picking an age closes the panel, sets the age title, and sends age 3 in the next query.
        activity.findViewById(R.id.age_6_7).performClick();
        assertEquals(View.GONE, activity.binding.ageLayout.getVisibility());
        assertEquals("7岁+", activity.binding.ageTitle.getText().toString());
        // Polls the adapter's item count, which changes as soon as the reply is bound, even before
        // rows are laid out.
        waitFor(() -> goods.getAdapter().getItemCount() == 2);
        assertEquals("3", String.valueOf(lastGoodsQuery().get("age")).replace(".0", ""));

        // The age_all entry drops the age filter: three goods again and the default title back.
        activity.findViewById(R.id.age_all).performClick();
        waitFor(() -> goods.getAdapter().getItemCount() == 3);
        assertEquals("年龄", activity.binding.ageTitle.getText().toString());
    }

    @Test
    public void singleCategoryFromHomeMoreOpensAudioDetail() {
        // As the home page's "more" of a story row opens it.
        Intent intent = new Intent("com.alveren.sprout.SINGLE_CATEGORY_LIST")
                .putExtra("categoryId", "31").putExtra("type", "3").putExtra("name", "热门故事");
        SingleCategoryListActivity activity = Robolectric.buildActivity(SingleCategoryListActivity.class, intent).setup().get();
        RecyclerView grid = activity.binding.recyclerView;
        // Category 31 has one goods, shown as one card.
        waitFor(() -> grid.getChildCount() == 1);
        assertEquals("热门故事", activity.binding.titleText.getText().toString());
        assertEquals("小熊的睡前故事", card(grid, 0).textThree.getText().toString());
        assertEquals(View.VISIBLE, card(grid, 0).textOne.getVisibility());

        // Goods of type 3 open the audio detail screen with an id extra; the type 1 category below
        // opens the goods detail screen with a goodsId extra instead.
        card(grid, 0).linearLayout.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.alveren.sprout.AUDIO_DETAIL", next.getAction());
        assertEquals("301", next.getStringExtra("id"));
    }

    @Test
    public void singleCategoryFreeFilterShowsOnlyGoodsWithoutTheTrialBadge() {
        Intent intent = new Intent().putExtra("categoryId", "32").putExtra("type", "3").putExtra("name", "国学");
        SingleCategoryListActivity activity = Robolectric.buildActivity(SingleCategoryListActivity.class, intent).setup().get();
        RecyclerView grid = activity.binding.recyclerView;
        waitFor(() -> grid.getChildCount() == 2);
        // Before filtering, the trial badge text appears among the grid's shown text.
        assertTrue(shownText(grid).contains("试听"));

        // After the free filter only the goods without the trial badge remains.
        activity.findViewById(R.id.ll_free).performClick();
        waitFor(() -> grid.getChildCount() == 1);
        assertEquals("三字经儿歌", card(grid, 0).textThree.getText().toString());
        assertFalse(shownText(grid).contains("试听"));
    }

    @Test
    public void singleCategoryFiltersDownToEmptyAndBack() {
        Intent intent = new Intent().putExtra("categoryId", "11").putExtra("type", "1").putExtra("name", "图书绘本");
        SingleCategoryListActivity activity = Robolectric.buildActivity(SingleCategoryListActivity.class, intent).setup().get();
        RecyclerView grid = activity.binding.recyclerView;
        waitFor(() -> grid.getAdapter().getItemCount() == 3);

        // No goods of this category is for ages 7 and up: the empty view shows.
        activity.findViewById(R.id.ll_age_3).performClick();
        // viewState 2 is the empty state.
        waitFor(() -> activity.binding.multiStateView.viewState == 2);
        assertEquals("7岁+", activity.binding.ageFilterText.getText().toString());

        activity.findViewById(R.id.ll_age_all).performClick();
        // Clearing the age filter brings back content (viewState 0) before the first card is
        // tapped.
        waitFor(() -> activity.binding.multiStateView.viewState == 0);
        card(grid, 0).linearLayout.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.alveren.sprout.GOODS_DETAIL", next.getAction());
        assertEquals("101", next.getStringExtra("goodsId"));
    }
}
