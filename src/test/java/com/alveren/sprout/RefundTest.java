/*
 * Walks the refund flow through real activities under Robolectric. A sent or received mall order
 * gives the apply-refund intent, ApplyRefundActivity offers return types, RefundActivity takes
 * goods status, reason and photos, and RefundDetailActivity shows the result and the return's
 * express number. Each screen is built from the intent the previous one started, read off its
 * shadow, so the helpers must run in that order. Dialog options are reached by searching the
 * dialog's decor view for a RecyclerView and clicking the first view with a listener. Counts of
 * recorded /upload and /app/refund/apply requests are taken as baselines before each submit.
 */
package com.alveren.sprout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import com.alveren.sprout.activity.ApplyRefundActivity;
import com.alveren.sprout.activity.InputExpressActivity;
import com.alveren.sprout.activity.RefundActivity;
import com.alveren.sprout.activity.RefundDetailActivity;
import com.alveren.sprout.fragments.MallListOrderFragment;
import com.zhihu.matisse.ui.MatisseActivity;

import app.response.OrderInfo;
import app.support.ConfirmDialog;

/** Refunds: choice of type, the application with a photo, its detail, and the return's express number. */
@Config(instrumentedPackages = "com.tencent.mm.opensdk")
public class RefundTest extends AppTest {

    /**
     * Runs before each test, so every flow starts logged in with this phone.
     */
    @Before
    public void login() {
        loggedIn("13800000000");
    }

