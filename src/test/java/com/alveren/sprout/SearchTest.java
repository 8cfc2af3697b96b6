/*
 * Drives search from SearchActivity's editor action to the first page of SearchResActivity. The
 * tests check the hot labels, the keyword history, the result list and the request parameters the
 * server recorded. openSearch builds the search screen and waits for its hot words. search types a
 * keyword and fires IME_ACTION_SEARCH. The history is read back from a second SearchActivity to
 * show that it outlives the first.
 */
package com.alveren.sprout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;

import com.alveren.sprout.activity.SearchActivity;
import com.alveren.sprout.activity.SearchResActivity;
import com.alveren.sprout.fragments.SearchResFragment;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import com.scwang.smart.refresh.layout.constant.RefreshState;

public class SearchTest extends AppTest {

    private SearchActivity openSearch() {
        SearchActivity a = Robolectric.buildActivity(SearchActivity.class, new Intent("com.alveren.sprout.SEARCH")).setup().get();
        // Hot words arrive asynchronously, so tests read the labels only after hotData is set.
        waitFor(() -> a.presenter.hotData != null);
        return a;
    }

    private static void search(SearchActivity a, String keyword) {
        a.binding.searchEditText.setText(keyword);
        // Fires the same editor action the keyboard's search key sends.
        a.binding.searchEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void keywordFindsTheMatchingGoodsAndLandsInHistory() {
        SearchActivity a = openSearch();
        assertTrue(shownText(a.binding.hotLabels).startsWith("小熊|成语|恐龙|"));
        search(a, "小熊");
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals("com.alveren.sprout.SEARCH_RES", next.getAction());
        assertEquals("小熊", next.getStringExtra("keyword"));
        // historyWords stays null until a search is kept, so it is awaited before the labels are
        // read.
        waitFor(() -> a.presenter.historyWords != null);
        assertEquals("小熊|", shownText(a.binding.historyLabels));

        SearchResActivity res = Robolectric.buildActivity(SearchResActivity.class, next).setup().get();
        SearchResFragment stories = (SearchResFragment) res.fragments.get(0);
        waitFor(() -> !stories.presenter.goods.isEmpty());
        assertEquals("小熊的睡前故事", stories.presenter.goods.get(0).getName());
        assertEquals(1, stories.presenter.goods.size());
        assertTrue(shownText(stories.binding.listRecyclerView).contains("小熊的睡前故事"));
        // Clicking right_layout in the first visible row opens the audio detail with goods id
        // "301".
        stories.binding.listRecyclerView.getChildAt(0).findViewById(R.id.right_layout).performClick();
        Intent detail = shadowOf(res).getNextStartedActivity();
        assertEquals("com.alveren.sprout.AUDIO_DETAIL", detail.getAction());
        assertEquals("301", detail.getStringExtra("id"));

        // the history is kept on the device: a new search page shows it, newest first, once each
        search(a, "成语");
        // Each search is awaited before the next, since the history updates asynchronously.
        waitFor(() -> a.presenter.historyWords.size() == 2);
        search(a, "小熊");
        waitFor(() -> "小熊".equals(a.presenter.historyWords.get(0)));
        SearchActivity again = openSearch();
        waitFor(() -> again.presenter.historyWords != null);
        assertEquals("小熊|成语|", shownText(again.binding.historyLabels));
    }

    @Test
    public void pullToRefreshShowsTheResultsOnce() {
        SearchResActivity res = Robolectric.buildActivity(SearchResActivity.class,
                new Intent("com.alveren.sprout.SEARCH_RES").putExtra("keyword", "小熊")).setup().get();
        SearchResFragment stories = (SearchResFragment) res.fragments.get(0);
        waitFor(() -> !stories.presenter.goods.isEmpty());
        int asked = server.received("/app/goods/index").size();
        stories.binding.refreshLayout.autoRefresh();
        // the refresh header closes after its own animation time
        waitFor(() -> {
            // Each poll moves the looper clock on 100 ms so the header animation can finish. The
            // wait ends only when a new goods request was recorded and the layout state is back to
            // None.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return server.received("/app/goods/index").size() > asked
                    && stories.binding.refreshLayout.getState() == RefreshState.None;
        });
        assertTrue(stories.binding.listRecyclerView.isShown());
        // split with limit -1 keeps trailing empty parts, so the part count minus one is how often
        // the title appears. A result of 1 shows the refresh replaced the rows rather than adding
        // to them.
        assertEquals(1, shownText(stories.binding.listRecyclerView).split("小熊的睡前故事", -1).length - 1);
    }

    @Test
    public void emptyKeywordIsRefused() {
        SearchActivity a = openSearch();
        // An empty keyword shows a toast, opens no result screen and keeps no history.
        search(a, "");
        assertEquals("输入要搜索的内容", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
        waitFor(() -> true);
        assertNull(a.presenter.historyWords);
    }

    @Test
    public void keywordWithoutMatchesShowsTheEmptyState() {
        SearchResActivity res = Robolectric.buildActivity(SearchResActivity.class,
                new Intent("com.alveren.sprout.SEARCH_RES").putExtra("keyword", "火箭")).setup().get();
        SearchResFragment stories = (SearchResFragment) res.fragments.get(0);
        // Waits first for the request carrying this keyword, then for state 2, so the empty state
        // is judged on the answer to this search.
        waitFor(() -> server.received("/app/goods/index").stream().anyMatch(p -> "火箭".equals(p.get("keywords"))));
        waitFor(() -> stories.binding.stateView.viewState == 2);
        assertTrue(stories.presenter.goods.isEmpty());
    }
}
