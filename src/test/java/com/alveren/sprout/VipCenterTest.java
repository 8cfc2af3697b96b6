/*
 * Robolectric tests of the VIP centre and its order history against the test server from AppTest,
 * whose received(path) lists the request bodies sent to each path. open() logs in a phone number
 * and waits until the centre's state view reaches 0, the value these tests treat as loaded. One
 * test buys a month card by WeChat without paying and finds it listed as unpaid. The other redeems
 * an exchange code once and is refused the second time. Request counts are taken before an action,
 * so only the new requests are compared.
 */
package com.alveren.sprout;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import com.alveren.sprout.activity.VIPCenterActivity;
import com.alveren.sprout.activity.VipHistoryActivity;

public class VipCenterTest extends AppTest {

    private static VIPCenterActivity open(String phone) {
        loggedIn(phone);
        VIPCenterActivity centre = Robolectric.buildActivity(VIPCenterActivity.class,
                new Intent("com.alveren.sprout.VIP_CENTER")).setup().get();
        // The centre loads asynchronously; each test must wait for this before reading cards,
        // privileges or labels.
        waitFor(() -> centre.binding.stateView.viewState == 0);
        return centre;
    }

    private static void frame() {
        // Fifty virtual milliseconds lets a dialog shown through posted tasks appear before the
        // test reaches into it.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    @Test
    public void purchaseStaysUnpaidAndIsListedInTheHistory() {
        VIPCenterActivity centre = open("13900000401");
        assertEquals("13900000401", centre.binding.phoneText.getText().toString());
        assertEquals(4, centre.presenter.cards.size());
        assertEquals(4, centre.presenter.privileges.size());
        assertEquals("6.90元购买", centre.binding.buyButton.getText().toString());
        assertEquals(View.GONE, centre.binding.expireText.getVisibility());

        // The month card, paid by WeChat.
        laidOutRow(centre.binding.cardRecycler, 1).findViewById(R.id.item_layout).performClick();
        // Choosing row 1 changes the price on the buy button to that card's price, 19.90 instead
        // of the first card's 6.90.
        assertEquals("19.90元购买", centre.binding.buyButton.getText().toString());
        centre.binding.buyButton.performClick();
        assertEquals("确定购买吗？", message());
        tapConfirmOk();
        frame();
        centre.presenter.payTypeDialog.findViewById(R.id.wx_pay).performClick();
        centre.presenter.payTypeDialog.findViewById(R.id.go_pay_button).performClick();
        // The count is taken before paying so the wait below finds exactly one new pay request,
        // even when earlier tests have sent some.
        int paid = server.received("/app/payment/pay").size();
        waitFor(() -> server.received("/app/payment/pay").size() == paid + 1);
        List<Map<String, Object>> buys = server.received("/app/order/buy-vip");
        // Row 1, the month card, is sent as cardVipId "2"; the last entry is used because the list
        // holds every order this server has seen.
        assertEquals("2", buys.get(buys.size() - 1).get("cardVipId"));
        assertEquals("2", server.received("/app/payment/pay").get(paid).get("payType"));

        // Unpaid: no membership, and the history lists the order as unpaid.
        centre.presenter.loadVipCenter();
        waitFor(() -> centre.binding.stateView.viewState == 0);
        assertEquals(View.GONE, centre.binding.expireText.getVisibility());
        centre.findViewById(R.id.historyButton).performClick();
        Intent next = shadowOf(centre).getNextStartedActivity();
        assertEquals("com.alveren.sprout.VIP_HISTORY", next.getAction());
        VipHistoryActivity history = Robolectric.buildActivity(VipHistoryActivity.class, next).setup().get();
        waitFor(() -> history.binding.stateView.viewState == 0);
        // Each test logs in a different phone number, so this user's history holds only this
        // order.
        assertEquals(1, history.presenter.records.size());
        View item = laidOutRow(history.binding.recyclerView, 0);
        assertEquals("月卡", ((TextView) item.findViewById(R.id.type_text_view)).getText().toString());
        assertEquals("未支付", ((TextView) item.findViewById(R.id.complete_time_text_view)).getText().toString());
        assertEquals("微信", ((TextView) item.findViewById(R.id.pay_type_text_view)).getText().toString());
    }

    @Test
    public void exchangeCodeIsCheckedAndUsedOnce() {
        VIPCenterActivity centre = open("13900000402");
        // The count lets the empty-code check below prove that no buy-vip request was sent.
        int asked = server.received("/app/order/buy-vip").size();
        centre.findViewById(R.id.exchangeButton).performClick();
        frame();
        EditText code = centre.presenter.exchangeDialog.findViewById(R.id.edit_text);
        View ok = centre.presenter.exchangeDialog.findViewById(R.id.confirmButton);
        ok.performClick();
        assertEquals("请输入激活码", ShadowToast.getTextOfLatestToast());
        assertEquals(asked, server.received("/app/order/buy-vip").size());

        code.setText("SPROUT-MONTH-0002");
        ok.performClick();
        waitFor(() -> "兑换成功!".equals(message()));
        // The centre reloads as a member.
        waitFor(() -> centre.binding.expireText.getVisibility() == View.VISIBLE);
        // LocalDate.toString gives yyyy-MM-dd, so the label is today plus 30 days followed by 到期,
        // which the test expects for this month code.
        assertEquals(java.time.LocalDate.now().plusDays(30) + "到期", centre.binding.expireText.getText().toString());

        // The dialog is still open with the same code, so a second tap sends the used code again
        // and the server refuses it.
        ok.performClick();
        waitFor(() -> "激活码无效或已使用".equals(ShadowToast.getTextOfLatestToast()));
    }
}