    private static void frame() {
        // Advances the main looper 100 ms, so dialogs and posted layout work settle before views
        // are looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Clicks the first view under root that has a click listener. */
    private static boolean click(View root) {
        // Depth-first search. A view with a listener wins over its children, and children are
        // tried in index order. The first clickable view found is clicked, and the method returns
        // false when there is none.
        if (root.hasOnClickListeners()) {
            return root.performClick();
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (click(((ViewGroup) root).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void clickRow(RecyclerView list, int position) {
        // Rows are bound only after layout, so the holder is polled for first. The assert fails
        // when the row holds no clickable view.
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        assertTrue(click(list.findViewHolderForAdapterPosition(position).itemView));
    }

    private static RecyclerView list(View root) {
        // Depth-first search that returns the first RecyclerView under root, or null when there is
        // none.
        if (root instanceof RecyclerView) {
            return (RecyclerView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                RecyclerView r = list(((ViewGroup) root).getChildAt(i));
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }

    private static int position(MallListOrderFragment page, String goodsName) {
        List<OrderInfo> orders = page.presenter.orders;
        // Returns the first index whose first goods has this name and whose status is at least
        // 300. It throws AssertionError when no order matches.
        for (int i = 0; i < orders.size(); i++) {
            // a sent or received one, not one the order tests placed
            if (orders.get(i).getGoodsList().get(0).getName().equals(goodsName) && orders.get(i).getStatus() >= 300) {
                return i;
            }
        }
        throw new AssertionError("no order of " + goodsName);
    }

    /** The apply-refund intent for the sent or received mall order of the named goods. */
    private static Intent applyIntent(String goodsName) {
        MallListOrderFragment page = mallOrders();
        // Only the order's first goods is put in the refund intent.
        OrderInfo order = page.presenter.orders.get(position(page, goodsName));
        return new Intent("com.alveren.sprout.APPLY_REFUND").putExtra("orderId", order.getId())
                .putExtra("orderGoodsId", order.getGoodsList().get(0).getId());
    }

    /** From apply-refund (as the order list opens it) through the choice of type to the refund form. */
    private static RefundActivity refundForm(Intent applyIntent) {
        ApplyRefundActivity apply = Robolectric.buildActivity(ApplyRefundActivity.class, applyIntent).setup().get();
        // Return types load asynchronously, so row 1 is clicked only once the list has entries.
        waitFor(() -> !apply.presenter.returnTypes.isEmpty());
        clickRow(apply.binding.listView, 1);
        Intent form = shadowOf(apply).getNextStartedActivity();
        assertEquals("com.alveren.sprout.REFUND", form.getAction());
        // Row 1 of the return types gives returnTypeId "2". The form intent is checked before
        // RefundActivity is built from it.
        assertEquals("2", form.getStringExtra("returnTypeId"));
        RefundActivity refund = Robolectric.buildActivity(RefundActivity.class, form).setup().get();
        // Callers read refundInfo from the presenter right after this returns, so the form's data
        // is awaited here.
        waitFor(() -> refund.presenter.refundInfo != null);
        return refund;
    }

    private static void choose(RefundActivity refund, int button, int option) {
        refund.findViewById(button).performClick();
        frame();
        // price_btn opens the goods status dialog, and any other button opens the reason dialog.
        // The options are the first RecyclerView in that dialog's window.
        RecyclerView options = list((button == R.id.price_btn ? refund.presenter.goodsStatusDialog : refund.presenter.reasonDialog)
                .getWindow().getDecorView());
        clickRow(options, option);
    }

    private static Intent applyWithReason(RefundActivity refund) {
        // Goods status row 1 comes first, then reason row 0; in these tests that gives reason
        // "商品破损". The order matters, because reasons are refused until a goods status is chosen,
        // as the last test shows.
        choose(refund, R.id.price_btn, 1);
        choose(refund, R.id.amount_btn, 0);
        refund.findViewById(R.id.submit).performClick();
        // Submit raises a ConfirmDialog held in a static field. frame() lets it lay out before its
        // OK button is clicked, which starts the detail screen.
        waitFor(() -> ConfirmDialog.dialog != null && ConfirmDialog.dialog.isShowing());
        frame();
        ConfirmDialog.dialog.findViewById(R.id.okButton).performClick();
        Intent detail = shadowOf(refund).getNextStartedActivity();
        assertEquals("com.alveren.sprout.REFUND_DETAIL", detail.getAction());
        return detail;
    }

    private static RefundDetailActivity detail(Intent intent) {
        // Waits for refundInfo, so the detail's bindings hold the loaded data before tests read
        // them.
        RefundDetailActivity detail = Robolectric.buildActivity(RefundDetailActivity.class, intent).setup().get();
        waitFor(() -> detail.presenter.refundInfo != null);
        return detail;
    }

    @Test
    public void refundAppliedWithThreePhotosOfOnePickIsSeenInItsDetail() throws IOException {
        MallListOrderFragment page = mallOrders();
        // Scrolls to the order's row and clicks its refund button, the path a user takes, rather
        // than building the intent with applyIntent.
        int row = position(page, "儿童水彩笔 24 色");
        page.binding.recyclerView.scrollToPosition(row);
        waitFor(() -> page.binding.recyclerView.findViewHolderForAdapterPosition(row) != null);
        page.binding.recyclerView.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.order_item_button_to_ready_refund).performClick();
        RefundActivity refund = refundForm(shadowOf(page.getActivity()).getNextStartedActivity());

        // Row 0 of the photo list opens the Matisse picker for a result. The picker's own screen
        // shows its confirm label with a limit of 3.
        clickRow(refund.binding.refundList, 0);
        Intent picker = shadowOf(refund).getNextStartedActivityForResult().intent;
        MatisseActivity pickerScreen = Robolectric.buildActivity(MatisseActivity.class, picker).setup().get();
        assertTrue(shownText(pickerScreen.getWindow().getDecorView()).contains("确定(0/3)|"));
        ArrayList<Uri> picked = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            // Each file starts like a PNG but is too short to be a real image, yet three uploads
            // are still expected below.
            File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "broken" + i + ".png");
            try (FileOutputStream out = new FileOutputStream(photo)) {
                out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3, 4});
            }
            picked.add(Uri.fromFile(photo));
        }
        // Hands the selection back as the picker's RESULT_OK reply to the intent started for a
        // result.
        shadowOf(refund).receiveResult(picker, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION, picked));
        // three pictures and no add tile
        assertEquals(3, refund.binding.refundList.getAdapter().getItemCount());
        assertFalse(shownText(refund.binding.refundList).contains("添加图片"));

        // Baseline: submitting must add exactly three uploads, one per picked photo.
        int uploads = server.received("/upload").size();
        RefundDetailActivity detail = detail(applyWithReason(refund));
        assertEquals(uploads + 3, server.received("/upload").size());
        // The last apply request is this test's. Its images value must contain the key sent by
        // each of the three new upload requests.
        Map<String, Object> applied = server.received("/app/refund/apply").get(server.received("/app/refund/apply").size() - 1);
        for (int i = 0; i < 3; i++) {
            assertTrue(String.valueOf(applied.get("images")).contains(String.valueOf(server.received("/upload").get(uploads + i).get("key"))));
        }
        assertEquals("退款原因：商品破损", detail.binding.refundReason.getText().toString());
        // Once the refund is applied, the detail shows the express input, which the next test
        // uses.
        assertTrue(detail.binding.expressInputLayout.isShown());
    }

    @Test
    public void expressNumberEnteredIsShownAndKept() {
        Intent apply = applyIntent("磁力积木");
        RefundDetailActivity detail = detail(applyWithReason(refundForm(apply)));

        assertTrue(detail.findViewById(R.id.txt_express_edit).isShown());
        detail.findViewById(R.id.txt_express_edit).performClick();
        Intent input = shadowOf(detail).getNextStartedActivityForResult().intent;
        assertEquals("com.alveren.sprout.INPUT_EXPRESS", input.getAction());
        InputExpressActivity express = Robolectric.buildActivity(InputExpressActivity.class, new Intent(input)).setup().get();
        express.binding.expressionInput.setText("顺丰速运");
        express.binding.resultInput.setText("SF1234567890");
        // Upload asks for confirmation. After OK the screen finishes, and its result code and
        // intent are passed back to the detail screen by receiveResult.
        express.findViewById(R.id.btn_upload).performClick();
        waitFor(() -> ConfirmDialog.dialog != null && ConfirmDialog.dialog.isShowing());
        frame();
        ConfirmDialog.dialog.findViewById(R.id.okButton).performClick();
        assertTrue(express.isFinishing());
        shadowOf(detail).receiveResult(input, shadowOf(express).getResultCode(), shadowOf(express).getResultIntent());
        assertEquals("顺丰速运", detail.binding.expressCompany.getText().toString());
        assertEquals("SF1234567890", detail.binding.expressNumber.getText().toString());
        assertTrue(detail.binding.expressNumber.isShown());

        // A new detail screen built from the same intent loads its data again. The number is
        // therefore checked as kept, not only as shown in the first screen's views.
        RefundDetailActivity again = detail(detail.getIntent());
        assertEquals("SF1234567890", again.binding.expressNumber.getText().toString());
        assertTrue(again.binding.expressNumber.isShown());
    }

    @Test
    public void changingTheGoodsStatusDropsTheReasonOfTheOldOne() {
        Intent apply = applyIntent("恐龙百科立体书");
        RefundActivity refund = refundForm(apply);
        // Baseline: neither refused submit in this test may add an apply request.
        int applied = server.received("/app/refund/apply").size();

        choose(refund, R.id.price_btn, 1);
        choose(refund, R.id.amount_btn, 0);
        assertEquals("商品破损", refund.binding.amountText.getText().toString());
        // Picking status 0 drops the reason chosen under status 1. The text returns to "请选择", and
        // submit is refused with a toast.
        choose(refund, R.id.price_btn, 0);
        assertTrue(refund.binding.amountText.isShown());
        assertEquals("请选择", refund.binding.amountText.getText().toString());
        refund.findViewById(R.id.submit).performClick();
        assertEquals("请选择退款原因", ShadowToast.getTextOfLatestToast());
        frame();
        assertEquals(applied, server.received("/app/refund/apply").size());

        // Under status 0, reason row 0 is "不想要了", a different option from the one under status 1.
        choose(refund, R.id.amount_btn, 0);
        assertEquals("不想要了", refund.binding.amountText.getText().toString());
    }

    @Test
    public void emptyReasonIsRefusedAndReasonsWaitForTheGoodsStatus() {
        Intent apply = applyIntent("恐龙百科立体书");
        RefundActivity refund = refundForm(apply);
        int applied = server.received("/app/refund/apply").size();

        // With no status chosen, submit is refused, and the reason button only shows a toast
        // instead of a dialog.
        refund.findViewById(R.id.submit).performClick();
        assertEquals("请选择退款原因", ShadowToast.getTextOfLatestToast());
        refund.findViewById(R.id.amount_btn).performClick();
        assertEquals("当前货物状态，无退款原因", ShadowToast.getTextOfLatestToast());
        frame();
        assertEquals(applied, server.received("/app/refund/apply").size());
        assertFalse(refund.isFinishing());
        // The screen stays open with its data, and no request was sent.
        assertNotNull(refund.presenter.refundInfo);
    }
}
