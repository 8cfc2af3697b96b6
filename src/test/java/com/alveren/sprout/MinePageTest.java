/*
 * Checks the mine page of MainActivity under Robolectric: which menu entries ask for a login,
 * which start another screen, and how the VIP entry goes through a check dialog. openMinePage must
 * run before click, because click and the assertions read the activity and fragment it stores.
 * click taps a view inside the fragment's layout and drains the main looper; each test then reads
 * the latest dialog or the activity's next started intent. The logged-in test also counts requests
 * on the server to show that a second VIP tap reuses the idioms already fetched.
 */
package com.alveren.sprout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import com.alveren.sprout.activity.MainActivity;
import com.alveren.sprout.fragments.ParentFragment;
import com.alveren.sprout.view.VipCheckDialog;

import app.ui.MinePageController;

public class MinePageTest extends AppTest {

    private MainActivity activity;
    private ParentFragment mine;

    private void openMinePage() {
        // setup() takes the activity through create, start and resume, so its binding and fragment
        // list exist before the tab is tapped.
        activity = Robolectric.buildActivity(MainActivity.class, new Intent("com.alveren.sprout.MAIN")).setup().get();
        activity.binding.mineTab.performClick();
        // Index 3 must hold the fragment the mine tab shows; any other type there fails the cast.
        mine = (ParentFragment) activity.fragments.get(3);
    }

    /** Clicks a menu entry and lets the dialog it may open bind its buttons. */
    private void click(int id) {
        mine.binding.getRoot().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String shown(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void loggedOutEntriesAskForLoginFirst() {
        openMinePage();
        assertEquals(activity.getString(R.string.user_name_not_login), mine.binding.userNameTextView.getText().toString());

        int[] gated = {R.id.myOrderTextView, R.id.settingTextView, R.id.vipCenterTextView, R.id.my_book_shelf, R.id.ys_hz_btn};
        for (int id : gated) {
            click(id);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals(activity.getString(R.string.confirm_login_msg), shown(dialog, R.id.message));
            dialog.findViewById(R.id.okButton).performClick();
            Intent next = shadowOf(activity).getNextStartedActivity();
            // The resource entry name labels a failing entry. A null intent becomes a null action,
            // so the assertion fails with that label instead of a NullPointerException.
            assertEquals(activity.getResources().getResourceEntryName(id), "com.alveren.sprout.LOGIN", next == null ? null : next.getAction());
        }
        // the shop opens without a login
        click(R.id.booksGridView);
        assertEquals("com.alveren.sprout.SHOPPING_MALL", shadowOf(activity).getNextStartedActivity().getAction());
        // cancelling the prompt opens nothing
        click(R.id.myHistoryTextView);
        ShadowDialog.getLatestDialog().findViewById(R.id.cancelButton).performClick();
        // getNextStartedActivity consumes the intents it returns, so only a start caused by the
        // cancel could show up here.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void loggedInEntriesOpenAndVipNeedsTheIdiomCheck() {
        loggedIn("13800000404");
        openMinePage();
        assertEquals("13800000404", mine.binding.userPhoneTextView.getText().toString());
        click(R.id.myOrderTextView);
        assertEquals("com.alveren.sprout.MY_ORDER", shadowOf(activity).getNextStartedActivity().getAction());

        click(R.id.vipCenterTextView);
        MinePageController controller = mine.controller;
        // vipDialog is set only once the idiom request has answered, so the test polls for it
        // before reading the dialog.
        waitFor(() -> controller.vipDialog != null);
        VipCheckDialog check = controller.vipDialog;
        assertTrue(check.dialog.isShowing());
        // a wrong pick asks again, the right one opens the VIP centre
        for (TextView option : new TextView[] {check.binding.optionOne, check.binding.optionTwo}) {
            // contentEquals compares the String answer with the option's CharSequence text; the
            // first of the first two options that differs is taken as the wrong pick.
            if (!check.answer.contentEquals(option.getText())) {
                option.performClick();
                break;
            }
        }
        assertNull(shadowOf(activity).getNextStartedActivity());
        for (TextView option : new TextView[] {check.binding.optionOne, check.binding.optionTwo,
                check.binding.optionThree, check.binding.optionFour}) {
            // Hidden options are skipped, so only a choice the user could see is taken as the
            // right answer.
            if (option.getVisibility() == View.VISIBLE && check.answer.contentEquals(option.getText())) {
                option.performClick();
                break;
            }
        }
        assertEquals("com.alveren.sprout.VIP_CENTER", shadowOf(activity).getNextStartedActivity().getAction());
        // the idioms are kept: a second tap asks no new request
        int requests = server.received("/app/idiom/index").size();
        click(R.id.vipCenterTextView);
        assertTrue(check.dialog.isShowing());
        assertEquals(requests, server.received("/app/idiom/index").size());
    }
}
