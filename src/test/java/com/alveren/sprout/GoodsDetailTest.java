/*
 * Drives the goods detail screen and the list of zero-price books through Robolectric against the
 * server set up by AppTest. It checks the price, stock and quantity rules of the norm sheet and
 * the intents that leave each screen. Both open helpers set up the activity and then wait until
 * its state view is no longer 3, so every assertion runs against loaded data. baseName and text
 * read shown strings back out of the detail list and the sheet. Tests that need a buyer call
 * loggedIn before opening the activity.
 */
package com.alveren.sprout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.labels.LabelsView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.alveren.sprout.activity.GoodsDetailActivity;
import com.alveren.sprout.activity.ZeroGetBookActivity;
import com.alveren.sprout.adapter.GoodsDetailAdapter;
import com.alveren.sprout.adapter.ZeroGetBookAdapter;

/** GoodsDetail with its norm chooser, and ZeroGetBook, the list of zero-price books leading to it. */
public class GoodsDetailTest extends AppTest {

    /**
     * setup runs the activity through create, start and resume. The waitFor from AppTest then
     * polls until viewState moves off 3, so callers only see the screen after that change.
     */
    private static GoodsDetailActivity open(Intent intent) {
        GoodsDetailActivity activity = Robolectric.buildActivity(GoodsDetailActivity.class, intent).setup().get();
        waitFor(() -> activity.binding.stateView.viewState != 3);
        return activity;
    }

    /**
     * Builds the same action and goodsId extra that the zero-price list sends, so both ways in end
     * in the intent overload.
     */
    private static GoodsDetailActivity open(String goodsId) {
        return open(new Intent("com.alveren.sprout.GOODS_DETAIL").putExtra("goodsId", goodsId));
    }

    /**
     * Casts the holder at adapter position 1 to the base holder. The row must be laid out and of
     * that type, or the result is null or the cast throws.
     */
    private static String baseName(GoodsDetailActivity activity) {
        RecyclerView list = activity.binding.recyclerView;
        return ((GoodsDetailAdapter.GoodsDetailBaseViewHolder) list.findViewHolderForAdapterPosition(1)).binding.nameText.getText().toString();
    }

    /** Lets a shown dialog run its pending bindings, which set its click listeners. */
    private static Dialog shownDialog() {
        // ShadowDialog.getLatestDialog returns the most recently shown dialog, so the caller must
        // have just triggered the one it wants.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    /**
     * The cast assumes the id is a TextView inside this dialog. An id the dialog lacks gives null
     * and then a NullPointerException.
     */
    private static String text(Dialog sheet, int id) {
        return ((TextView) sheet.findViewById(id)).getText().toString();
    }

    @Test
    public void buyingAChosenNormGoesToConfirmOrder() {
        // The buy button opens the norm sheet here only after a login. The logged-out path is
        // covered by buyingLoggedOutOffersTheLogin.
        loggedIn("13800000000");
        GoodsDetailActivity activity = open("102");
        assertTrue(baseName(activity).contains("磁力积木"));

        activity.findViewById(R.id.buyButton).performClick();
        Dialog sheet = shownDialog();
        assertTrue(sheet.isShowing());
        // The first value of each norm group is chosen at first.
        assertEquals("￥109.00", text(sheet, R.id.price_text));
        RecyclerView norms = sheet.findViewById(R.id.normal_recycler_view);
        LabelsView pieces = norms.getChildAt(1).findViewById(R.id.goods_labels);
        // Clicks the second label of the second norm group, replacing that group's default first
        // value. Price and stock follow the new pick: 109.00 becomes 169.00, with stock 10.
        pieces.getChildAt(1).performClick();
        assertEquals("￥169.00", text(sheet, R.id.price_text));
        assertEquals("库存：10", text(sheet, R.id.show_stock));

        // One increase from the starting 1 gives 2, and the confirm intent carries that as its
        // number extra.
        sheet.findViewById(R.id.increaseButton).performClick();
        assertEquals("2", text(sheet, R.id.show_number));
        sheet.findViewById(R.id.confirmButton).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.alveren.sprout.CONFIRM_ORDER", next.getAction());
        assertEquals("102", next.getStringExtra("goodsId"));
        assertEquals(2, next.getIntExtra("number", 0));
        // The link id is for the picked combination, not the defaults; the next test expects the
        // same 10202 for the same pick.
        assertEquals("10202", next.getStringExtra("goodsNormLinkId"));
    }

    @Test
    public void quantityStaysBetweenOneAndTheStock() {
        loggedIn("13800000000");
        GoodsDetailActivity activity = open("101");
        activity.findViewById(R.id.buyButton).performClick();
        Dialog sheet = shownDialog();
        // A decrease at 1 is refused with a toast and the count stays 1, so the lower bound is 1,
        // not 0.
        sheet.findViewById(R.id.decreaseButton).performClick();
        assertEquals("最少购买一个", ShadowToast.getTextOfLatestToast());
        assertEquals("1", text(sheet, R.id.show_number));

        // The chosen norm (精装版) has 80 in stock.
        for (int i = 0; i < 80; i++) {
            // From 1, 79 clicks reach the stock of 80 and the 80th is refused with the stock
            // toast, so the count never passes the stock.
            sheet.findViewById(R.id.increaseButton).performClick();
        }
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());
        assertEquals("80", text(sheet, R.id.show_number));
    }

