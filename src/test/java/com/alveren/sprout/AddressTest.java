/*
 * Drives the address screens against the test server: a logged-in user adds, edits, makes default,
 * deletes and picks addresses, and the form's field checks are shown to stop before any request is
 * sent. The list activity stays open for the whole first test, so each change is confirmed on its
 * presenter's address list rather than on the form. The fill helper builds a form from an intent,
 * types the three fields, can confirm the region picker at its initial selection, and taps commit.
 * Each confirm dialog is dismissed with tapConfirmOk before the flow goes on.
 */
package com.alveren.sprout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import com.alveren.sprout.activity.AddEditAddressActivity;
import com.alveren.sprout.activity.AddressListActivity;


public class AddressTest extends AppTest {

    /** Fills the form; the region comes from the picker's first entries (北京市 北京市 东城区). */
    private static AddEditAddressActivity fill(Intent intent, String name, String phone, String detail, boolean region) {
        // setup() runs the activity through its lifecycle to resumed, so its binding and click
        // listeners exist before the fields are typed.
        AddEditAddressActivity page = Robolectric.buildActivity(AddEditAddressActivity.class, intent).setup().get();
        page.binding.editTextSecond.setText(name);
        page.binding.editTextThird.setText(phone);
        page.binding.editTextFirst.setText(detail);
        // With region false the picker is never opened and the form has no region, which is how
        // the empty-field test reaches the region check.
        if (region) {
            page.findViewById(R.id.choose_city_text).performClick();
            // Submitting without scrolling keeps the picker's first entries, which is why the list
            // later shows exactly that region text.
            page.findViewById(com.bigkoo.pickerview.R.id.btnSubmit).performClick();
        }
        // The reply to commit arrives later on the main looper, so callers wait on the list or
        // toast rather than on this return.
        page.findViewById(R.id.commit_text_view).performClick();
        return page;
    }

    @Test
    public void addressAddedEditedMadeDefaultAndDeleted() {
        loggedIn("13900000101");
        AddressListActivity list = Robolectric.buildActivity(AddressListActivity.class,
                new Intent("com.alveren.sprout.ADDRESS_LIST")).setup().get();
        // Waits for the state view to reach the value 2 after the first load, so the size checks
        // that follow start from a loaded list.
        waitFor(() -> list.binding.multiStateView.viewState == 2);

        list.findViewById(R.id.newAddress).performClick();
        // The intent the new-address button fired is reused to build the form, so the form sees
        // exactly what the list sent.
        Intent add = shadowOf(list).getNextStartedActivity();
        assertEquals("com.alveren.sprout.ADD_EDIT_ADDRESS", add.getAction());
        AddEditAddressActivity page = fill(add, "李雷", "13900000101", "长安街 1 号", true);
        // The saved address reaches the open list through event 832.
        waitFor(() -> list.presenter.addresses.size() == 1);
        assertEquals("收货地址添加成功", message());
        tapConfirmOk();
        // The form is checked for finishing only after its success dialog has been confirmed.
        assertTrue(page.isFinishing());
        TextView region = laidOutRow(list.binding.recyclerView, 0).findViewById(R.id.province_city_area);
        assertEquals("北京市北京市东城区", region.getText().toString());
        // The first address saved already carries isDefault 10, the same value the later default
        // switch waits for.
        assertEquals(10, list.presenter.addresses.get(0).getIsDefault());

        // Edit: the row's address is handed to the form, which keeps its region.
        laidOutRow(list.binding.recyclerView, 0).findViewById(R.id.editButton).performClick();
        Intent edit = shadowOf(list).getNextStartedActivity();
        // The edit intent carries the row's address, so the form comes up filled; only the detail
        // field is changed.
        AddEditAddressActivity editPage = Robolectric.buildActivity(AddEditAddressActivity.class, edit).setup().get();
        assertEquals("李雷", editPage.binding.editTextSecond.getText().toString());
        editPage.binding.editTextFirst.setText("长安街 2 号");
        editPage.findViewById(R.id.commit_text_view).performClick();
        // Waits on the detail text instead of the size, because an edit leaves the count at one.
        waitFor(() -> "长安街 2 号".equals(list.presenter.addresses.get(0).getAddress()));
        assertEquals("收货地址修改成功", message());
        tapConfirmOk();

        // A bare intent opens the form for adding, giving the list its second row.
        fill(new Intent("com.alveren.sprout.ADD_EDIT_ADDRESS"), "韩梅梅", "13900000102", "人民路 8 号", true);
        waitFor(() -> list.presenter.addresses.size() == 2);
        tapConfirmOk();

        // The second becomes the default; the first loses it, here and on the server.
        laidOutRow(list.binding.recyclerView, 1).findViewById(R.id.textViewSecond).performClick();
        // Both rows are checked locally first, then again after loadAddresses fetches them anew,
        // so a switch kept only in memory would fail the second check.
        waitFor(() -> list.presenter.addresses.get(1).getIsDefault() == 10);
        assertEquals(0, list.presenter.addresses.get(0).getIsDefault());
        list.presenter.loadAddresses();
        // Waits for the state value 0 after the reload before reading the fetched rows.
        waitFor(() -> list.binding.multiStateView.viewState == 0);
        assertEquals(10, list.presenter.addresses.get(1).getIsDefault());

        // Delete asks first, then the list is fetched again.
        laidOutRow(list.binding.recyclerView, 0).findViewById(R.id.delButton).performClick();
        assertEquals("确定删除当前地址吗？", message());
        tapConfirmOk();
        // One row left, and its name shows the first address was the one removed.
        waitFor(() -> list.presenter.addresses.size() == 1);
        assertEquals("韩梅梅", list.presenter.addresses.get(0).getName());

        // Picking a row hands its id back to the caller.
        laidOutRow(list.binding.recyclerView, 0).findViewById(R.id.rootLayout).performClick();
        // Tapping a row sets the activity result, whose addressId extra must equal the remaining
        // row's id.
        assertEquals(list.presenter.addresses.get(0).getAddressId(),
                shadowOf(list).getResultIntent().getStringExtra("addressId"));
    }

    @Test
    public void emptyFieldsAreRefusedBeforeAnyRequest() {
        loggedIn("13900000103");
        // Counted first because the server serves every test in the class and earlier tests may
        // already have saved addresses.
        int sent = server.received("/app/address/edit-address").size();
        // Each call leaves one field empty so only that check can fire, and the latest toast names
        // it.
        fill(new Intent("com.alveren.sprout.ADD_EDIT_ADDRESS"), "李雷", "", "长安街 1 号", true);
        assertEquals("请输入收货人电话", ShadowToast.getTextOfLatestToast());
        fill(new Intent("com.alveren.sprout.ADD_EDIT_ADDRESS"), "李雷", "13900000103", "长安街 1 号", false);
        assertEquals("请选择省市区", ShadowToast.getTextOfLatestToast());
        fill(new Intent("com.alveren.sprout.ADD_EDIT_ADDRESS"), "李雷", "13900000103", "", true);
        assertEquals("请输入详细地址", ShadowToast.getTextOfLatestToast());
        // Runs pending main-looper work before recounting; an unchanged count shows none of the
        // three commits sent a request.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(sent, server.received("/app/address/edit-address").size());
    }
}
