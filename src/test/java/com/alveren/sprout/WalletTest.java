/*
 * Robolectric tests of the wallet pages: the bank card list, adding a card, long-pressing a card,
 * applying for a withdrawal, and the withdrawal notes. Pages are built from the intents that
 * earlier pages start, and picked results are handed back with receiveResult, so one test can walk
 * the whole path from wallet to card list to withdrawal. Fresh phone numbers start with no card,
 * while 13800000000 already has one card at the test server. Each check on what gets sent compares
 * the server's request count before and after, and the UI text is read through the AppTest helpers
 * message, shownText and dialogText.
 */
package com.alveren.sprout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import com.alveren.sprout.activity.AddBankCardActivity;
import com.alveren.sprout.activity.BankCardListActivity;
import com.alveren.sprout.activity.MyCashActivity;
import com.alveren.sprout.activity.WithdrawalActivity;

import app.support.ConfirmDialog;

public class WalletTest extends AppTest {

    @Test
    public void cardAddedAndListed() {
        // This new phone number has no bank card yet, so the list starts with its placeholder row.
        loggedIn("13900000201");
        BankCardListActivity list = Robolectric.buildActivity(BankCardListActivity.class,
                new Intent("com.alveren.BANK_CARD_LIST")).setup().get();
        // No card yet: one "none" row.
        waitFor(() -> list.presenter.cards.size() == 1);
        // The test expects count 102 on the placeholder row; once a real card is listed, the row's
        // count is 101 instead.
        assertEquals(102, list.presenter.cards.get(0).getCount());

        list.findViewById(R.id.add_card_button).performClick();
        Intent add = shadowOf(list).getNextStartedActivity();
        assertEquals("com.alveren.sprout.ADD_BANK_CARD", add.getAction());
        AddBankCardActivity page = Robolectric.buildActivity(AddBankCardActivity.class, add).setup().get();
        // The bank name is asserted right after setText with no wait, so the lookup from the card
        // number runs synchronously on the text change.
        page.binding.editTextSecond.setText("6222021234567890");
        assertEquals("中国工商银行", page.binding.textView.getText().toString());
        page.binding.editTextFirst.setText("李雷");
        page.findViewById(R.id.sure_btn).performClick();
        waitFor(() -> "银行卡绑定成功".equals(message()));
        // Tapping OK on the success dialog is what closes the add page.
        tapConfirmOk();
        assertTrue(page.isFinishing());

        // Event 836 reloads the list with the new card, which goes back to the caller when picked.
        waitFor(() -> list.presenter.cards.get(0).getCount() == 101);
        View row = laidOutRow(list.binding.listBanks, 0);
        // shownText joins a row's texts with "|", so the masked number ends at its own separator
        // and keeps only the last four digits.
        assertTrue(shownText(row), shownText(row).contains("**** **** **** 7890|"));
        row.findViewById(R.id.bank_card_view).performClick();
        Intent result = shadowOf(list).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        // The card passed back carries the short bank name 工商银行, unlike the full name 中国工商银行 shown
        // on the add page.
        assertEquals("工商银行", ((app.response.BankCardResponse.BankCard) result.getSerializableExtra("card")).getBankName());
    }

