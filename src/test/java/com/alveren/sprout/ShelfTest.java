/*
 * Checks the mine pages (bookshelf, subscriptions and history) against data each test first
 * creates through ApiClient. subscribe and play call requestConfirmCollection and requestListen,
 * then block until reply stores a value or an error. The shelf and history activities hold one
 * fragment per tab, and rows are read only once their view holders exist. Removal goes through
 * edit mode, the remove button and tapConfirmOk. The count of requests recorded at REMOVE shows
 * whether a removal was sent.
 */
package com.alveren.sprout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import com.alveren.sprout.activity.MyBookshelfActivity;
import com.alveren.sprout.activity.MyHistoryActivity;
import com.alveren.sprout.activity.MySubscribeActivity;
import com.alveren.sprout.fragments.MyBookShelfFragment;
import com.alveren.sprout.fragments.MyHistoryFragment;

import app.api.ApiClient;
import app.net.ApiSubscriber;

/** My shelf (edit mode, removal), my subscriptions and my history, from the mine page's entries. */
public class ShelfTest extends AppTest {

    /**
     * Path of removal requests; comparing its recorded count before and after shows whether a
     * removal went out.
     */
    private static final String REMOVE = "/app/collection/confirm-collection";

    /** Collects goods as the detail page's subscribe button does. */
    private static void subscribe(String... goodsIds) {
        Map<String, Object> params = new HashMap<>();
        params.put("goodsIds", Arrays.asList(goodsIds));
        // A one-slot array lets the anonymous subscriber hand back its result. done[0] stays null
        // until onNext or onError, and waitFor polls on it.
        Object[] done = new Object[1];
        ApiClient.requestConfirmCollection(params, reply(done));
        waitFor(() -> done[0] != null);
    }

    /** Opens goods for playing as the play screen does; the stand-in keeps it in the history. */
    private static void play(String goodsId) {
        Map<String, Object> params = new HashMap<>();
        params.put("goodsId", goodsId);
        Object[] done = new Object[1];
        ApiClient.requestListen(params, reply(done));
        waitFor(() -> done[0] != null);
    }

    /**
     * onCompleted stores nothing, so only a value or an error ends the wait. An error also counts
     * as done, and callers do not check which one arrived.
     */
    private static <T> ApiSubscriber<T> reply(Object[] into) {
        return new ApiSubscriber<T>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                into[0] = e;
            }

