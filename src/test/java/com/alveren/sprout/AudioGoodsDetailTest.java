/*
 * Checks the audio goods detail screen against the test server: its three tabs, two detail pages
 * open at once without mixing their comments or chapters, comments posted from the detail and from
 * the comment screen, the login prompt when logged out, the collect toggle, and buying through the
 * parent check and payment sheet. The open helper builds a detail page for a goods id and returns
 * only once its detail and course chapters have loaded. Requests are checked with server.received
 * for a path, counting before an action because the server serves the whole class. Each logged-in
 * test uses its own phone number.
 */
package com.alveren.sprout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alveren.sprout.activity.AudioCommentActivity;
import com.alveren.sprout.activity.AudioGoodsDetailActivity;
import com.alveren.sprout.fragments.AudioGoodsDetailCommentFragment;
import com.alveren.sprout.fragments.AudioGoodsDetailCourseFragment;
import com.alveren.sprout.fragments.AudioGoodsDetailDesFragment;
import com.alveren.sprout.view.VipCheckDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.support.ConfirmDialog;

public class AudioGoodsDetailTest extends AppTest {

    /**
     * Fragment index 1 is the course tab; the page is returned only once that tab holds at least
     * one chapter as well as the detail.
     */
    private AudioGoodsDetailActivity open(String id) {
        Intent intent = new Intent("com.alveren.sprout.AUDIO_DETAIL").putExtra("id", id);
        ActivityController<AudioGoodsDetailActivity> c = Robolectric.buildActivity(AudioGoodsDetailActivity.class, intent).setup();
        AudioGoodsDetailActivity a = c.get();
        waitFor(() -> a.presenter.goodsDetail != null);
        waitFor(() -> ((AudioGoodsDetailCourseFragment) a.presenter.fragments.get(1)).chapters != null
                && ((AudioGoodsDetailCourseFragment) a.presenter.fragments.get(1)).chapters.size() > 0);
        return a;
    }

    @Test
    public void detailShowsItsThreeTabsFromTheStandIn() {
        AudioGoodsDetailActivity a = open("301");
        assertEquals("小熊的睡前故事", a.binding.textPrice.getText().toString());
        assertEquals(3, a.binding.listComments.getAdapter().getItemCount());
        // the course tab is the one shown first: five chapters
        assertEquals(1, a.binding.pagerImages.getCurrentItem());
        AudioGoodsDetailCourseFragment course = (AudioGoodsDetailCourseFragment) a.presenter.fragments.get(1);
        // The course list's adapter must hold five rows, and the first chapter title must appear
        // once the list is laid out.
        assertEquals(5, course.binding.recyclerView.getAdapter().getItemCount());
        assertTrue(shownText(course.binding.recyclerView).contains("小熊找月亮"));
        // description: one content image
        a.binding.pagerImages.setCurrentItem(0);
        // The description tab's adapter is waited for after the page switch before its single
        // image row is counted.
        waitFor(() -> ((AudioGoodsDetailDesFragment) a.presenter.fragments.get(0)).binding.recyclerView.getAdapter() != null);
        assertEquals(1, ((AudioGoodsDetailDesFragment) a.presenter.fragments.get(0)).binding.recyclerView.getAdapter().getItemCount());
        // comments: the two the stand-in holds for this goods; the share bar replaces the price bar
        a.binding.pagerImages.setCurrentItem(2);
        AudioGoodsDetailCommentFragment comments = (AudioGoodsDetailCommentFragment) a.presenter.fragments.get(2);
        waitFor(() -> comments.binding.recyclerView.getAdapter() != null);
        assertEquals(2, comments.binding.recyclerView.getAdapter().getItemCount());
        assertTrue(shownText(comments.binding.recyclerView).contains("故事短小，正好睡前听。"));
        assertEquals(View.VISIBLE, a.binding.layoutShare.getVisibility());
        assertEquals(View.GONE, a.binding.layoutPrice.getVisibility());
    }

    @Test
    public void anotherDetailPageLeavesThisOnesComments() {
        AudioGoodsDetailActivity a = open("301");
        // a second detail page, with one comment of its own
        open("601");
        a.binding.pagerImages.setCurrentItem(2);
        AudioGoodsDetailCommentFragment comments = (AudioGoodsDetailCommentFragment) a.presenter.fragments.get(2);
        waitFor(() -> comments.binding.recyclerView.getAdapter() != null);
        assertTrue(shownText(comments.binding.recyclerView).contains("故事短小，正好睡前听。"));
    }

