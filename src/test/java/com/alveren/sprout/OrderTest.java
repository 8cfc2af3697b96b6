/*
 * Tests placing mall orders and working with them afterwards, against the server the tests talk
 * to. Orders are made either through ConfirmOrderActivity or straight through ApiClient. They are
 * then read back from the my-orders pages or the mall order list, where rows are found by order id
 * and their buttons are tapped through a confirm dialog. Several tests rebuild a list after a
 * change to show that the server kept it. Each test runs logged in, and tests that need a clean
 * history log in again under their own number.
 */
package com.alveren.sprout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.alveren.sprout.activity.ConfirmOrderActivity;
import com.alveren.sprout.activity.MallOrderDetailActivity;
import com.alveren.sprout.activity.MyOrderActivity;
import com.alveren.sprout.activity.OrderExpressActivity;
import com.alveren.sprout.fragments.MallListOrderFragment;
import com.alveren.sprout.fragments.PictureBookOrderFragment;
import com.alveren.sprout.fragments.StoryOrderFragment;
import com.alveren.sprout.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import app.api.ApiClient;
import app.response.OrderInfo;
import app.response.PayResultResponse;
import app.response.PayStatusResponse;
import app.support.ConfirmDialog;
import base.BaseResponse;

/** Ordering and my orders: confirm, pay (unpaid), the mall order list and its row actions, detail and express. */
@Config(instrumentedPackages = "com.tencent.mm.opensdk")
public class OrderTest extends AppTest {

    @Before
    public void login() {
        // Runs before each test; a later loggedIn call inside a test replaces this number.
        loggedIn("13800000000");
    }

    private static View row(MallListOrderFragment page, String orderId) {
        List<OrderInfo> orders = page.presenter.orders;
        for (int i = 0; i < orders.size(); i++) {
            if (orders.get(i).getId().equals(orderId)) {
                // A RecyclerView binds only rows near the viewport, so the row is scrolled into
                // view before its holder is asked for.
                page.binding.recyclerView.scrollToPosition(i);
                waitFor(() -> true);
                RecyclerView.ViewHolder h = page.binding.recyclerView.findViewHolderForAdapterPosition(i);
                // findViewHolderForAdapterPosition gives null for a position that is not laid out.
                assertNotNull(h);
                return h.itemView;
            }
        }
        throw new AssertionError("no row for order " + orderId);
    }

    private static String goodsName(View row) {
        return ((TextView) row.findViewById(R.id.goods_name_text)).getText().toString();
    }

    private static String orderWithStatus(MallListOrderFragment page, int status) {
        for (OrderInfo o : page.presenter.orders) {
            // A null or empty refund status counts as no refund; orders with a refund status are
            // passed over even when their status matches.
            if (o.getStatus() == status && (o.getRefundStatus() == null || o.getRefundStatus().isEmpty())) {
                return o.getId();
            }
        }
        throw new AssertionError("no order with status " + status);
    }

    private static void clickAndConfirm(View button) {
        // performClick would still fire on a hidden button, so visibility is checked to make sure
        // the user could tap it.
        assertEquals(View.VISIBLE, button.getVisibility());
        button.performClick();
        // the dialog's click handler is bound on the next frame
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Reads the confirm dialog through ConfirmDialog's static field and confirms it, which
        // runs the row's action.
        ConfirmDialog.dialog.findViewById(R.id.okButton).performClick();
    }

    /** Orders a number of a goods through the app's call, as ConfirmOrder does; it stays unpaid. Gives its id. */
    private static String placeUnpaidOrder(String goodsId, int number) {
        Map<String, Object> goods = new HashMap<>();
        goods.put("goodsId", goodsId);
        goods.put("number", number);
        Map<String, Object> params = new HashMap<>();
        // The goods map is nested under goodsData, the same shape the recorded order-confirm body
        // has in orderPlacedFromConfirmIsUnpaidInMyOrders.
        params.put("goodsData", goods);
        params.put("payType", 2);
        // A one-element array lets the callback lambda hand the response out, since a local it
        // captures must be effectively final.
        PayResultResponse[] placed = new PayResultResponse[1];
        ApiClient.requestOrderConfirm(params, subscriber(r -> placed[0] = r));
        waitFor(() -> placed[0] != null);
        return placed[0].getData().getOrderId();
    }

    /** My orders, turned to a page (1 stories, 2 picture books). */
    private static MyOrderActivity myOrders(int page) {
        MyOrderActivity activity = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        // Tests pass the same index to presenter.fragments to pick the page's fragment; page 0 is
        // also used, by the payment-cancel test.
        activity.binding.viewPager.setCurrentItem(page);
        return activity;
    }