    @Test
    public void aLongPressOnACardAsksToUnbindItAndStaysOnTheList() {
        // This number already has one card at the test server, so the list shows a single real row
        // at once.
        loggedIn("13800000000");
        BankCardListActivity list = Robolectric.buildActivity(BankCardListActivity.class,
                new Intent("com.alveren.BANK_CARD_LIST")).setup().get();
        waitFor(() -> list.presenter.cards.size() == 1 && list.presenter.cards.get(0).getCount() == 101);
        View card = laidOutRow(list.binding.listBanks, 0).findViewById(R.id.bank_card_view);
        // A long press is built by hand: a down event, then two idle seconds, longer than
        // Android's long-press timeout, so the posted long-press check fires before the up event.
        long down = SystemClock.uptimeMillis();
        card.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        card.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));
        // Idling once more lets the unbind dialog show before its text is read.
        ShadowLooper.idleMainLooper();
        assertEquals("确定解绑当前银行卡吗？", message());
        // The long press only asks; it neither picks the card nor closes the list.
        assertFalse(list.isFinishing());
    }

    @Test
    public void withdrawalWithinTheLimit() {
        loggedIn("13800000000");
        MyCashActivity cash = Robolectric.buildActivity(MyCashActivity.class, new Intent("com.alveren.sprout.MY_CASH")).setup().get();
        waitFor(() -> cash.binding.stateView.viewState == 0);
        // BigDecimal keeps the balance exact, so the later subtraction matches the shown text
        // digit for digit.
        BigDecimal before = new BigDecimal(cash.binding.balanceText.getText().toString());
        cash.findViewById(R.id.btn_apply).performClick();
        Intent apply = shadowOf(cash).getNextStartedActivity();
        assertEquals("com.alveren.sprout.APPLY_WITHDRAWAL", apply.getAction());

        WithdrawalActivity page = Robolectric.buildActivity(WithdrawalActivity.class, apply).setup().get();
        waitFor(() -> page.presenter.balanceInfo != null);
        // The ceiling is the remaining withdrawal allowance that the page shows in its refusal
        // message.
        BigDecimal ceiling = new BigDecimal(page.presenter.balanceInfo.getData().getCeiling());
        int asked = server.received("/app/wallet/confirm-withdrawals").size();

        // The card chosen on the list comes back through the result.
        page.findViewById(R.id.card_select_frame).performClick();
        Intent pick = shadowOf(page).getNextStartedActivity();
        assertEquals("com.alveren.BANK_CARD_LIST", pick.getAction());
        // The list is started from a copy of the picked intent, and the result is fed back to the
        // page with that same intent so it is treated as the answer to this request.
        BankCardListActivity cards = Robolectric.buildActivity(BankCardListActivity.class, new Intent(pick)).setup().get();
        waitFor(() -> cards.presenter.cards.size() == 1 && cards.presenter.cards.get(0).getCount() == 101);
        laidOutRow(cards.binding.listBanks, 0).findViewById(R.id.bank_card_view).performClick();
        shadowOf(page).receiveResult(pick, Activity.RESULT_OK, shadowOf(cards).getResultIntent());
        // The seeded card for this number is a 招商银行 card.
        assertEquals("招商银行", page.binding.bankNameText.getText().toString());

        // Each limit is checked before anything is sent.
        page.binding.amountEdit.setText("0.50");
        page.findViewById(R.id.cash_btn).performClick();
        // 0.50 is below the one-yuan minimum, so it is refused before any request.
        assertEquals("申请提现的金额不能小于1元", message());
        // Balance plus one is always more than the balance; for example, 120.50 becomes 121.50.
        page.binding.amountEdit.setText(before.add(BigDecimal.ONE).toPlainString());
        page.findViewById(R.id.cash_btn).performClick();
        assertEquals("提现金额不能大于余额", message());
        // Ceiling plus 0.01 is expected to hit only the allowance message, which relies on the
        // fixture's balance and ceiling values.
        page.binding.amountEdit.setText(ceiling.add(new BigDecimal("0.01")).toPlainString());
        page.findViewById(R.id.cash_btn).performClick();
        assertEquals("不能大于提现剩余额度：" + page.presenter.balanceInfo.getData().getCeiling(), message());
        // An unchanged count shows that none of the three refusals sent a request.
        assertEquals(asked, server.received("/app/wallet/confirm-withdrawals").size());

        page.binding.amountEdit.setText("10.00");
        page.findViewById(R.id.cash_btn).performClick();
        assertEquals("确定提现吗？", message());
        tapConfirmOk();
        waitFor(() -> "提现申请成功，等待管理员处理。".equals(message()));
        List<Map<String, Object>> sent = server.received("/app/wallet/confirm-withdrawals");
        // The amount is sent as the typed string "10.00", not as a reformatted number.
        assertEquals("10.00", sent.get(sent.size() - 1).get("amount"));
        assertEquals(page.presenter.selectedCard.getId(), sent.get(sent.size() - 1).get("cardId"));

        // The wallet shows the lower balance and the request as its newest bill.
        MyCashActivity again = Robolectric.buildActivity(MyCashActivity.class).setup().get();
        waitFor(() -> again.binding.stateView.viewState == 0);
        // The new balance is the old one less ten, compared as plain text; for example, 120.50
        // becomes 110.50.
        assertEquals(before.subtract(BigDecimal.TEN).toPlainString(), again.binding.balanceText.getText().toString());
        // The first bill is the newest, and the withdrawal is stored as a negative amount.
        assertEquals("-10.00", again.presenter.bills.get(0).getBill().getAmount());
        String row = shownText(laidOutRow(again.binding.recyclerView, 0));
        assertTrue(row, row.startsWith("提现|") && row.contains("|处理中|"));
    }

    @Test
    public void amountOfOnlyAPointIsAskedForAgain() {
        loggedIn("13800000000");
        // The page is opened directly, so no card has been picked yet.
        WithdrawalActivity page = Robolectric.buildActivity(WithdrawalActivity.class,
                new Intent("com.alveren.sprout.APPLY_WITHDRAWAL")).setup().get();
        waitFor(() -> page.presenter.balanceInfo != null);
        // A lone "." counts as no amount and gets the prompt for an amount, not a parse failure.
        page.binding.amountEdit.setText(".");
        page.findViewById(R.id.cash_btn).performClick();
        assertEquals("请输入提现金额", message());
        assertTrue(ConfirmDialog.dialog.isShowing());
        // a valid amount still waits for a card to be chosen
        int asked = server.received("/app/wallet/confirm-withdrawals").size();
        page.binding.amountEdit.setText("10.00");
        page.findViewById(R.id.cash_btn).performClick();
        // A valid amount is still refused until a card is chosen, and nothing is sent.
        assertEquals("请选择提现银行卡", message());
        assertEquals(asked, server.received("/app/wallet/confirm-withdrawals").size());
    }

    @Test
    public void withdrawalNotesShownFromTheServerOnce() {
        loggedIn("13800000000");
        MyCashActivity cash = Robolectric.buildActivity(MyCashActivity.class).setup().get();
        waitFor(() -> cash.binding.stateView.viewState == 0);
        int asked = server.received("/app/share/config").size();
        // The notes come from the server's share config; dialogText joins lines with "|", so every
        // line ends in a separator.
        String notes = "1. 提现金额转入您绑定的银行卡|2. 单次提现金额不低于 1 元|3. 提现申请将在 3 个工作日内处理|";
        cash.findViewById(R.id.btn_des).performClick();
        // The first tap fetches the notes, so the test waits for the sheet to fill.
        waitFor(() -> dialogText().contains(notes));
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.i_know_btn).performClick();
        assertFalse(sheet.isShowing());

        // The second tap shows the kept sheet without asking the server again.
        cash.findViewById(R.id.btn_des).performClick();
        assertTrue(dialogText().contains(notes));
        // Two taps bring exactly one new config request, because the second tap reuses the sheet
        // built the first time.
        assertEquals(asked + 1, server.received("/app/share/config").size());
    }
}
