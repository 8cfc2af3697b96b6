/*
 * Loads one order's detail and turns its status into a screen: the state image and text, which
 * action buttons show, the address, the first goods item and the price rows. init creates the pay
 * handler and the WeChat API, then fetches the detail. Cancel, delete and confirm-receipt each run
 * after a ConfirmDialog, show their own loading dialog and reload the detail on success. Payment
 * goes through a bottom-sheet picker that sets payType, then a server call whose parameters are
 * stored in payResult, then either the Alipay SDK on a worker thread or a WeChat request. Alipay
 * outcomes return through PayHandler, and onPayEvent handles event codes 833 and 834.
 */
package app.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.alveren.sprout.R;
import com.alveren.sprout.databinding.CheckPayTypeDiaBinding;
import com.alveren.sprout.databinding.MallOrderDetailBinding;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.api.ApiClient;
import base.BaseResponse;
import transform.RoundedCornersTransform;
import event.EventMessage;
import app.net.ApiSubscriber;
import app.response.Address;
import app.response.OrderDetailResponse;
import app.response.OrderGoods;
import app.response.OrderInfo;
import app.response.PayParamsResponse;
import app.support.ConfirmDialog;
import app.support.StatusBarHelper;
import app.util.ToastUtils;
import dialog.LoadingDialog;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class OrderDetailPresenter {
    public AppCompatActivity activity;
    public MallOrderDetailBinding binding;

    /**
     * Set in init; sent with every request and passed to each screen this presenter opens.
     */
    public String orderId;

    public IWXAPI wxApi;

    /**
     * Holds the last loadOrderDetail response even when it was not successful. The refund and copy
     * click handlers read its first goods entry and serial number, so they need a successful load
     * first.
     */
    public OrderDetailResponse orderDetail;
    public TextView errorText;

    /**
     * Each action creates a new LoadingDialog per call and keeps it in its own field, so its
     * callback dismisses the dialog it showed.
     */
    public LoadingDialog cancelLoading;//取消订单
    public LoadingDialog receiveLoading;//确认收货
    public LoadingDialog deleteLoading;//删除订单
    public LoadingDialog payLoading;//请求支付参数

    /*
        支付方式：
         1  支付宝
         2 微信
     */
    public BottomSheetDialog payTypeDialog;
    /**
     * Starts at 1. Only onPayTypeClick changes it. It is sent as payType in the pay request and
     * chooses the SDK in startPay. Because the picker dialog is reused, the choice persists
     * between openings.
     */
    public int payType = 1;
    /**
     * Set only when the pay request succeeds; both startAliPay and startWxPay read their
     * parameters from it.
     */
    public PayParamsResponse payResult;
    public PayHandler payHandler;

    public OrderDetailPresenter(AppCompatActivity a, MallOrderDetailBinding b) {
        activity = a;
        binding = b;
    }

    public void init(String orderId) {
        // Created first so that Alipay results posted from the worker thread have a receiver.
        // Handler's no-argument constructor binds it to the looper of the thread that calls init.
        payHandler = new PayHandler(this);
        //填写微信注册Id
        wxApi = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID", false);
        this.orderId = orderId;
        int statusBarHeight = StatusBarHelper.getStatusBarHeight();
        ViewGroup.LayoutParams lp = binding.statusBarView.getLayoutParams();
        lp.height = statusBarHeight;
        binding.statusBarView.setLayoutParams(lp);

        // View 1 of the state layout carries the retry text that error messages are written into.
        errorText = binding.stateLayout.getView(1).findViewById(R.id.retry_text);
        binding.setOnClickListener(v -> handleClick(v));
        // State 3 is only set here, before the first detail request; later reloads switch straight
        // to state 0 or 1.
        binding.stateLayout.setViewState(3);

        loadOrderDetail();
    }

    private void handleClick(View v) {
        switch (v.getId()) {
            case R.id.back_view:
                activity.finish();
                activity.overridePendingTransition(R.anim.anim_from_left, R.anim.anim_to_right);
                break;
            case R.id.express_text:
                // Other screens are opened through implicit action strings, and each intent
                // carries orderId.
                Intent expressIt = new Intent("com.alveren.sprout.ORDER_EXPRESS");
                expressIt.putExtra("orderId", orderId);
                activity.startActivity(expressIt);
                activity.overridePendingTransition(R.anim.anim_from_right , R.anim.anim_from_left);
                break;
            case R.id.cancel_text:
                // Cancel, delete and receipt go through ConfirmDialog first, whose callbacks
                // forward to cancelOrder, deleteOrder and confirmReceipt.
                ConfirmDialog.showDialog(activity, "确定取消当前订单吗？", ()-> onCancelConfirmed());
                break;
            case R.id.pay_text:
                showPayTypeDialog();
                break;
            case R.id.delete_text:
                ConfirmDialog.showDialog(activity, "确定删除当前订单吗？", ()-> onDeleteConfirmed());
                break;
            case R.id.receive_text:
                ConfirmDialog.showDialog(activity, "确认宝贝已经收到了么？", ()-> onReceiveConfirmed());
                break;
            case R.id.apply_refund_btn:
                Intent applyRefundIt = new Intent("com.alveren.sprout.APPLY_REFUND");
                applyRefundIt.putExtra("orderId", orderId);
                // Uses the first goods entry's id, which needs a loaded orderDetail with a
                // non-empty goods list.
                applyRefundIt.putExtra("orderGoodsId", orderDetail.getData().getOrderInfo().getGoodsList().get(0).getId());
                activity.startActivity(applyRefundIt);
                activity.overridePendingTransition(R.anim.anim_from_right, R.anim.anim_from_left);
                break;
            case R.id.copy_view:
                // Puts the order serial number on the clipboard as plain text.
                ClipboardManager cm = (ClipboardManager)activity.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData cd = ClipData.newPlainText("Label", orderDetail.getData().getOrderInfo().getSerialNumber());
                cm.setPrimaryClip(cd);
                ToastUtils.showText(activity, "复制成功");
                break;
            case R.id.refund_status_view:
                Intent refundIt = new Intent("com.alveren.sprout.REFUND_DETAIL");
                refundIt.putExtra("orderId", orderId);
                refundIt.putExtra("orderGoodsId", orderDetail.getData().getOrderInfo().getGoodsList().get(0).getId());
                // The refund detail screen also gets the refund id taken from the loaded order
                // info.
                refundIt.putExtra("refundId", orderDetail.getData().getOrderInfo().getRefundId());
                activity.startActivity(refundIt);
                activity.overridePendingTransition(R.anim.anim_from_right , R.anim.anim_from_left);
                break;
        }
    }

    private void onCancelConfirmed() {
        cancelOrder();
    }

    private void onDeleteConfirmed() {
        deleteOrder();
    }

    private void onReceiveConfirmed() {
        confirmReceipt();
    }

    /**
     * Reused after every successful cancel, delete, receipt or payment to redraw the screen from
     * fresh data.
     */
    public final void loadOrderDetail() {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("orderId", orderId);
        ApiClient.requestOrderDetail(paramMap, new ApiSubscriber<OrderDetailResponse>() {
            @Override
            public void onNext(OrderDetailResponse response) {
                // The response is stored before checking success, so orderDetail is replaced by a
                // failed reply too.
                orderDetail = response;
                if (orderDetail.isSuccess()) {
                    binding.stateLayout.setViewState(0);
                    renderOrder();
                } else {
                    binding.stateLayout.setViewState(1);
                    errorText.setText(response.getMessage());
                }
            }

            @Override
            public void onError(Throwable t) {
                binding.stateLayout.setViewState(1);
                errorText.setText(R.string.error_msg);
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    public final void cancelOrder() {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("orderId", orderId);
        cancelLoading = new LoadingDialog();
        cancelLoading.show(activity);
        ApiClient.requestCancelOrder(paramMap, new ApiSubscriber<BaseResponse>() {
            @Override
            public void onNext(BaseResponse response) {
                // The dialog is dismissed and the server message is shown whether or not the call
                // succeeded; only success triggers a reload.
                cancelLoading.dismiss();
                ToastUtils.showText(activity, response.getMessage());
                if (response.isSuccess()) {
                    loadOrderDetail();
                }
            }

            @Override
            public void onError(Throwable t) {
                t.printStackTrace();
                cancelLoading.dismiss();
                ToastUtils.showTextRes(activity, R.string.error_msg);
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    /**
     * payV2 runs on a new thread, and its result is handed back as a Message for payHandler to
     * process on its own looper instead of touching views from this thread. A resultStatus of
     * "9000" becomes what 800 and anything else becomes 801, with the SDK's msg text as obj.
     */
    private void startAliPay() {
        Thread thread = new Thread(()->{
            PayTask p = new PayTask(activity);
            Map<String, String> result = p.payV2(payResult.getData().getAlipayStr(), true);
            Message msg = new Message();
            if ("9000".equals(result.get("resultStatus"))) {
                msg.what = 800;
            } else {
                msg.what = 801;
            }
            msg.obj = result.get("msg");
            payHandler.sendMessage(msg);
        });
        thread.start();
    }

    /**
     * Copies each field of the server's pay parameters into a PayReq and passes it to the WeChat
     * API; no result is read here.
     */
    private void startWxPay() {

        PayReq request = new PayReq();
        request.appId = payResult.getData().getAppid();
        request.partnerId = payResult.getData().getPartnerid();
        request.prepayId = payResult.getData().getPrepayid();
        request.packageValue = payResult.getData().getPackageStr();
        request.nonceStr = payResult.getData().getNoncestr();
        request.timeStamp = payResult.getData().getTimestamp();
        request.sign = payResult.getData().getSign();
        wxApi.sendReq(request);
    }

    /**
     * Any payType other than 1 or 2 does nothing.
     */
    public final void startPay() {
        if (payType == 1) {//支付宝
            startAliPay();
        } else if (payType == 2) {//微信
            startWxPay();
        }
    }

    /**
     * The binding parameter is the dialog's own binding and shadows the field. iconView and
     * checkIcon are switched opposite each other to mark the chosen method, and go_pay_button
     * dismisses the sheet before asking for pay parameters.
     */
    private void onPayTypeClick(CheckPayTypeDiaBinding binding, View v) {
        switch (v.getId()) {
            case R.id.alipay_pay:
                payType = 1;
                binding.iconView.setVisibility(View.VISIBLE);
                binding.checkIcon.setVisibility(View.GONE);
                break;
            case R.id.wx_pay:
                payType = 2;
                binding.checkIcon.setVisibility(View.VISIBLE);
                binding.iconView.setVisibility(View.GONE);
                break;
            case R.id.go_pay_button:
                payTypeDialog.dismiss();
                requestPayment();
                break;
        }
    }

    /**
     * Sends orderId and the current payType. On success the response is stored in payResult before
     * startPay runs, because both SDK paths read from it.
     */
    public final void requestPayment() {
        Map<String, Object> paramMap = new HashMap<>();
        //订单id
        paramMap.put("orderId", orderId);
        paramMap.put("payType", payType);
        payLoading = new LoadingDialog();
        payLoading.show(activity);
        ApiClient.requestPay(paramMap, new ApiSubscriber<PayParamsResponse>() {
            @Override
            public void onNext(PayParamsResponse response) {
                payLoading.dismiss();
                if (response.isSuccess()) {
                    payResult = response;
                    startPay();
                } else {
                    ToastUtils.showText(activity, response.getMessage());
                }
            }

            @Override
            public void onError(Throwable t) {
                payLoading.dismiss();
                ToastUtils.showTextRes(activity, R.string.error_msg);
            }

            @Override
            public void onCompleted() {

            }
        });
    }


    /**
     * Same pattern as cancelOrder: its own loading dialog, a toast of the server message, and a
     * reload of the detail on success.
     */
    public final void confirmReceipt() {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("orderId", orderId);
        receiveLoading = new LoadingDialog();
        receiveLoading.show(activity);
        ApiClient.requestConfirmReceipt(paramMap, new ApiSubscriber<BaseResponse>() {
            @Override
            public void onNext(BaseResponse response) {
                receiveLoading.dismiss();
                ToastUtils.showText(activity, response.getMessage());
                if (response.isSuccess()) {
                    loadOrderDetail();
                }
            }

            @Override
            public void onError(Throwable t) {
                t.printStackTrace();
                receiveLoading.dismiss();
                ToastUtils.showTextRes(activity, R.string.error_msg);
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    /**
     * Same pattern as cancelOrder, with a reload of the detail on success.
     */
    public final void deleteOrder() {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("orderId", orderId);
        deleteLoading = new LoadingDialog();
        deleteLoading.show(activity);
        ApiClient.requestDeleteOrder(paramMap, new ApiSubscriber<BaseResponse>() {
            @Override
            public void onNext(BaseResponse response) {
                deleteLoading.dismiss();
                ToastUtils.showText(activity, response.getMessage());
                if (response.isSuccess()) {
                    loadOrderDetail();
                }
            }

            @Override
            public void onError(Throwable t) {
                t.printStackTrace();
                deleteLoading.dismiss();
                ToastUtils.showTextRes(activity, R.string.error_msg);
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    /**
     * Builds the sheet once and reuses it afterwards. The material library's design_bottom_sheet
     * container gets a transparent background so the inflated layout's own background shows.
     */
    public final void showPayTypeDialog() {
        if (payTypeDialog == null) {
            payTypeDialog = new BottomSheetDialog(activity);
            CheckPayTypeDiaBinding sub = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.check_pay_type_dia, null, false);
            sub.setOnClickListener(v-> onPayTypeClick(sub, v));
            payTypeDialog.setContentView(sub.getRoot());
            View root = payTypeDialog.getWindow().findViewById(R.id.design_bottom_sheet);
            root.setBackgroundResource(android.R.color.transparent);
        }
        payTypeDialog.show();
    }

    /**
     * Reads orderDetail without a null check, so it must follow a successful loadOrderDetail.
     */
    public final void renderOrder() {
        OrderInfo orderInfo = orderDetail.getData().getOrderInfo();
        int status = orderInfo.getStatus();
        // Any non-empty refundStatus overrides the status-based image and text and shows the
        // refund status text instead.
        boolean isApplyRefund = !TextUtils.isEmpty(orderInfo.getRefundStatus());
        boolean showCancelOrder;//取消订单按钮
        boolean showPayBtn;//支付按钮
        boolean showExpress;//物流
        boolean showDeleteBtn;//删除订单
        boolean showReceiptBtn;//收货按钮
        boolean showRefundBtn;//退款、售后按钮

        Bitmap bgBitmap;
        // The default text remains for statuses 0, 10 and 20 and for any unlisted status. Example:
        // status 20 takes the draw_back image and keeps this text.
        String orderStateText = "交易关闭";
        if (isApplyRefund) {
            bgBitmap = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.bg_order_state_draw_back);
            orderStateText = orderInfo.getRefundStatusText();
        } else {
            switch (status) {
                case 0://交易关闭
                case 10://交易关闭
                case 20://交易关闭
                    bgBitmap = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.bg_order_state_draw_back);
                    break;
                case 100://待支付
                case 110://待支付
                    bgBitmap = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.bg_order_state_pay);
                    orderStateText = "待支付";
                    break;
                case 300://待发货
                    bgBitmap = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.bg_order_state_pay);
                    orderStateText = "等待卖家发货";
                    break;
                case 400://运输中
                    bgBitmap = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.bg_order_state_delivery);
                    orderStateText = "运输中，等待买家收货...";
                    break;
                case 500:
                case 700://交易成功
                    bgBitmap = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.bg_order_state_receipt);
                    orderStateText = "交易成功";
                    break;
                default:
                    bgBitmap = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.bg_order_state_draw_back);
                    break;
            }
        }

        // The button flags depend only on status, even during a refund. Example: status 400 shows
        // logistics, confirm and refund; status 200 shows only cancel and falls to the default
        // image and text in the switch above.
        showCancelOrder = status == 100 || status == 110 || status == 200;
        showPayBtn = status == 100 || status == 110;
        showExpress = status == 400;
        showReceiptBtn = status == 400;
        showDeleteBtn = status == 0 || status == 10 || status == 20 || status == 500 || status == 700;
        showRefundBtn = status == 300 || status == 400 || status == 500;
        boolean canSubmit = showCancelOrder || showPayBtn || showExpress || showReceiptBtn || showDeleteBtn || showRefundBtn;

        binding.cancelButton.setVisibility(showCancelOrder ? View.VISIBLE : View.GONE);
        binding.reviewButton.setVisibility(showPayBtn ? View.VISIBLE : View.GONE);
        binding.logisticsButton.setVisibility(showExpress ? View.VISIBLE : View.GONE);
        binding.confirmButton.setVisibility(showReceiptBtn ? View.VISIBLE : View.GONE);
        binding.deleteButton.setVisibility(showDeleteBtn ? View.VISIBLE : View.GONE);
        binding.refundButton.setVisibility(showRefundBtn ? View.VISIBLE : View.GONE);
        binding.bottomLayout.setVisibility(canSubmit ? View.VISIBLE : View.GONE);

        binding.orderStateImage.setImageBitmap(bgBitmap);
        binding.orderStateText.setText(orderStateText);

        // The address block is optional; a null address hides it.
        if (orderDetail.getData().getAddressInfo() != null) {
            binding.addressLayout.setVisibility(View.VISIBLE);
            Address address = orderDetail.getData().getAddressInfo();
            // Province, city and area are joined with no separator.
            binding.areaText.setText(address.getProvince() + address.getCity() + address.getArea());
            binding.addressText.setText(address.getAddress());
            binding.contactText.setText(address.getName() + "    " + address.getPhone());
        } else {
            binding.addressLayout.setVisibility(View.GONE);
        }

        // Only the first goods entry is shown, and a null entry hides the goods block.
        if (!orderDetail.getData().getOrderInfo().getGoodsList().isEmpty()) {
            OrderGoods goods = orderDetail.getData().getOrderInfo().getGoodsList().get(0);
            if (goods != null) {
                binding.goodsLayout.setVisibility(View.VISIBLE);
                Glide.with(activity)
                        .load(goods.getImage())
                        .placeholder(R.mipmap.image_placeholder)
                        .transform(new RoundedCornersTransform(12))
                        .into(binding.goodsImage);
                binding.goodsNameText.setText(goods.getName());

                binding.statusText.setText(orderDetail.getData().getOrderInfo().getStatusText());
                binding.serialNumberText.setText(orderDetail.getData().getOrderInfo().getSerialNumber());
                // Builds the count label from the order number. Example: number 3 gives "共3件,".
                binding.goodsNumberText.setText("共" + orderDetail.getData().getOrderInfo().getNumber() + "件,");
                binding.goodsPriceText.setText("￥" + orderDetail.getData().getOrderInfo().getOrderActualPrice());
            } else {
                binding.goodsLayout.setVisibility(View.GONE);
            }
        }

        // Each price is shown as returned, prefixed with the yuan sign by string concatenation.
        binding.orderPriceText.setText("￥" + orderDetail.getData().getOrderInfo().getOrderPrice());
        binding.actualPriceText.setText("￥" + orderDetail.getData().getOrderInfo().getOrderActualPrice());
        binding.freightPriceText.setText("￥" + orderDetail.getData().getOrderInfo().getFreightPrice());
        binding.totalPriceText.setText("￥" + orderDetail.getData().getOrderInfo().getOrderPrice());
        binding.couponPriceText.setText("￥" + orderDetail.getData().getOrderInfo().getCouponPrice());
        binding.vipPriceText.setText("￥" + orderDetail.getData().getOrderInfo().getVipPrice());
        binding.createTimeText.setText(orderDetail.getData().getOrderInfo().getCreateTime());
        binding.paymentTimeText.setText(orderDetail.getData().getOrderInfo().getPaymentTime());

        // The refund status makes the final choice for the bottom bar: an empty status hides the
        // refund status view and shows the bar, and a non-empty one does the opposite.
        if (TextUtils.isEmpty(orderInfo.getRefundStatus())) {
            binding.refundStatusView.setVisibility(View.GONE);
            binding.bottomLayout.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(orderInfo.getRefundStatus())) {
            binding.refundStatusView.setVisibility(View.VISIBLE);
            binding.bottomLayout.setVisibility(View.GONE);
        } else {
            binding.refundStatusView.setVisibility(View.GONE);
            binding.bottomLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Code 833 shows a success toast and reloads the detail, code 834 shows a failure toast, and
     * any other code is ignored.
     */
    public void onPayEvent(EventMessage ev) {
        switch (ev.code) {
            case 833://支付成功
                ToastUtils.showText(activity, "支付成功");
                loadOrderDetail();
                break;
            case 834://支付失败
                ToastUtils.showText(activity, "支付失败");
                break;
        }
    }

    /**
     * Holds the presenter only through a WeakReference, so a queued message does not keep it
     * reachable. Once the presenter is collected, incoming messages are dropped.
     */
    public static class PayHandler extends Handler {
        public WeakReference<OrderDetailPresenter> presenter;

        public PayHandler(OrderDetailPresenter p) {
            presenter = new WeakReference<>(p);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            OrderDetailPresenter p = presenter.get();
            if (p == null) {
                return;
            }
            // 800 shows the success toast and reloads the detail, and 801 shows a fixed failure
            // toast. The SDK message in msg.obj is not used.
            switch (msg.what) {
                case 800://支付成功
                    ToastUtils.showText(p.activity, "支付成功");
                    p.loadOrderDetail();
                    break;
                case 801://支付失败
                    ToastUtils.showText(p.activity, "支付失败");
                    break;
            }
        }
    }

}
