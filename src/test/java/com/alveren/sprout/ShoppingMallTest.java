/*
 * Opens ShoppingMallActivity and checks that its category tab strip, its pager of
 * GoodsListFragment pages and its goods cards agree. The tabs load and the first page lists five
 * goods. A tab click moves the pager and loads that category. A card click starts the goods
 * detail. tab and card cast view holders to the adapters' own holder types to reach their
 * bindings, so the rows must already be laid out.
 */
package com.alveren.sprout;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;

import com.alveren.sprout.activity.ShoppingMallActivity;
import com.alveren.sprout.adapter.GoodsListAdapter;
import com.alveren.sprout.adapter.TabAdapter;
import com.alveren.sprout.databinding.GoodsItemBinding;
import com.alveren.sprout.databinding.TabItemBinding;
import com.alveren.sprout.fragments.GoodsListFragment;

public class ShoppingMallTest extends AppTest {

    private static TabItemBinding tab(RecyclerView tabs, int position) {
        return ((TabAdapter.TabViewHolder) tabs.findViewHolderForAdapterPosition(position)).binding;
    }

    private static GoodsItemBinding card(RecyclerView grid, int position) {
        return ((GoodsListAdapter.GoodsListViewHolder) grid.findViewHolderForAdapterPosition(position)).binding;
    }

    @Test
    public void categoryTabsSwitchGoodsPagesAndCardOpensDetail() {
        ShoppingMallActivity activity = Robolectric.buildActivity(ShoppingMallActivity.class,
                new Intent("com.alveren.sprout.SHOPPING_MALL")).setup().get();
        RecyclerView tabs = activity.binding.recyclerView;
        // All four tab rows must be laid out before any holder is cast.
        waitFor(() -> tabs.getChildCount() == 4);
        assertEquals("全部", tab(tabs, 0).textView.getText().toString());
        assertEquals("益智玩具", tab(tabs, 2).textView.getText().toString());

        // The first page lists every goods of type 1.
        GoodsListFragment all = (GoodsListFragment) activity.getSupportFragmentManager().getFragments().get(0);
        // In the cards, priceText holds the goods name and tagText the price, as these asserts
        // show.
        waitFor(() -> all.binding.recyclerView.getAdapter().getItemCount() == 5);
        assertEquals("恐龙百科立体书", card(all.binding.recyclerView, 0).priceText.getText().toString());

        // A tab shows its own category's page.
        tab(tabs, 2).relativeLayout.performClick();
        assertEquals(2, activity.binding.viewPager.getCurrentItem());
        // The last goods request must be the toys page's own, carrying categoryId "12".
        GoodsListFragment toys = (GoodsListFragment) activity.getSupportFragmentManager().getFragments().get(2);
        waitFor(() -> toys.binding.recyclerView.getChildCount() == 1);
        RecyclerView grid = toys.binding.recyclerView;
        assertEquals("磁力积木", card(grid, 0).priceText.getText().toString());
        assertEquals("￥109.00", card(grid, 0).tagText.getText().toString());
        List<Map<String, Object>> asked = server.received("/app/goods/index");
        assertEquals("12", asked.get(asked.size() - 1).get("categoryId"));

        // The card's bottomLayout opens the goods detail with goodsId "102".
        card(grid, 0).bottomLayout.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.alveren.sprout.GOODS_DETAIL", next.getAction());
        assertEquals("102", next.getStringExtra("goodsId"));
    }

}