    @Test
    public void quantityFallsToTheStockOfANewlyChosenNorm() {
        loggedIn("13800000000");
        GoodsDetailActivity activity = open("102");
        activity.findViewById(R.id.buyButton).performClick();
        Dialog sheet = shownDialog();
        // 彩虹色 64件 has 20 in stock, 彩虹色 100件 only 10.
        for (int i = 0; i < 14; i++) {
            // Fourteen clicks from 1 reach 15, which is under the first pick's stock of 20.
            sheet.findViewById(R.id.increaseButton).performClick();
        }
        assertEquals("15", text(sheet, R.id.show_number));
        // The next line picks the second value of the second group. Its stock of 10 is below the
        // chosen 15, so the shown number is cut to 10 rather than kept at 15.
        RecyclerView norms = sheet.findViewById(R.id.normal_recycler_view);
        ((LabelsView) norms.getChildAt(1).findViewById(R.id.goods_labels)).getChildAt(1).performClick();
        assertEquals("库存：10", text(sheet, R.id.show_stock));
        assertTrue(sheet.findViewById(R.id.show_number).isShown());
        assertEquals("10", text(sheet, R.id.show_number));
        // The cut-down 10, not 15, is what the confirm intent carries.
        sheet.findViewById(R.id.confirmButton).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(10, next.getIntExtra("number", 0));
        assertEquals("10202", next.getStringExtra("goodsNormLinkId"));
    }

    @Test
    public void buyingLoggedOutOffersTheLogin() {
        // With no loggedIn call, the buy button shows the login prompt instead of the norm sheet.
        GoodsDetailActivity activity = open("103");
        activity.findViewById(R.id.buyButton).performClick();
        Dialog prompt = shownDialog();
        assertEquals(activity.getString(R.string.please_login), text(prompt, R.id.message));
        // The prompt's ok button starts the login screen by its action.
        prompt.findViewById(R.id.okButton).performClick();
        assertEquals("com.alveren.sprout.LOGIN", shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void unknownGoodsShowsTheServersMessage() {
        // For an id the server doesn't know, the state view settles on 1 and the error view shows
        // the server's message as given.
        GoodsDetailActivity activity = open("999");
        assertEquals(1, activity.binding.stateView.viewState);
        assertEquals("商品不存在", ((TextView) activity.findViewById(R.id.errorView)).getText().toString());
    }

    @Test
    public void zeroPriceBooksOpenTheirDetail() {
        // The zero-price list is built from its own action, without a login.
        ZeroGetBookActivity activity = Robolectric.buildActivity(ZeroGetBookActivity.class,
                new Intent("com.alveren.sprout.ZERO_GET_BOOK")).setup().get();
        RecyclerView list = activity.binding.recyclerView;
        // Waits for state 0 rather than just "not 3", because list rows are read straight after.
        waitFor(() -> activity.binding.stateView.viewState == 0);
        ZeroGetBookAdapter adapter = (ZeroGetBookAdapter) list.getAdapter();
        // Head picture, the two books, tail picture.
        assertEquals(4, adapter.getItemCount());
        // The first and last positions have view types 101 and 103, separate from the book rows
        // between them.
        assertEquals(101, adapter.getItemViewType(0));
        assertEquals(103, adapter.getItemViewType(3));
        // Idling lets the adapter bind its rows before a holder is fetched by position.
        shadowOf(Looper.getMainLooper()).idle();
        ZeroGetBookAdapter.ZeroGetBookViewHolder book = (ZeroGetBookAdapter.ZeroGetBookViewHolder) list.findViewHolderForAdapterPosition(1);
        // In this holder priceText holds the book's name and countText its price, as these asserts
        // show.
        assertEquals("宝宝认知小绘本", book.binding.priceText.getText().toString());
        assertEquals("￥0.00", book.binding.countText.getText().toString());

        // The row click sends goodsId and is_zero set to true. That intent is then passed
        // unchanged to open, so the detail screen gets exactly what the list sends.
        book.binding.rootLayout.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("104", next.getStringExtra("goodsId"));
        assertTrue(next.getBooleanExtra("is_zero", false));
        GoodsDetailActivity detail = open(next);
        assertTrue(baseName(detail).contains("宝宝认知小绘本"));
    }
}
