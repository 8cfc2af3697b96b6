/*
 * Checks the little-knowledge lists: the sort toggle of the full list, a row opening the player,
 * and a category heading opening its own list. Each test sets up AllLittleKnowledgeActivity by its
 * action and waits until presenter.items is non-empty. goods keeps only rows whose count is 103
 * and maps them to names, so the other row kinds in items stay out of the order checks. findText
 * searches a view tree for a given label.
 */
package com.alveren.sprout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alveren.sprout.activity.AllLittleKnowledgeActivity;
import com.alveren.sprout.activity.LittleKnowledgeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import app.response.OrderDetail;

public class KnowledgeTest extends AppTest {

    private static List<String> goods(List<OrderDetail> rows) {
        List<String> names = new ArrayList<>();
        for (OrderDetail row : rows) {
            // Rows are told apart by count, and only rows with 103 are collected. Their order in
            // items is kept.
            if (row.getCount() == 103) {
                names.add(row.getInfo().getName());
            }
        }
        return names;
    }

    @Test
    public void sortTogglesTheOrderOfAllKnowledge() {
        AllLittleKnowledgeActivity a = Robolectric.buildActivity(AllLittleKnowledgeActivity.class,
                new Intent("com.alveren.sprout.LITTLE_KNOWLEDGE_LIST")).setup().get();
        waitFor(() -> !a.presenter.items.isEmpty());
        assertEquals(List.of("为什么要刷牙", "为什么天空是蓝色的", "小蚂蚁怎样认路"), goods(a.presenter.items));
        // The joined text must contain the categories in order and the heading. The text itself is
        // the assert message, so a failure shows what was drawn.
        String shown = shownText(a.binding.listView);
        assertTrue(shown, shown.contains("自然百科|生活常识|") && shown.contains("全部小知识"));

        a.findViewById(R.id.sort_btn).performClick();
        // Waits until the second item's remark reads DESC before comparing. Comparing earlier
        // could see the list from before the click.
        waitFor(() -> "DESC".equals(a.presenter.items.get(1).getRemark()));
        assertEquals(List.of("小蚂蚁怎样认路", "为什么天空是蓝色的", "为什么要刷牙"), goods(a.presenter.items));
    }

    @Test
    public void rowOpensThePlayerAtItsFirstCourse() {
        AllLittleKnowledgeActivity a = Robolectric.buildActivity(AllLittleKnowledgeActivity.class,
                new Intent("com.alveren.sprout.LITTLE_KNOWLEDGE_LIST")).setup().get();
        waitFor(() -> !a.presenter.items.isEmpty());
        // Stops at the first 103 row. A list without one runs past its end and throws
        // IndexOutOfBoundsException.
        int row = 0;
        while (a.presenter.items.get(row).getCount() != 103) {
            row++;
        }
        laidOutRow(a.binding.listView, row).performClick();
        Intent play = shadowOf(a).getNextStartedActivity();
        assertEquals("com.alveren.sprout.KNOW_LEDGE_PLAY", play.getAction());
        // That first 103 row is goods 603, and the player opens at its course 60301.
        assertEquals("603", play.getStringExtra("goodsId"));
        assertEquals("60301", play.getStringExtra("courseId"));
    }

    @Test
    public void categoryOpensItsOwnList() {
        AllLittleKnowledgeActivity a = Robolectric.buildActivity(AllLittleKnowledgeActivity.class,
                new Intent("com.alveren.sprout.LITTLE_KNOWLEDGE_LIST")).setup().get();
        waitFor(() -> !a.presenter.items.isEmpty());
        // The result is unused; the call comes before findText, which searches only views that
        // already exist.
        shownText(a.binding.listView);
        findText(a.binding.listView, "自然百科").performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        // The category id goes as a string extra, and this intent then sets up
        // LittleKnowledgeActivity unchanged.
        assertEquals("61", next.getStringExtra("categoryId"));

        LittleKnowledgeActivity list = Robolectric.buildActivity(LittleKnowledgeActivity.class, next).setup().get();
        waitFor(() -> !list.presenter.items.isEmpty());
        assertEquals("自然百科", list.binding.titleText.getText().toString());
        // The category list holds two 103 rows, one of them the ant item that is also in the full
        // list.
        assertEquals(2, goods(list.presenter.items).size());
        assertTrue(goods(list.presenter.items).contains("小蚂蚁怎样认路"));
    }

    /**
     * Depth-first search that returns the first TextView whose text equals the string, checking a
     * view before its children, or null if none matches. contentEquals compares by content, so
     * styled text matches as well.
     */
    private static TextView findText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return (TextView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView found = findText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
