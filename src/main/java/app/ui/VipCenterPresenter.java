/*
 * Drives a membership screen: it loads privileges, purchasable cards and agreement text, lets the
 * user pick a card and a payment method, redeems codes, and runs payment. initView must run first,
 * because it creates the lists, adapters, handler and payment API object that the other methods
 * use. A purchase runs confirmBuy, showPayTypeDialog, createCardOrder, fetchPayInfo and then
 * startPay, and each step starts the next only on success. Alipay outcomes come back through
 * PayHandler, and onPaymentEvent handles codes 833 and 834. A successful purchase or redemption
 * reloads the screen and posts event code 835.
 */
package app.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.alveren.sprout.R;
import com.alveren.sprout.adapter.VipCardAdapter;
import com.alveren.sprout.adapter.VipPermissionAdapter;
import com.alveren.sprout.databinding.CheckPayTypeDiaBinding;
import com.alveren.sprout.databinding.VipCenterBinding;
import com.alveren.sprout.databinding.VipExchangeDiaBinding;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.api.ApiClient;
import app.response.IntegralGoods;
import app.response.MemberCardInfo;
import app.response.PayParamsResponse;
import app.response.PayStatusResponse;
import app.response.PrivilegeResponse;
import app.response.UserInfo;
import app.support.ConfirmDialog;
import app.support.StatusBarHelper;
import app.support.UserSession;

import app.net.ApiSubscriber;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import event.EventMessage;

import util.DensityUtils;
import util.ImageLoader;
import app.util.ToastUtils;

import dialog.LoadingDialog;

import org.greenrobot.eventbus.EventBus;

public class VipCenterPresenter {
    public AppCompatActivity activity;
    public VipCenterBinding binding;
    public LoadingDialog loadingDialog;
    public TextView statusText;
    public List<PrivilegeResponse.PrivilegeItem> privileges;
    public VipPermissionAdapter privilegeAdapter;

    public List<IntegralGoods> cards;
    public VipCardAdapter cardAdapter;

    public RecyclerView.ItemDecoration spacingDecoration;
    public BottomSheetDialog payTypeDialog;

    public PrivilegeResponse vipCenterData;

    public AlertDialog exchangeDialog;

    /**
     * Index into cards of the highlighted card. It is reset to 0 on every reload and read by
     * onCardSelected and createCardOrder, so it must stay within the bounds of cards.
     */
    public int selectedIndex = 0;

    /**
     * The order created by createCardOrder; fetchPayInfo reads its order id and pay type.
     */
    public PayStatusResponse payOrder;
    /**
     * The chosen payment channel, set by onPayTypeClick: 1 for Alipay, 2 for WeChat. It starts at
     * 1 and is kept across reopenings of the reused sheet.
     */
    public int payType = 1;
    public LoadingDialog payLoadingDialog;
    /**
     * Payment parameters from fetchPayInfo, read by startPay and startAlipay.
     */
    public PayParamsResponse payResult;

    public IWXAPI wxApi;

    /**
     * Created in initView; it carries Alipay outcomes from the worker thread back to the thread
     * that created it.
     */
    public PayHandler payHandler;

    public VipCenterPresenter(AppCompatActivity activity, VipCenterBinding binding) {
        this.activity = activity;
        this.binding = binding;
    }

    /**
     * Toggles the two check icons so that only the chosen method shows one. The pay button closes
     * the sheet before creating the order with the current payType.
     */
    private void onPayTypeClick(CheckPayTypeDiaBinding dialogBinding, View v) {
        int id = v.getId();
        if (id == R.id.alipay_pay) {
            payType = 1;
            dialogBinding.iconView.setVisibility(View.VISIBLE);
            dialogBinding.checkIcon.setVisibility(View.GONE);
        } else if (id == R.id.wx_pay) {
            payType = 2;
            dialogBinding.checkIcon.setVisibility(View.VISIBLE);
            dialogBinding.iconView.setVisibility(View.GONE);
        } else if (id == R.id.go_pay_button) {
            payTypeDialog.dismiss();
            // 创建订单
            createCardOrder();
        }
    }