    @Test
    public void aChapterPlayedAfterAnotherDetailPageOpenedPlaysThisPagesGoods() {
        // Opening goods 303 after 301 must leave 301's course rows playing 301, checked through
        // the goodsId extra of the player intent.
        AudioGoodsDetailActivity a = open("301");
        open("303");
        AudioGoodsDetailCourseFragment course = (AudioGoodsDetailCourseFragment) a.presenter.fragments.get(1);
        // laidOutRow runs a frame first, so the row's play button exists and isShown can be
        // checked.
        View play = laidOutRow(course.binding.recyclerView, 0).findViewById(R.id.second_image_button);
        assertTrue(play.isShown());
        play.performClick();
        assertEquals("301", shadowOf(a).getNextStartedActivity().getStringExtra("goodsId"));
    }

    /**
     * Moves to the comment tab before typing into the edit box and tapping send; callers then
     * check the toast, dialog or request count.
     */
    private static void send(AudioGoodsDetailActivity a, String text) {
        a.binding.pagerImages.setCurrentItem(2);
        a.binding.editComment.setText(text);
        a.findViewById(R.id.text_send).performClick();
    }

    @Test
    public void commentPostedOnTheDetailIsListedOnTheCommentScreen() {
        loggedIn("13900000601");
        AudioGoodsDetailActivity a = open("303");
        // Counted before sending, because other tests in the class post to the same path.
        int before = server.received("/app/comments/confirm-comments").size();
        // The padded text shows that the request body carries the comment with its outer spaces
        // trimmed.
        send(a, "  成语故事很好听  ");
        waitFor(() -> server.received("/app/comments/confirm-comments").size() > before);
        waitFor(() -> a.binding.editComment.getText().length() == 0);
        assertEquals("留言审核中！", ShadowToast.getTextOfLatestToast());
        // The list grows in arrival order, so the entry at index before is this test's request.
        Map<String, Object> sent = server.received("/app/comments/confirm-comments").get(before);
        assertEquals("成语故事很好听", sent.get("content"));

        // the comment screen, as the player opens it for a chapter of the goods
        String courseId = a.presenter.goodsDetail.getData().getCourseData().get(0).getId();
        Intent intent = new Intent("com.alveren.sprout.AUDIO_COMMENT").putExtra("goodsId", "303").putExtra("courseId", courseId);
        AudioCommentActivity c = Robolectric.buildActivity(AudioCommentActivity.class, intent).setup().get();
        waitFor(() -> c.presenter.rows.size() > 0);
        String shown = shownText(c.binding.recyclerView);
        // Passing shown as the message puts the whole rendered text in a failure report.
        assertTrue(shown, shown.contains("留言2条"));
        assertTrue(shown, shown.contains("成语故事很好听"));
        assertTrue(shown, shown.contains("成语讲得很生动。"));

        // posting there lists the new comment at once
        c.binding.commentEdit.setText("再听一遍");
        c.findViewById(R.id.send_comment_btn).performClick();
        // Waits on the presenter's rows reaching four after this post, then checks the new text
        // and that the box was cleared.
        waitFor(() -> c.presenter.rows.size() == 4);
        assertTrue(shownText(c.binding.recyclerView).contains("再听一遍"));
        assertEquals("", c.binding.commentEdit.getText().toString());
    }

    @Test
    public void emptyCommentIsRefusedBeforeAnyRequest() {
        loggedIn("13900000602");
        AudioGoodsDetailActivity a = open("301");
        int before = server.received("/app/comments/confirm-comments").size();
        // Whitespace only is refused like an empty comment, with the same toast.
        send(a, "   ");
        assertEquals("请输入留言内容", ShadowToast.getTextOfLatestToast());
        // An empty courseId still opens the comment screen, where an empty send is refused as
        // well.
        Intent intent = new Intent("com.alveren.sprout.AUDIO_COMMENT").putExtra("goodsId", "301").putExtra("courseId", "");
        AudioCommentActivity c = Robolectric.buildActivity(AudioCommentActivity.class, intent).setup().get();
        waitFor(() -> c.presenter.rows.size() > 0);
        c.findViewById(R.id.send_comment_btn).performClick();
        assertEquals("请输入留言内容", ShadowToast.getTextOfLatestToast());
        // An always-true condition runs the main looper once, so any request a send had queued is
        // posted before the count is compared.
        waitFor(() -> true);
        assertEquals(before, server.received("/app/comments/confirm-comments").size());
    }

