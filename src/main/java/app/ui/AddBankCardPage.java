/*
 * Drives the add-bank-card screen over an AddBankCardBinding and its host activity. init must run
 * first. It sizes the status-bar spacer, routes clicks to onClick, and watches the card-number
 * field so it can look up and show a bank name through BankUtils. The confirm button runs submit.
 * submit reads both fields and stops at the first empty one with a dialog. Otherwise it posts the
 * holder name and card number to the server behind a loading dialog. After the user closes the
 * success dialog, an event with code 836 goes to the default EventBus and the activity closes.
 */
package app.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.alveren.sprout.R;
import com.alveren.sprout.databinding.AddBankCardBinding;

import app.api.ApiClient;
import app.support.BankUtils;
import app.support.ConfirmDialog;
import app.support.StatusBarHelper;

import app.net.ApiSubscriber;

import java.util.HashMap;
import java.util.Map;

import base.BaseResponse;

import event.EventMessage;

import app.support.AppUtils;
import app.util.ToastUtils;

import dialog.LoadingDialog;

import org.greenrobot.eventbus.EventBus;

public class AddBankCardPage {


    public AppCompatActivity activity;
    public AddBankCardBinding binding;
    public LoadingDialog loadingDialog;
    /**
     * Set by submit from the second edit text before it is checked, so it holds the last attempted
     * value even when validation stops.
     */
    public String cardNumber;
    public String holderName;
    /**
     * Written by the text watcher and shown in textView; the request built by submit carries only
     * the holder name and card number.
     */
    public String bankName;

    public AddBankCardPage(AddBankCardBinding binding, AppCompatActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }


    public void init() {
        int statusBarHeight = StatusBarHelper.getStatusBarHeight();
        ViewGroup.LayoutParams lp = binding.baseView.getLayoutParams();
        lp.height = statusBarHeight;
        binding.baseView.setLayoutParams(lp);
        binding.setOnClickListener(this::onClick);
        binding.editTextSecond.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The lookup waits for at least six characters. Shorter input leaves the previous
                // name on screen: deleting back to 5 digits keeps the name found at 6.
                if (s.length() >= 6) {
                    bankName = BankUtils.getBankName(s.toString());
                    binding.textView.setText(bankName);
                }
            }
        });
    }

    private void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back_btn) {
            activity.finish();
            activity.overridePendingTransition(R.anim.slide_in_left, R.anim.fade_out);
        } else if (id == R.id.sure_btn) {
            submit();
        }
    }

    public void submit() {
        // Either field may hold focus, so the keyboard is hidden for each before any dialog can
        // appear.
        AppUtils.hideKeyboard(activity, binding.editTextFirst);
        AppUtils.hideKeyboard(activity, binding.editTextSecond);
        //提交申请
        cardNumber = binding.editTextSecond.getText().toString();
        // The card number is checked before the holder name, so with both empty only the
        // card-number dialog shows.
        if (TextUtils.isEmpty(cardNumber)) {
            ConfirmDialog.showDialogWithVisibility(activity,
                    "请输入银行卡号码",
                    AddBankCardPage::onCardNumberEmptyDismissed, false);
            return;
        }
        holderName = binding.editTextFirst.getText().toString();
        if (TextUtils.isEmpty(holderName)) {
            ConfirmDialog.showDialogWithVisibility(activity,
                    "请输入持卡人姓名",
                    AddBankCardPage::onHolderNameEmptyDismissed, false);
            return;
        }
        Map<String, Object> param = new HashMap<>();
        param.put("username", holderName);
        param.put("cardNumber", cardNumber);
        // A new LoadingDialog is made for each submit; both onError and onNext dismiss it before
        // showing any result.
        loadingDialog = new LoadingDialog();
        loadingDialog.show(activity);
        ApiClient.requestAddBankCard(param, new ApiSubscriber<BaseResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                loadingDialog.dismiss();
                ToastUtils.show(activity, R.string.connect_fail);
            }

            @Override
            public void onNext(BaseResponse response) {
                loadingDialog.dismiss();
                if (response.isSuccess()) {
                    // finishWithResult runs only after the user closes the success dialog, so the
                    // page stays open until then.
                    ConfirmDialog.showDialogWithVisibility(activity, "银行卡绑定成功", () -> finishWithResult(), false);
                } else {
                    ToastUtils.showText(activity, response.getMessage());
                }
            }

            // Notify listeners that a card was added, then close the page
            private void finishWithResult() {
                EventMessage message = new EventMessage();
                // 836 is the code BankCardListPage.onBankCardAdded checks before it reloads its
                // cards.
                message.code = 836;
                EventBus.getDefault().post(message);
                activity.finish();
                activity.overridePendingTransition(R.anim.slide_in_left, R.anim.fade_out);
            }
        });
    }

    private static void onHolderNameEmptyDismissed() {

    }

    private static void onCardNumberEmptyDismissed() {
    }
}