    private void onClick(View v) {
        int id = v.getId();
        if (id == R.id.backButton) {
            activity.finish();
            activity.overridePendingTransition(R.anim.no_anim, R.anim.close_exit_anim);
        } else if (id == R.id.exchangeButton) {
            //兑换码
            showExchangeDialog();
        } else if (id == R.id.historyButton) {
            // The history screen is opened by intent action and uses the reverse of the back
            // button's animation pair.
            Intent intent = new Intent("com.alveren.sprout.VIP_HISTORY");
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.open_enter_anim, R.anim.no_anim);
        } else if (id == R.id.buyButton) {
            confirmBuy();
        }
    }

    /**
     * Moves the selection and refreshes only the two affected items. For example, tapping item 3
     * while item 0 is selected clears 0, marks 3 and relabels the buy button with card 3's price
     * plus the purchase suffix. Tapping the item that is already selected only refreshes it twice.
     */
    private void onCardSelected(int position) {
        cards.get(selectedIndex).setSelected(false);
        int oldIndex = selectedIndex;
        selectedIndex = position;
        cards.get(selectedIndex).setSelected(true);

        cardAdapter.notifyItemChanged(oldIndex);
        cardAdapter.notifyItemChanged(selectedIndex);
        binding.buyButton.setText(cards.get(selectedIndex).getVipPrice() + "元" + "购买");
    }

    /**
     * Runs on the worker thread started by startPay, since payV2 waits for the payment flow to
     * end. Only resultStatus "9000" becomes message 800; any other status, including a missing
     * one, becomes 801. The result's msg text travels as obj, and payHandler delivers the outcome
     * on its own thread.
     */
    private void startAlipay() {
        PayTask alipay = new PayTask(activity);
        Map<String, String> result = alipay.payV2(payResult.getData().getAlipayStr(), true);

        Message msg = new Message();
        String resultStatus = result.get("resultStatus");
        if (TextUtils.equals(resultStatus, "9000")) {
            msg.what = 800;
        } else {
            msg.what = 801;
        }
        msg.obj = result.get("msg");
        payHandler.sendMessage(msg);
    }

    private void onExchangeClick(VipExchangeDiaBinding dialogBinding, View v) {
        int id = v.getId();
        if (id == R.id.cancelButton) {
            exchangeDialog.dismiss();
        } else if (id == R.id.confirmButton) {
            // The raw text is passed on unchanged, and redeemCode rejects empty input.
            String code = dialogBinding.editText.getText().toString();
            redeemCode(code);
        }
    }

    public final void redeemCode(String code) {
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showToast(activity, "请输入激活码");
            return;
        }

        // Redemption reuses the purchase endpoint, with payType "6" and the code in place of a
        // card id.
        Map<String, Object> params = new HashMap<>();
        params.put("payType", "6");
        params.put("code", code);

        loadingDialog = new LoadingDialog();
        loadingDialog.show(activity);
        ApiClient.requestBuyVip(params, new ApiSubscriber<PayStatusResponse>() {
            @Override
            public void onNext(PayStatusResponse response) {
                loadingDialog.dismiss();
                if (response.isSuccess()) {
                    // The options dialog passes the chosen button position to navigateHome, which
                    // acts only on position 1.
                    ConfirmDialog.showOptionsDialog(activity, "兑换成功!", "success",
                            this::navigateHome, true, "返回首页", "我知道了");
                    //刷新VIP中心
                    loadVipCenter();

                    // Posts code 835, the same code sent after a successful payment.
                    EventMessage eventMessage = new EventMessage();
                    eventMessage.code = 835;
                    EventBus.getDefault().post(eventMessage);
                } else {
                    ToastUtils.showToast(activity, response.getMessage());
                }
            }

            private void navigateHome(int position) {
                if (position == 1) {
                    // Opens the main screen by intent action with position extra 0; other
                    // positions do nothing here.
                    Intent intent = new Intent("com.alveren.sprout.MAIN");
                    intent.putExtra("position", 0);
                    activity.startActivity(intent);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                loadingDialog.dismiss();
                ToastUtils.showToast(activity, R.string.network_error);
            }

            @Override
            public void onCompleted() {

            }
        });

    }

    /**
     * Codes 833 and 834 arrive through the event bus, while Alipay results arrive through
     * PayHandler instead. Any other code is ignored.
     */
    public void onPaymentEvent(EventMessage eventMessage) {
        if (eventMessage.code == 833) {
            ToastUtils.showToast(activity, "支付成功");
            //刷新VIP中心
            loadVipCenter();

            // Posts 835 after the reload, as the redemption and Alipay success paths also do.
            EventMessage eventMessage2 = new EventMessage();
            eventMessage2.code = 835;
            EventBus.getDefault().post(eventMessage2);

        } else if (eventMessage.code == 834) {
            ToastUtils.showToast(activity, "支付失败");
        }
    }

    public void initView() {
        int statusBarHeight = StatusBarHelper.getStatusBarHeight();
        ViewGroup.LayoutParams layoutParams = binding.statusBar.getLayoutParams();
        layoutParams.height = statusBarHeight;
        binding.statusBar.setLayoutParams(layoutParams);

        // Created here, so it binds to the looper of the thread running initView, and that is
        // where Alipay results are handled.
        payHandler = new PayHandler(this);
        wxApi = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID", false);

        binding.setOnClickListener(this::onClick);

        // The text view inside the state view's page 1, which loadVipCenter fills with a message
        // on any failure.
        statusText = binding.stateView.getView(1).findViewById(R.id.stateText);

        privileges = new ArrayList<>();
        privilegeAdapter = new VipPermissionAdapter(activity, privileges);
        binding.privilegeRecycler.setLayoutManager(new LinearLayoutManager(activity));
        binding.privilegeRecycler.setAdapter(privilegeAdapter);

        cards = new ArrayList<>();
        // The adapter calls onCardSelected with the tapped position.
        cardAdapter = new VipCardAdapter(activity, cards, this::onCardSelected);

        // Built once and kept in the field, so the same decoration object is reused if initView
        // runs again.
        if (spacingDecoration == null) {
            final int columns = 2;
            final int spacingPx = DensityUtils.dp2px(activity, 12f); // 12dp spacing
            spacingDecoration = new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();

                    // Left column (0) gets right spacing, right column (1) gets left spacing, and apply spacing for bottom row
                    int totalSpacingPerItem = spacingPx;
                    // Splits spacingPx across the two columns. With spacingPx 36, spacingPerSide
                    // is 18, so column 0 gets left 0 and right 18, and column 1 gets left 18 and
                    // right 0. The gap between the columns is therefore 18 + 18 = 36.
                    int spacingPerSide = totalSpacingPerItem / columns;
                    int column = position % columns;
                    int leftSpacing = column * (totalSpacingPerItem - spacingPerSide);
                    int rightSpacing = spacingPerSide - leftSpacing;

                    // Each item gets the full spacing below it and none above it.
                    outRect.set(leftSpacing, 0, rightSpacing, totalSpacingPerItem);
                }
            };
        }

        binding.cardRecycler.addItemDecoration(spacingDecoration);
        // The span count of 2 must match columns in the decoration, which picks a side with
        // position % 2.
        binding.cardRecycler.setLayoutManager(new GridLayoutManager(activity, 2));
        binding.cardRecycler.setAdapter(cardAdapter);
        // 加载数据
        UserInfo userInfo = UserSession.getUser();
        binding.phoneText.setText(userInfo.getPhone());
        ImageLoader.load(binding.avatarView, userInfo.getImage(), activity);

        loadVipCenter();
    }

    public final void loadVipCenter() {
        // State 3 is shown while loading; success switches to state 0, and a failed response or
        // network error switches to state 1.
        binding.stateView.setViewState(3);
        ApiClient.requestVip(new ApiSubscriber<PrivilegeResponse>() {
            @Override
            public void onNext(PrivilegeResponse response) {
                if (response.isSuccess()) {
                    binding.stateView.setViewState(0);
                    vipCenterData = response;
                    // The card number and expiry text are refreshed only when member card info is
                    // present; otherwise they keep their earlier values.
                    if (vipCenterData.getData().getMemberCardInfo() != null) {
                        MemberCardInfo memberCardInfo = vipCenterData.getData().getMemberCardInfo();
                        binding.cardNumberText.setText("NO." + memberCardInfo.getCardNumber());
                        if (TextUtils.isEmpty(memberCardInfo.getExpireTime())) {
                            binding.expireText.setText("已过期");
                        } else {
                            binding.expireText.setText(memberCardInfo.getExpireTime() + "到期");
                        }
                        // With no expiry time the text is set but the view is then hidden, so the
                        // view shows only when a date exists.
                        binding.expireText.setVisibility(TextUtils.isEmpty(memberCardInfo.getExpireTime()) ? View.GONE : View.VISIBLE);

                    }

                    // Lists are cleared and refilled in place, because the adapters hold these
                    // same list objects.
                    privileges.clear();
                    privileges.addAll(vipCenterData.getData().getPrivilege());
                    privilegeAdapter.notifyDataSetChanged();
                    binding.descriptionText.setText(vipCenterData.getData().getDescription());
                    // Index 0 is selected and priced right after, only when the card list
                    // holds at least one card.
                    cards.clear();
                    cards.addAll(vipCenterData.getData().getCardList());
                    // Each reload resets the selection to the first card, whatever was chosen
                    // before.
                    selectedIndex = 0;
                    if (!cards.isEmpty()) {
                        cards.get(selectedIndex).setSelected(true);
                    }
                    cardAdapter.notifyDataSetChanged();
                    if (!cards.isEmpty()) {
                        binding.buyButton.setText(cards.get(selectedIndex).getVipPrice() + "元" + "购买");
                    }
                    // Builds the tip line. Its first five characters are bold, and its last eight,
                    // which lie at the end of the agreement name, are tinted and clickable. A tap
                    // opens the agreement URL in the web screen.
                    String text = "温馨提示：开通会员默认您已同意" + vipCenterData.getData().getAgreement();
                    SpannableString spannableString = new SpannableString(text);
                    StyleSpan boldSpan = new StyleSpan(Typeface.BOLD); // Create BOLD span
                    spannableString.setSpan(boldSpan, 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    spannableString.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            Intent intent = new Intent("com.alveren.sprout.WEB_VIEW");
                            intent.putExtra("url", vipCenterData.getData().getAgreementUrl());
                            intent.putExtra("title", "会员协议");
                            activity.startActivity(intent);
                        }

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            super.updateDrawState(ds);
                            // Removes the default link underline, so only the color marks the
                            // link.
                            ds.setUnderlineText(false);
                        }
                    }, text.length() - 8, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#B67400")), text.length() - 8, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    binding.agreementText.setText(spannableString);
                    // LinkMovementMethod is needed for the ClickableSpan to receive taps.
                    binding.agreementText.setMovementMethod(LinkMovementMethod.getInstance());
                } else {
                    binding.stateView.setViewState(1);
                    statusText.setText(response.getMessage());
                }
            }

            @Override
            public void onError(Throwable throwable) {
                binding.stateView.setViewState(1);
                statusText.setText(R.string.network_error);
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    public final void showExchangeDialog() {
        // Builds the dialog on first use and reuses it afterwards, so the same input field and its
        // text come back each time.
        if (exchangeDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.CustomDialog);

            // 加载布局
            VipExchangeDiaBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.vip_exchange_dia, null, false);
            dialogBinding.setOnClickListener(view -> onExchangeClick(dialogBinding, view));

            exchangeDialog = builder.create();
            exchangeDialog.show();
            Window window = exchangeDialog.getWindow();
            WindowManager.LayoutParams params = exchangeDialog.getWindow().getAttributes();
            Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
            // The window is stretched to the display's full width and height, and then given the
            // inflated layout as its content.
            params.width = defaultDisplay.getWidth();
            params.height = defaultDisplay.getHeight();
            window.setAttributes(params);
            window.setContentView(dialogBinding.getRoot());
            // Clears the flag that keeps the input method from appearing, so the keyboard can open
            // for the code field.
            exchangeDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        } else {
            exchangeDialog.show();
        }

    }



    /**
     * Requires cards to be non-empty with selectedIndex in range; on this path, confirmBuy's empty
     * check is the only guard. Sends the selected card id and the current payType, and on success
     * stores the order and calls fetchPayInfo.
     */
    public final void createCardOrder() {
        // 获取选择的卡片信息
        IntegralGoods selectedCard = cards.get(selectedIndex);

        Map<String, Object> params = new HashMap<>();
        params.put("cardVipId", selectedCard.getId());
        params.put("payType", payType);

        loadingDialog = new LoadingDialog();
        loadingDialog.show(activity);
        ApiClient.requestBuyVip(params, new ApiSubscriber<PayStatusResponse>() {
            @Override
            public void onNext(PayStatusResponse response) {
                loadingDialog.dismiss();
                if (response.isSuccess()) {
                    payOrder = response;
                    // 调用支付
                    fetchPayInfo();
                } else {
                    ToastUtils.showToast(activity, response.getMessage());
                }
            }

            @Override
            public void onError(Throwable throwable) {
                throwable.printStackTrace();
                loadingDialog.dismiss();
                ToastUtils.showToast(activity, R.string.network_error);
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    public final void showPayTypeDialog() {
        // Created once and reused. The sheet container's background is cleared so the layout's own
        // background shows through.
        if (payTypeDialog == null) {
            payTypeDialog = new BottomSheetDialog(activity);
            CheckPayTypeDiaBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.check_pay_type_dia, null, false);
            dialogBinding.setOnClickListener(view -> onPayTypeClick(dialogBinding, view));

            payTypeDialog.setContentView(dialogBinding.getRoot());
            Window window = payTypeDialog.getWindow();
            window.findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
        }
        payTypeDialog.show();
    }

    public final void confirmBuy() {
        // Does nothing until cards are loaded; otherwise it asks for confirmation before opening
        // the payment sheet.
        if (cards.isEmpty()) {
            return;
        }
        ConfirmDialog.showDialog(activity, "确定购买吗？", () -> showPayTypeDialog());
    }

    public final void fetchPayInfo() {
        Map<String, Object> params = new HashMap<>();
        // Sends the pay type returned in the order rather than the local payType field. It uses
        // its own payLoadingDialog, separate from loadingDialog.
        params.put("orderId", payOrder.getData().getOrderId());
        params.put("payType", payOrder.getData().getPayType());

        payLoadingDialog = new LoadingDialog();
        payLoadingDialog.show(activity);
        ApiClient.requestPay(params, new ApiSubscriber<PayParamsResponse>() {
            @Override
            public void onNext(PayParamsResponse response) {
                payLoadingDialog.dismiss();
                if (response.isSuccess()) {
                    payResult = response;
                    startPay();
                } else {
                    ToastUtils.showToast(activity, response.getMessage());
                }
            }

            @Override
            public void onError(Throwable throwable) {
                throwable.printStackTrace();
                payLoadingDialog.dismiss();
                ToastUtils.showToast(activity, R.string.network_error);
            }

            @Override
            public void onCompleted() {

            }
        });

    }

    public final void startPay() {
        // Picks the channel from the local payType. A value of 1 starts Alipay on a new thread,
        // and 2 sends a WeChat PayReq filled from payResult through wxApi. Any other value does
        // nothing.
        if (payType == 1) {
            //Alipay
            new Thread(this::startAlipay).start();
        } else if (payType == 2) {
            //WeChat Pay
            PayReq payReq = new PayReq();
            payReq.appId = payResult.getData().getAppid();
            payReq.partnerId = payResult.getData().getPartnerid();
            payReq.prepayId = payResult.getData().getPrepayid();
            payReq.packageValue = payResult.getData().getPackageStr();
            payReq.nonceStr = payResult.getData().getNoncestr();
            payReq.timeStamp = payResult.getData().getTimestamp();
            payReq.sign = payResult.getData().getSign();

            wxApi.sendReq(payReq);
        }
    }

    /**
     * Static and holding only a weak reference, so a pending message does not keep the presenter,
     * and through it the activity, reachable. Messages that arrive after the presenter is
     * collected are dropped.
     */
    public static class PayHandler extends Handler {
        public WeakReference<VipCenterPresenter> ownerRef;

        public PayHandler(VipCenterPresenter owner) {
            this.ownerRef = new WeakReference<>(owner);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            VipCenterPresenter owner = ownerRef.get();
            if (owner == null) {
                return;
            }
            // 800 reloads the screen and posts 835, and 801 shows a failure toast. Any other code
            // is ignored.
            switch (msg.what) {
                case 800:
                    owner.loadVipCenter();

                    EventMessage eventMessage2 = new EventMessage();
                    eventMessage2.code = 835;
                    EventBus.getDefault().post(eventMessage2);
                    break;
                case 801:
                    ToastUtils.showToast(owner.activity, "支付失败");
                    break;
            }
        }
    }
}