    @Test
    public void loggedOutSendAsksForLoginAndSendsNothing() {
        AudioGoodsDetailActivity a = open("301");
        int before = server.received("/app/comments/confirm-comments").size();
        send(a, "好听");
        // Logged out, a send shows the confirm dialog instead of posting.
        assertTrue(ConfirmDialog.dialog.isShowing());
        // One looper pass lets the dialog's buttons be bound before ok is tapped.
        waitFor(() -> true);
        ConfirmDialog.dialog.findViewById(R.id.okButton).performClick();
        assertEquals("com.alveren.sprout.LOGIN", shadowOf(a).getNextStartedActivity().getAction());
        assertEquals(before, server.received("/app/comments/confirm-comments").size());
    }

    @Test
    public void collectTogglesTheGoodsOnTheStandIn() {
        loggedIn("13900000603");
        AudioGoodsDetailActivity a = open("401");
        // Goods 401 starts at 0; each tap flips its status to 10 and back, and the last request
        // names only this goods.
        assertEquals(0, a.presenter.goodsDetail.getData().getCollectionStatus());
        a.findViewById(R.id.button_collect).performClick();
        waitFor(() -> a.presenter.goodsDetail.getData().getCollectionStatus() == 10);
        a.findViewById(R.id.button_collect).performClick();
        waitFor(() -> a.presenter.goodsDetail.getData().getCollectionStatus() == 0);
        List<Map<String, Object>> calls = server.received("/app/collection/confirm-collection");
        // List.of equals the parsed list in the request body, because List equality compares
        // elements in order.
        assertEquals(List.of("401"), calls.get(calls.size() - 1).get("goodsIds"));
    }

    @Test
    public void buyingAfterTheParentCheckOrdersAndStaysUnpaid() {
        loggedIn("13900000609");
        AudioGoodsDetailActivity a = open("301");
        ArrayList<View> buyAlone = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches views whose text contains the phrase, ignoring case; the
        // first match is tapped.
        a.getWindow().getDecorView().findViewsWithText(buyAlone, "单独购买", View.FIND_VIEWS_WITH_TEXT);
        buyAlone.get(0).performClick();
        // The parent check dialog is waited for, since it is not there at once after the tap.
        waitFor(() -> a.presenter.vipCheckDialog != null);
        VipCheckDialog check = a.presenter.vipCheckDialog;
        // Taps the visible option whose text equals the dialog's stored answer; hidden options are
        // skipped.
        for (TextView option : new TextView[] {check.binding.optionOne, check.binding.optionTwo,
                check.binding.optionThree, check.binding.optionFour}) {
            if (option.getVisibility() == View.VISIBLE && check.answer.contentEquals(option.getText())) {
                option.performClick();
                break;
            }
        }
        assertTrue(a.presenter.payTypeDialog.isShowing());
        // the sheet's buttons are bound on its first frame
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // WeChat is chosen before go_pay, and the order request then carries payType 2.
        a.presenter.payTypeDialog.findViewById(R.id.wx_pay).performClick();
        a.presenter.payTypeDialog.findViewById(R.id.go_pay_button).performClick();
        waitFor(() -> !server.received("/app/payment/pay").isEmpty());
        // get(0) is this test's order, since no other test in the class confirms one.
        Map<String, Object> order = server.received("/app/order/order-confirm").get(0);
        assertEquals(2, ((Number) order.get("payType")).intValue());
        assertTrue(String.valueOf(order.get("goodsData")).contains("301"));
        // payInfo is set once the pay reply arrives; its order status must be 100, and no activity
        // must have been started.
        waitFor(() -> a.presenter.payInfo != null);
        // WeChat is asked to pay; nothing reports a payment, so the player does not open
        assertEquals(100, a.presenter.payInfo.getData().getOrderStatus());
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