    /** Taps each shown button under v in turn: "label: the confirm question or the first text of the sheet it brought up". */
    private static List<String> tapShownButtons(View v) {
        List<String> out = new ArrayList<>();
        // Only visible buttons are tapped, and a view is tapped before its children are walked, so
        // the result follows the layout's depth-first order.
        if (v instanceof Button && v.isShown()) {
            v.performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // The static dialog field keeps the last confirm dialog even after it is dismissed, so
            // isShowing tells a fresh question from an earlier one.
            boolean confirm = ConfirmDialog.dialog != null && ConfirmDialog.dialog.isShowing();
            // split takes a regex, so the bar is escaped; element 0 is the dialog text before its
            // first bar.
            out.add(((Button) v).getText() + ": " + (confirm ? message() : dialogText().split("\\|")[0]));
            // Dismissing the dialog leaves the screen free for the next button and for later taps
            // on the row.
            ShadowDialog.getLatestDialog().dismiss();
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            out.addAll(tapShownButtons(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }

    @Test
    public void unpaidStoryOrderRowPaysAndCancels() {
        placeUnpaidOrder("303", 1);
        // myOrders(1) and fragments.get(1) must agree; the cast fails if page 1 holds another
        // fragment type.
        StoryOrderFragment page = (StoryOrderFragment) myOrders(1).presenter.fragments.get(1);
        waitFor(() -> page.binding.recyclerView.getChildCount() > 0);
        assertEquals(100, page.presenter.orders.get(0).getStatus());
        // The expected list follows the buttons' layout order: cancel first, then pay.
        assertEquals(List.of("取消订单: 确定取消当前订单吗？", "立即支付: 选择支付方式"), tapShownButtons(laidOutRow(page.binding.recyclerView, 0)));
    }

    @Test
    public void unpaidPictureBookOrderRowPaysCancelsAndOpensItsDetail() {
        placeUnpaidOrder("401", 1);
        PictureBookOrderFragment page = (PictureBookOrderFragment) myOrders(2).presenter.fragments.get(2);
        waitFor(() -> page.binding.recyclerView.getChildCount() > 0);
        assertEquals(100, page.presenter.orders.get(0).getStatus());
        View row = laidOutRow(page.binding.recyclerView, 0);
        assertEquals(List.of("取消订单: 确定取消当前订单吗？", "立即支付: 选择支付方式"), tapShownButtons(row));
        // The row itself is tapped only after every dialog raised by its buttons has been
        // dismissed.
        row.performClick();
        assertEquals("com.alveren.sprout.MALL_ORDER_DETAIL", shadowOf(page.getActivity()).getNextStartedActivity().getAction());
    }

    @Test
    public void deleteAfterADeleteRemovesTheOrderItsRowShows() {
        loggedIn("13900000031");
        // Each of three goods is ordered and at once cancelled under this fresh number. The story
        // list therefore starts with these three orders, as the later waits for two and then one
        // show.
        for (String goodsId : List.of("301", "302", "303")) {
            BaseResponse[] cancelled = new BaseResponse[1];
            ApiClient.requestCancelOrder(Map.of("orderId", placeUnpaidOrder(goodsId, 1)), subscriber(r -> cancelled[0] = r));
            waitFor(() -> cancelled[0] != null);
        }
        StoryOrderFragment page = (StoryOrderFragment) myOrders(1).presenter.fragments.get(1);
        RecyclerView list = page.binding.recyclerView;
        waitFor(() -> list.getChildCount() > 0);
        // The confirm_receipt button on a cancelled row removes the order; after confirming, the
        // test waits until the presenter's list has shrunk.
        clickAndConfirm(laidOutRow(list, 0).findViewById(R.id.confirm_receipt));
        waitFor(() -> page.presenter.orders.size() == 2);
        // Names are read after the first removal and before the second. The second removal hits
        // row 0, so next should vanish and last should remain.
        String next = goodsName(laidOutRow(list, 0));
        String last = goodsName(laidOutRow(list, 1));
        clickAndConfirm(laidOutRow(list, 0).findViewById(R.id.confirm_receipt));
        waitFor(() -> page.presenter.orders.size() == 1);

        // a fresh list shows which orders the stand-in still holds
        StoryOrderFragment again = (StoryOrderFragment) myOrders(1).presenter.fragments.get(1);
        waitFor(() -> again.binding.recyclerView.getChildCount() > 0);
        String shown = shownText(again.binding.recyclerView);
        // A trailing bar matches a name as a whole entry of the joined text, not as the start of a
        // longer one.
        assertTrue(shown, !shown.contains(next + "|") && shown.contains(last + "|"));
    }

    @Test
    public void detailShowsTheGoodsTotalBesideTheMemberDiscount() {
        loggedIn("13900000032");
        Map<String, Object> exchange = new HashMap<>();
        // payType is sent as the string "6" with an exchange code, and the order below is placed
        // only after the VIP response has arrived.
        exchange.put("payType", "6");
        exchange.put("code", "SPROUT-WEEK-0001");
        PayStatusResponse[] vip = new PayStatusResponse[1];
        ApiClient.requestBuyVip(exchange, subscriber(r -> vip[0] = r));
        waitFor(() -> vip[0] != null);
        placeUnpaidOrder("401", 2);
        PictureBookOrderFragment page = (PictureBookOrderFragment) myOrders(2).presenter.fragments.get(2);
        waitFor(() -> page.binding.recyclerView.getChildCount() > 0);
        laidOutRow(page.binding.recyclerView, 0).performClick();
        Intent intent = shadowOf(page.getActivity()).getNextStartedActivity();
        MallOrderDetailActivity detail = Robolectric.buildActivity(MallOrderDetailActivity.class, intent).setup().get();
        waitFor(() -> detail.binding.goodsNameText.getText().length() > 0);
        String shown = shownText(detail.getWindow().getDecorView());
        // The order is for two of goods 401, and the paid amount is the goods total less the
        // member discount: 25.80 - 12.00 = 13.80.
        assertTrue(shown, shown.contains("商品总价|￥25.80|") && shown.contains("会员优惠|￥12.00|") && shown.contains("实付款|￥13.80|"));
    }

    @Test
    public void cancelledWeChatPayIsToldOnMyOrders() {
        myOrders(0);
        PayResp cancelled = new PayResp();
        // ERR_USER_CANCEL is the SDK's code for a payment the user cancelled; the entry activity
        // is expected to report it as a failure.
        cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.content = "weixin://sendresp";
        args.bundle = new Bundle();
        // toBundle writes the response into the bundle the message carries, and the token key
        // added next travels with it.
        cancelled.toBundle(args.bundle);
        args.bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        // Under Robolectric the start is only recorded on the application, so the intent is read
        // back next and the activity is built from it by hand.
        assertTrue(MMessageActV2.send(RuntimeEnvironment.getApplication(), args));
        Intent fromWeChat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class, fromWeChat).setup().get();
        // Draining the looper lets the toast be posted before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertTrue(entry.isFinishing());
    }

    @Test
    public void orderPlacedFromConfirmIsUnpaidInMyOrders() {
        Intent intent = new Intent("com.alveren.sprout.CONFIRM_ORDER").putExtra("goodsId", "102").putExtra("number", 2);
        ConfirmOrderActivity confirm = Robolectric.buildActivity(ConfirmOrderActivity.class, intent).setup().get();
        waitFor(() -> confirm.presenter.orderData != null);
        assertEquals("磁力积木", confirm.binding.goodsName.getText().toString());
        assertEquals("￥258.00", confirm.binding.orderPayPrice.getText().toString());

        // The pay request count is taken before confirming, so the wait below can tell the new
        // request from earlier ones.
        int paid = server.received("/app/payment/pay").size();
        // The wechat layout is chosen as the payment method before confirm is tapped.
        confirm.findViewById(R.id.layout_wechat).performClick();
        confirm.findViewById(R.id.btn_confirm).performClick();
        waitFor(() -> server.received("/app/payment/pay").size() > paid);
        String orderId = confirm.presenter.payResult.getData().getOrderId();
        // The last recorded order-confirm body belongs to this order. Its numbers come back as
        // Double, so the 2 sent is compared as 2.0.
        Map<String, Object> body = server.received("/app/order/order-confirm").get(server.received("/app/order/order-confirm").size() - 1);
        assertEquals(2.0, ((Map<?, ?>) body.get("goodsData")).get("number"));
        // payment stays unpaid: no pay-success screen, the order waits for payment
        assertTrue(shadowOf(confirm).getNextStartedActivity() == null);

        MallListOrderFragment page = mallOrders();
        // row scrolls the list to the order, so the order is found even when it is not among the
        // first rows.
        View row = row(page, orderId);
        assertEquals("待付款", ((TextView) row.findViewById(R.id.status_text)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.order_item_button_to_pay).getVisibility());
    }

    @Test
    public void cancelAndConfirmReceiptChangeTheList() {
        Intent intent = new Intent("com.alveren.sprout.CONFIRM_ORDER").putExtra("goodsId", "103").putExtra("number", 1);
        ConfirmOrderActivity confirm = Robolectric.buildActivity(ConfirmOrderActivity.class, intent).setup().get();
        waitFor(() -> confirm.presenter.orderData != null);
        confirm.findViewById(R.id.layout_wechat).performClick();
        confirm.findViewById(R.id.btn_confirm).performClick();
        // This waits for the pay result itself rather than for a request count.
        waitFor(() -> confirm.presenter.payResult != null);
        String unpaid = confirm.presenter.payResult.getData().getOrderId();

        MallListOrderFragment page = mallOrders();
        clickAndConfirm(row(page, unpaid).findViewById(R.id.order_item_button_to_cancel));
        // row is called again on each poll because the list may bind the order to a different view
        // after the change.
        waitFor(() -> row(page, unpaid).findViewById(R.id.order_item_button_to_cancel).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, row(page, unpaid).findViewById(R.id.order_item_button_to_finish).getVisibility());

        // Any order in the list with status 400 and no refund serves; the test does not create it.
        String shipped = orderWithStatus(page, 400);
        clickAndConfirm(row(page, shipped).findViewById(R.id.order_item_button_to_confirm));
        waitFor(() -> row(page, shipped).findViewById(R.id.order_item_button_to_confirm).getVisibility() == View.GONE);

        // a fresh list shows that the stand-in kept both changes
        MallListOrderFragment again = mallOrders();
        // The rebuilt list must hold both orders, since findFirst().get() throws
        // NoSuchElementException if one is missing. Statuses 20 and 500 are the values expected
        // after the cancel and the receipt.
        assertEquals(20, again.presenter.orders.stream().filter(o -> o.getId().equals(unpaid)).findFirst().get().getStatus());
        assertEquals(500, again.presenter.orders.stream().filter(o -> o.getId().equals(shipped)).findFirst().get().getStatus());
    }

    @Test
    public void orderWithoutAddressIsRefusedAndQuantityStaysAtLeastOne() {
        // The confirm screen for this number shows its add-address layout, so no address is
        // chosen.
        loggedIn("13900000077");
        Intent intent = new Intent("com.alveren.sprout.CONFIRM_ORDER").putExtra("goodsId", "101").putExtra("number", 1);
        ConfirmOrderActivity confirm = Robolectric.buildActivity(ConfirmOrderActivity.class, intent).setup().get();
        waitFor(() -> confirm.presenter.orderData != null);
        assertEquals(View.VISIBLE, confirm.binding.addAddressLayout.getVisibility());
        // Tapping minus at a quantity of one leaves it at one.
        confirm.findViewById(R.id.btn_minus).performClick();
        assertEquals(1, confirm.presenter.number);

        int made = server.received("/app/order/order-confirm").size();
        confirm.findViewById(R.id.btn_confirm).performClick();
        assertEquals("请选择地址", ShadowToast.getTextOfLatestToast());
        // An unchanged count shows the refusal happened before any order-confirm request.
        assertEquals(made, server.received("/app/order/order-confirm").size());
    }

    @Test
    public void detailAndExpressShowTheStandInsData() {
        MallListOrderFragment page = mallOrders();
        String sent = null;
        for (OrderInfo o : page.presenter.orders) {
            // There is no break, so the last matching order wins when several have status 400 or
            // more and this first goods name.
            if (o.getStatus() >= 400 && o.getGoodsList().get(0).getName().equals("恐龙百科立体书")) {
                sent = o.getId();
            }
        }
        assertNotNull(sent);
        row(page, sent).performClick();
        Intent detailIntent = shadowOf(page.getActivity()).getNextStartedActivity();
        assertEquals("com.alveren.sprout.MALL_ORDER_DETAIL", detailIntent.getAction());
        MallOrderDetailActivity detail = Robolectric.buildActivity(MallOrderDetailActivity.class, detailIntent).setup().get();
        waitFor(() -> detail.binding.goodsNameText.getText().length() > 0);
        assertEquals("恐龙百科立体书", detail.binding.goodsNameText.getText().toString());
        // The contact line is the name, four spaces, then the phone number.
        assertEquals("王芳    13800000000", detail.binding.contactText.getText().toString());

        // The same row's express button opens the express screen with its own intent.
        row(page, sent).findViewById(R.id.order_item_button_to_express).performClick();
        Intent expressIntent = shadowOf(page.getActivity()).getNextStartedActivity();
        assertEquals("com.alveren.sprout.ORDER_EXPRESS", expressIntent.getAction());
        OrderExpressActivity express = Robolectric.buildActivity(OrderExpressActivity.class, expressIntent).setup().get();
        // The express list fills asynchronously, so the test waits for its first item before
        // checking the layout.
        waitFor(() -> express.binding.expressList.getAdapter().getItemCount() > 0);
        assertEquals(View.VISIBLE, express.binding.expressLayout.getVisibility());
    }
}