            @Override
            public void onNext(T t) {
                into[0] = t;
            }
        };
    }

    private static int rows(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    private static View row(RecyclerView list, int position) {
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String name(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.goods_name_text)).getText().toString();
    }

    @Test
    public void subscribedGoodsIsOnTheShelfAndRemovedInEditMode() {
        loggedIn("13900001401");
        subscribe("301", "303", "401");
        MyBookshelfActivity activity = Robolectric.buildActivity(MyBookshelfActivity.class,
                new Intent("com.alveren.sprout.MY_BOOK_SHELF")).setup().get();
        MyBookShelfFragment stories = (MyBookShelfFragment) activity.fragments.get(0);
        // Of the three goods, only two land in the first tab, in the order asserted below.
        waitFor(() -> rows(stories.binding.recyclerView) == 2);
        assertEquals(Arrays.asList("小熊的睡前故事", "成语故事"), Arrays.asList(
                name(stories.binding.recyclerView, 0), name(stories.binding.recyclerView, 1)));

        // The button toggles edit mode: its text becomes "完成", and the bar holding the remove
        // button becomes visible.
        activity.binding.button.performClick();
        assertEquals("完成", activity.binding.button.getText().toString());
        assertEquals(View.VISIBLE, stories.binding.relativeLayout.getVisibility());
        // nothing checked: no request
        int sent = server.received(REMOVE).size();
        // With nothing checked, the confirmation is still shown. After OK a toast refuses the
        // removal.
        stories.binding.getRoot().findViewById(R.id.remove_btn).performClick();
        tapConfirmOk();
        assertEquals("请选择需要移出的书籍", ShadowToast.getTextOfLatestToast());
        assertEquals(sent, server.received(REMOVE).size());

        // Checking row 0 selects goods 301. The sent goodsIds is then "[301]", and the list
        // shrinks to one row.
        row(stories.binding.recyclerView, 0).findViewById(R.id.bookshelf_checkbox).performClick();
        stories.binding.getRoot().findViewById(R.id.remove_btn).performClick();
        tapConfirmOk();
        waitFor(() -> rows(stories.binding.recyclerView) == 1);
        List<Map<String, Object>> removals = server.received(REMOVE);
        assertEquals("[301]", String.valueOf(removals.get(removals.size() - 1).get("goodsIds")));
        assertEquals("成语故事", name(stories.binding.recyclerView, 0));

        // A second press leaves edit mode, restores "编辑" and hides the bar.
        activity.binding.button.performClick();
        assertEquals("编辑", activity.binding.button.getText().toString());
        assertEquals(View.GONE, stories.binding.relativeLayout.getVisibility());
    }

    @Test
    public void removingTheLastBookShowsTheEmptyPage() {
        loggedIn("13900001402");
        subscribe("402");
        MyBookshelfActivity activity = Robolectric.buildActivity(MyBookshelfActivity.class,
                new Intent("com.alveren.sprout.MY_BOOK_SHELF")).setup().get();
        MyBookShelfFragment stories = (MyBookShelfFragment) activity.fragments.get(0);
        // With only 402 subscribed, the first tab ends empty (state 2). Row 1 of the activity's
        // tab list then opens the second tab.
        waitFor(() -> stories.binding.multiStateView.viewState == 2);
        row(activity.binding.recyclerView, 1).performClick();
        MyBookShelfFragment books = (MyBookShelfFragment) activity.fragments.get(1);
        waitFor(() -> rows(books.binding.recyclerView) == 1);
        activity.binding.button.performClick();
        // Checking the fragment's checkBox is enough for the removal to empty the list and show
        // state 2.
        books.binding.checkBox.setChecked(true);
        books.binding.getRoot().findViewById(R.id.remove_btn).performClick();
        tapConfirmOk();
        waitFor(() -> books.binding.multiStateView.viewState == 2);
        assertEquals(0, rows(books.binding.recyclerView));
    }

    @Test
    public void refreshToAnEmptyShelfLeavesNothingToRemove() {
        loggedIn("13900001405");
        subscribe("301");
        MyBookshelfActivity activity = Robolectric.buildActivity(MyBookshelfActivity.class,
                new Intent("com.alveren.sprout.MY_BOOK_SHELF")).setup().get();
        MyBookShelfFragment stories = (MyBookShelfFragment) activity.fragments.get(0);
        waitFor(() -> rows(stories.binding.recyclerView) == 1);

        // dropped from the shelf elsewhere, then the shelf is pulled down
        subscribe("301");
        stories.binding.refreshLayout.autoRefresh();
        waitFor(() -> stories.binding.multiStateView.viewState == 2);
        activity.binding.button.performClick();
        // The checkBox is checked on an empty list, and the remove button is still shown. Tapping
        // it must still give the same toast and send no request.
        stories.binding.checkBox.setChecked(true);
        View remove = stories.binding.getRoot().findViewById(R.id.remove_btn);
        assertTrue(remove.isShown());
        int sent = server.received(REMOVE).size();
        remove.performClick();
        tapConfirmOk();
        assertEquals("请选择需要移出的书籍", ShadowToast.getTextOfLatestToast());
        assertEquals(sent, server.received(REMOVE).size());
    }

    @Test
    public void subscriptionsListEverySubscribedGoods() {
        loggedIn("13900001403");
        subscribe("302", "401", "601");
        MySubscribeActivity activity = Robolectric.buildActivity(MySubscribeActivity.class,
                new Intent("com.alveren.sprout.MY_SUBSCRIBE")).setup().get();
        // Three subscribed goods give three rows, and row 2 must show "为什么天空是蓝色的".
        waitFor(() -> rows(activity.binding.recyclerView) == 3);
        assertTrue(shownText(row(activity.binding.recyclerView, 2)).contains("为什么天空是蓝色的|"));
    }

    @Test
    public void historyListsWhatWasPlayedByType() {
        loggedIn("13900001404");
        MyHistoryActivity activity = Robolectric.buildActivity(MyHistoryActivity.class,
                new Intent("com.alveren.sprout.MY_HISTORY")).setup().get();
        MyHistoryFragment stories = (MyHistoryFragment) activity.fragments.get(0);
        // The first open confirms the history starts empty for this user. The activity is finished
        // before the plays are recorded.
        waitFor(() -> stories.binding.multiStateView.viewState == 2);
        activity.finish();

        play("301");
        play("401");
        play("303");
        activity = Robolectric.buildActivity(MyHistoryActivity.class,
                new Intent("com.alveren.sprout.MY_HISTORY")).setup().get();
        MyHistoryFragment again = (MyHistoryFragment) activity.fragments.get(0);
        // Two of the three plays land in the first tab, newest first: 303's row before 301's.
        waitFor(() -> rows(again.binding.recyclerView) == 2);
        assertEquals("成语故事", name(again.binding.recyclerView, 0));
        assertEquals("小熊的睡前故事", name(again.binding.recyclerView, 1));

        // Moving the pager to page 1 also moves the checked tab from 0 to 1.
        activity.binding.viewPager.setCurrentItem(1);
        MyHistoryFragment books = (MyHistoryFragment) activity.fragments.get(1);
        waitFor(() -> rows(books.binding.recyclerView) == 1);
        assertTrue(shownText(row(books.binding.recyclerView, 0)).contains("我的情绪小怪兽|"));
        assertFalse(activity.tabList.get(0).isChecked());
        assertTrue(activity.tabList.get(1).isChecked());
    }
}
