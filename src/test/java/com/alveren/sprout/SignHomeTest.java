/*
 * Tests the sign-in home screen. open logs in, builds SignHomeActivity, waits for its state view
 * to reach 0 and lays out the first task row, so holders can be cast at once. The daily sign-in
 * task adds 5 beans, is refused on a second try the same day, and leaves one record in the beans
 * list. Exchanging a card without enough beans still sends the buy request, but it is refused.
 */
package com.alveren.sprout;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import com.alveren.sprout.activity.BeansListActivity;
import com.alveren.sprout.activity.SignHomeActivity;
import com.alveren.sprout.adapter.SignCardAdapter;
import com.alveren.sprout.adapter.SignTaskAdapter;

public class SignHomeTest extends AppTest {

    private static SignHomeActivity open(String phone) {
        loggedIn(phone);
        SignHomeActivity home = Robolectric.buildActivity(SignHomeActivity.class,
                new Intent("com.alveren.sprout.SIGN_HOME")).setup().get();
        // The state view reaches 0 once the home screen's data has loaded, and only then are task
        // rows laid out.
        waitFor(() -> home.binding.stateView.viewState == 0);
        laidOutRow(home.binding.taskList, 0);
        return home;
    }

    private static RecyclerView.ViewHolder holder(RecyclerView list, int position) {
        laidOutRow(list, position);
        return list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void signInAddsBeansOnceADay() {
        SignHomeActivity home = open("13900000301");
        // A new user starts at "0" beans, with day 1 shown as unsigned.
        assertEquals(home.getString(R.string.sign_integral, "0"), home.binding.integralText.getText().toString());
        assertEquals(View.VISIBLE, home.binding.dayUnsigned1.getVisibility());

        // The first task is the daily sign-in.
        SignTaskAdapter.SignTaskViewHolder task = (SignTaskAdapter.SignTaskViewHolder) holder(home.binding.taskList, 0);
        assertEquals("每日签到", task.binding.titleTextView.getText().toString());
        task.binding.button.performClick();
        waitFor(() -> home.getString(R.string.sign_integral, "5").equals(home.binding.integralText.getText().toString()));
        assertEquals(View.VISIBLE, home.binding.daySigned1.getVisibility());
        assertEquals("已完成", ((SignTaskAdapter.SignTaskViewHolder) holder(home.binding.taskList, 0)).binding.button.getText().toString());

        // A second sign-in the same day is refused by the server and adds nothing.
        home.presenter.completeTask(0);
        waitFor(() -> "今天已经签到过了".equals(ShadowToast.getTextOfLatestToast()));
        // continuousDays stays at 1, so the refused second call changed nothing.
        assertEquals(1, home.presenter.continuousDays);

        // The beans list shows the one record.
        home.findViewById(R.id.txt_bead).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals("com.alveren.sprout.BEAS_LIST", next.getAction());
        BeansListActivity beans = Robolectric.buildActivity(BeansListActivity.class, next).setup().get();
        // The beans list loads a single record, the sign-in itself.
        waitFor(() -> beans.binding.stateView.viewState == 0);
        assertEquals(1, beans.presenter.beansList.size());
        assertEquals("每日签到", beans.presenter.beansList.get(0).getActionName());
    }

    @Test
    public void exchangeNeedsEnoughBeans() {
        SignHomeActivity home = open("13900000302");
        // Baseline of buy-vip requests, so get(bought) below is the one this test sends.
        int bought = server.received("/app/order/buy-vip").size();
        SignCardAdapter.SignCardViewHolder card = (SignCardAdapter.SignCardViewHolder) holder(home.binding.cardList, 0);
        card.binding.fourthTextView.performClick();
        // The fourth text of card 0 asks to spend 100 beans. The new user holds fewer, yet after
        // OK the request still reaches the server, and the refusal arrives as a toast.
        assertEquals("需要消费100萌豆，确认兑换吗？", message());
        tapConfirmOk();
        waitFor(() -> server.received("/app/order/buy-vip").size() == bought + 1);
        waitFor(() -> "萌豆不足".equals(ShadowToast.getTextOfLatestToast()));
        // The recorded payType is the string "5", not a number.
        assertEquals("5", server.received("/app/order/buy-vip").get(bought).get("payType"));
    }
}
