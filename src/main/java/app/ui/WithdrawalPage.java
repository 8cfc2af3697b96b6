/*
 * Drives the withdrawal screen: it loads the balance and remaining ceiling, lets the user pick a
 * bank card and enter an amount, then submits a withdrawal request. init must run first. It wires
 * clicks, draws the card slot and starts loadBalance, whose response is kept in balanceInfo for
 * the amount checks. The cash button checks the amount against a minimum of 1, the balance and the
 * ceiling, requires a chosen card, and then asks for confirmation. Confirming runs submitWithdraw,
 * which repeats the amount checks and sends the amount and card id behind a loading dialog. The
 * card arrives through onActivityResult, which the host activity has to pass on.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alveren.sprout.R;
import com.alveren.sprout.databinding.WithdrawalBinding;

import app.api.ApiClient;
import app.response.BankCardResponse;
import app.response.WithdrawLimitResponse;
import app.support.ConfirmDialog;
import app.support.StatusBarHelper;

import app.net.ApiSubscriber;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import base.BaseResponse;

import app.support.AppUtils;
import util.ImageLoader;

import dialog.LoadingDialog;

public class WithdrawalPage {

    public AppCompatActivity activity;
    public WithdrawalBinding binding;
    /**
     * Set only by a successful loadBalance; its amount and ceiling strings feed the checks and the
     * all-amount button.
     */
    public WithdrawLimitResponse balanceInfo;
    /**
     * Text view inside state 1 of the state view, used for failure messages from the server.
     */
    public TextView errorText;
    public LoadingDialog loadingDialog;

    public WithdrawalPage(WithdrawalBinding binding, AppCompatActivity activity) {
        this.binding = binding;
        this.activity = activity;

    }

    private void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back_btn) {
            activity.finish();
            activity.overridePendingTransition(R.anim.slide_in_left, R.anim.fade_out);
        } else if (id == R.id.cash_btn) {
            AppUtils.hideKeyboard(activity, binding.amountEdit);
            //提交申请
            String moneyString = binding.amountEdit.getText().toString();
            if (TextUtils.isEmpty(moneyString)) {
                ConfirmDialog.showDialogWithVisibility(activity,
                        "请输入提现金额",
                        WithdrawalPage::onEmptyAmountConfirmed, false);
                return;
            }
            BigDecimal money;
            try {
                // Text that BigDecimal cannot parse, such as "1.2.3", gets the same dialog as an
                // empty field.
                money = new BigDecimal(moneyString);
            } catch (NumberFormatException e) {
                ConfirmDialog.showDialogWithVisibility(activity,
                        "请输入提现金额",
                        WithdrawalPage::onEmptyAmountConfirmed, false);
                return;
            }
            BigDecimal minAmount = new BigDecimal("1");
            // Checks run in a fixed order: empty, below 1, above balance, above remaining ceiling,
            // no card chosen.
            // They stop at the first failure, so only one dialog shows. compareTo ignores scale,
            // so "1.00" passes the minimum.
            if (money.compareTo(minAmount) < 0) {
                ConfirmDialog.showDialogWithVisibility(activity,
                        "申请提现的金额不能小于1元",
                        WithdrawalPage::onMinAmountConfirmed, false);
                return;
            }
            // The balance string from the server is parsed again on each press. With a balance of
            // "50.00", entering "50.01" fails here and "50" passes.
            if (money.compareTo(new BigDecimal(balanceInfo.getData().getAmount())) > 0) {
                ConfirmDialog.showDialogWithVisibility(activity,
                        "提现金额不能大于余额",
                        WithdrawalPage::onExceedBalanceConfirmed, false);
                return;
            }
            // The ceiling message appends the server's ceiling string unchanged.
            if (money.compareTo(new BigDecimal(balanceInfo.getData().getCeiling())) > 0) {
                ConfirmDialog.showDialogWithVisibility(activity,
                        "不能大于提现剩余额度：" + balanceInfo.getData().getCeiling(),
                        WithdrawalPage::onExceedCeilingConfirmed, false);
                return;
            }
            if (selectedCard == null) {
                ConfirmDialog.showDialogWithVisibility(activity, "请选择提现银行卡",
                        WithdrawalPage::onNoCardConfirmed, false);
                return;
            }
            // Passing every check only opens a confirmation dialog; the request itself is sent by
            // onConfirmWithdraw through submitWithdraw.
            ConfirmDialog.showDialog(activity, "确定提现吗？", this::onConfirmWithdraw);
        } else if (id == R.id.card_select_bank_btn || id == R.id.card_select_frame) {
            Intent intent = new Intent("com.alveren.BANK_CARD_LIST");
            // Request code 88 is the one onActivityResult matches before it takes the returned
            // card.
            activity.startActivityForResult(intent, 88);
            activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_in_left);
        } else if (id == R.id.all_amount_btn) {
            // Fills the field with the balance string exactly as the server sent it, so a
            // withdraw-all still goes through the usual checks on the cash button.
            binding.amountEdit.setText(balanceInfo.getData().getAmount());
        }
    }

    private static void onEmptyAmountConfirmed() {

    }

    private static void onMinAmountConfirmed() {

    }

    private static void onExceedBalanceConfirmed() {

    }

    private static void onExceedCeilingConfirmed() {

    }

    private static void onNoCardConfirmed() {

    }

    private void onConfirmWithdraw() {
        submitWithdraw();
    }

    /**
     * Null until a card comes back from the picker; refreshSelectedCard reads it to choose what
     * the card slot shows.
     */
    public BankCardResponse.BankCard selectedCard;

    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Results with any other request code, or a cancelled pick, leave the current card
        // unchanged.
        if (requestCode == 88 && resultCode == Activity.RESULT_OK) {
            // The card comes back as a Serializable under "card", the key
            // BankCardListPage.onCardSelected puts it under.
            selectedCard = (BankCardResponse.BankCard) data.getSerializableExtra("card");
            refreshSelectedCard();
        }
    }

    /**
     * Runs after the confirmation dialog. It rereads the field rather than reusing the value
     * checked in onClick, so the amount checks run again on the current text.
     */
    public final void submitWithdraw() {
        //提交申请
        String moneyString = binding.amountEdit.getText().toString();
        if (TextUtils.isEmpty(moneyString)) {
            ConfirmDialog.showDialogWithVisibility(activity,
                    "请输入提现金额",
                    WithdrawalPage::onEmptyAmountDismissed, false);
            return;
        }
        BigDecimal money = new BigDecimal(moneyString);
        BigDecimal minAmount = new BigDecimal("1");
        if (money.compareTo(minAmount) < 0) {
            ConfirmDialog.showDialogWithVisibility(activity,
                    "申请提现的金额不能小于1元",
                    WithdrawalPage::onMinAmountDismissed, false);
            return;
        }
        if (money.compareTo(new BigDecimal(balanceInfo.getData().getAmount())) > 0) {
            ConfirmDialog.showDialogWithVisibility(activity,
                    "提现金额不能大于余额",
                    WithdrawalPage::onExceedBalanceDismissed, false);
            return;
        }
        if (money.compareTo(new BigDecimal(balanceInfo.getData().getCeiling())) > 0) {
            ConfirmDialog.showDialogWithVisibility(activity,
                    "不能大于提现剩余额度：" + balanceInfo.getData().getCeiling(),
                    WithdrawalPage::onExceedCeilingDismissed, false);
            return;
        }
        Map<String, Object> param = new HashMap<>();
        // The amount is sent as the text typed, not as the parsed BigDecimal, so "10.50" goes out
        // as "10.50".
        param.put("amount", moneyString);
        // The chosen card is named by its id, as the card list's delete names it.
        param.put("cardId", selectedCard.getId());
        loadingDialog = new LoadingDialog();
        loadingDialog.show(activity);
        ApiClient.requestConfirmWithdrawals(param, new ApiSubscriber<BaseResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Both outcomes dismiss the loading dialog first. The page stays open after every
                // result dialog, since their callbacks do nothing.
                loadingDialog.dismiss();
                ConfirmDialog.showDialogWithVisibility(activity, "申请提现失败", WithdrawalPage::onErrorConfirmed, false);
            }

            @Override
            public void onNext(BaseResponse response) {
                loadingDialog.dismiss();
                if (response.isSuccess()) {
                    ConfirmDialog.showDialogWithVisibility(activity, "提现申请成功，等待管理员处理。", WithdrawalPage::onSuccessConfirmed, false);
                } else {
                    ConfirmDialog.showDialogWithVisibility(activity, response.getMessage(), WithdrawalPage::onFailureConfirmed, false);
                }
            }
        });
    }

    private static void onExceedCeilingDismissed() {

    }

    private static void onFailureConfirmed() {

    }

    private static void onSuccessConfirmed() {

    }

    private static void onErrorConfirmed() {

    }

    private static void onMinAmountDismissed() {

    }

    private static void onExceedBalanceDismissed() {

    }

    private static void onEmptyAmountDismissed() {

    }

    public void init() {
        int statusBarHeight = StatusBarHelper.getStatusBarHeight();
        ViewGroup.LayoutParams lp = binding.dividerView.getLayoutParams();
        lp.height = statusBarHeight;
        binding.dividerView.setLayoutParams(lp);
        errorText = binding.stateView.getView(1).findViewById(R.id.tv_descriptor);
        binding.setOnClickListener(this::onClick);
        // Runs before any card is chosen, so the slot starts with the image hidden and the prompt
        // text shown.
        refreshSelectedCard();
        // State 3 covers the load; loadBalance's response sets state 0 on success and state 1
        // otherwise.
        binding.stateView.setViewState(3);
        loadBalance();
    }

    public final void refreshSelectedCard() {
        if (selectedCard != null) {
            binding.cardImage.setVisibility(View.VISIBLE);
            ImageLoader.load(binding.cardImage, selectedCard.getImage(), activity);
            binding.bankNameText.setText(selectedCard.getBankName());
        } else {
            binding.cardImage.setVisibility(View.GONE);
            binding.bankNameText.setText("请选择提现银行卡");
        }
    }

    public final void loadBalance() {
        ApiClient.requestApplyWithdrawals(new ApiSubscriber<WithdrawLimitResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // A network error shows state 1 without touching errorText, so that view keeps
                // whatever text it already had.
                binding.stateView.setViewState(1);

            }

            @Override
            public void onNext(WithdrawLimitResponse balanceResponse) {
                if (balanceResponse.isSuccess()) {
                    binding.stateView.setViewState(0);
                    balanceInfo = balanceResponse;
                    // The server's remarks use <br> as a line break; each one is turned into a
                    // newline for the TextView.
                    binding.remarksText.setText(balanceResponse.getData().getRemarks().replaceAll("<br>", "\n"));
                    binding.balanceText.setText(balanceResponse.getData().getAmount());
                } else {
                    binding.stateView.setViewState(1);
                    errorText.setText(balanceResponse.getMessage());
                }

            }
        });
    }
}
