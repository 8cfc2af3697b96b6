/*
 * Runs an order confirmation screen for one goods item. init stores the goods id, quantity and
 * spec link id; loadOrder then asks the server to price the order, and bindOrderData fills in
 * goods, address and totals from the reply. Changing the quantity, or picking an address through
 * onActivityResult with request code 101, reloads the order. Submitting runs a chain: submitOrder
 * creates the order, requestPayInfo fetches payment parameters for it, and startPay hands them to
 * Alipay on a worker thread or to the WeChat API. Alipay results return through PayHandler, WeChat
 * results through onPayEvent, and both success paths read the order id from payResult.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.alveren.sprout.R;
import com.alveren.sprout.databinding.ConfirmOrderBinding;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.api.ApiClient;
import transform.RoundedCornersTransform;
import app.response.Address;
import app.response.Goods;
import app.response.OrderConfirmResponse;
import app.response.PayParamsResponse;
import app.response.PayResultResponse;
import app.support.StatusBarHelper;

import rx.Subscriber;

import event.EventMessage;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import app.util.ToastUtils;

import dialog.LoadingDialog;

public class ConfirmOrderPresenter {

    public AppCompatActivity activity;
    public ConfirmOrderBinding binding;
    /**
     * Text view inside the multi-state view's state-1 layout; load failures write their message
     * here.
     */
    public TextView errorText;
    /**
     * Receives the Alipay result posted from the payment thread.
     */
    public PayHandler handler;
    /**
     * 商品id
     */
    public String goodsId;
    /**
     * Quantity sent with every pricing and submit request. The minus and plus buttons keep it
     * between 1 and the first goods item's stock.
     */
    public int number;
    public IWXAPI wxApi;
    /**
     * True until the first successful load. Only then does loadOrder show the loading state and
     * hide the bottom bar, so reloads after a quantity or address change keep the page visible.
     */
    public boolean firstLoad = true;
    public OrderConfirmResponse orderData;
    /**
     * Set by the address picker result or by the address the server returns. submitOrder refuses
     * to run while it is empty.
     */
    public String addressId;

    /**
     * 规格链接id
     */
    public String goodsNormLinkId;

    /**
     * 1 selects Alipay and 2 WeChat, both in updatePayTypeView and in startPay; it starts at 1 and
     * is sent with the submit request.
     */
    public int payType = 1;

    public LoadingDialog submitDialog;

    /**
     * Order created by submit. requestPayInfo and both payment success paths read its id.
     */
    public PayResultResponse payResult;

    public LoadingDialog payDialog;

    /**
     * Payment parameters for the chosen SDK, read by startPay and payWithAlipay.
     */
    public PayParamsResponse payInfo;

    public ConfirmOrderPresenter(AppCompatActivity activity, ConfirmOrderBinding binding){
        this.activity = activity;
        this.binding = binding;
    }
    public void init(String goodsId, int number, String goodsNormLinkId){
        this.goodsId = goodsId;
        this.number = number;
        this.goodsNormLinkId = goodsNormLinkId;

        int height = StatusBarHelper.getStatusBarHeight();
        ViewGroup.LayoutParams params = binding.statusView.getLayoutParams();
        params.height = height;
        binding.statusView.setLayoutParams(params);

        // Handler created with the no-argument constructor, so it delivers on the looper of the
        // thread that calls init. It is created before any payment can start.
        handler = new PayHandler(this);

        binding.setOnClickListener(view -> onClick(view));

        // State 1 is the view that loadOrder's failure branches switch to; its text child shows
        // the error message.
        errorText = (TextView) binding.multiStateView.getView(1)
                .findViewById(R.id.text);

        wxApi = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID", false);

        loadOrder();
    }

    private void onClick(View view){
        switch (view.getId()) {
            // 返回按钮
            case R.id.btn_back:
                activity.finish();
                activity.overridePendingTransition(R.anim.no_anim, R.anim.anim_exit);
                break;
            // 修改收货地址
            case R.id.btn_edit_address:
            case R.id.layout_no_address:
                Intent addressIntent = new Intent("com.alveren.sprout.ADDRESS_LIST");
                addressIntent.putExtra("choose", true);
                // Opens the address list in choose mode. The result comes back to onActivityResult
                // under request code 101.
                activity.startActivityForResult(addressIntent, 101);
                activity.overridePendingTransition(R.anim.anim_enter, R.anim.no_anim);
                break;
            // 支付宝
            case R.id.layout_alipay:
                payType = 1;
                updatePayTypeView();
                break;
            // 微信
            case R.id.layout_wechat:
                payType = 2;
                updatePayTypeView();
                break;
            // 提交订单
            case R.id.btn_confirm:
                submitOrder();
                break;
            // 减
            case R.id.btn_minus:
                // Quantity cannot drop below 1. Each change reloads the order so the server
                // re-prices it.
                if(number > 1){
                    number--;
                    binding.goodsNumberText.setText(String.valueOf(number));
                    loadOrder();
                }

                break;
            // 加
            case R.id.btn_plus:
                // Plus is capped by the stock of the first goods item in the last loaded order, so
                // orderData must already be loaded when this is tapped.
                if(number < orderData.getData().getGoodsData().get(0).getStock()){
                    number++;
                    binding.goodsNumberText.setText(String.valueOf(number));
                    loadOrder();
                }
                break;
        }
    }

    public final void updatePayTypeView(){
        if(payType == 1){
            binding.alipayFlagView.setVisibility(View.VISIBLE);
            binding.wxPayFlagView.setVisibility(View.GONE);
        }else if(payType == 2){
            binding.wxPayFlagView.setVisibility(View.VISIBLE);
            binding.alipayFlagView.setVisibility(View.GONE);
        }
    }

    public final void loadOrder(){
        Map<String, Object> params = new HashMap<>();

        // The loading state is shown only before the first success; later reloads update the page
        // in place.
        if(firstLoad){
            // 加载中
            binding.multiStateView.setViewState(3);
            binding.goodsBottomView.setVisibility(View.GONE);
        }

        Map<String, Object> goodsMap = new HashMap<>();
        goodsMap.put("goodsId", goodsId);
        goodsMap.put("number", number);
        // The spec link id and the address id are only sent when non-empty; the goods fields are
        // nested under goodsData.
        if(!TextUtils.isEmpty(goodsNormLinkId)){
            goodsMap.put("goodsNormLinkId", goodsNormLinkId);
        }
        params.put("goodsData", goodsMap);

        if(!TextUtils.isEmpty(addressId)){
            params.put("addressId", addressId);
        }

        ApiClient.requestOrders(params, new Subscriber<OrderConfirmResponse>() {
            @Override
            public void onNext(OrderConfirmResponse response) {
                if(response.isSuccess()){
                    // firstLoad is cleared only on success, so a retry after a failure shows the
                    // loading state again.
                    firstLoad = false;
                    orderData = response;

                    /// 显示页面
                    binding.multiStateView.setViewState(0);
                    binding.goodsBottomView.setVisibility(View.VISIBLE);

                    orderData = response;
                    bindOrderData();
                }else{
                    // 加载失败
                    binding.multiStateView.setViewState(1);
                    // The server message is shown in the error state, and the bottom bar is hidden
                    // so there is no submit button without order data.
                    errorText.setText(response.getMessage());
                    binding.goodsBottomView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // A network error switches the state and text but leaves the bottom bar's
                // visibility as it was.
                binding.multiStateView.setViewState(1);
                errorText.setText(R.string.network_error);
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    public final void bindOrderData(){
        /// 商品
        if(!orderData.getData().getGoodsData().isEmpty()){
            // Only the first goods item is displayed; its price is the vip price when vipStatus is
            // 10, otherwise the normal price.
            Goods goodsInfo = orderData.getData().getGoodsData().get(0);
            binding.goodsName.setText(goodsInfo.getName());
            Glide.with(activity).load(goodsInfo.getRecImage())
                    .placeholder(R.mipmap.image_placeholder)
                    .transform(new RoundedCornersTransform(12))
                    .into(binding.goodsImage);

            String price;
            // vip价格
            if(goodsInfo.getVipStatus() == 10){
                price = goodsInfo.getVipPrice();
            }else{
                // 普通会员价格
                price = goodsInfo.getPrice();
            }
            binding.goodsPriceText.setText(activity.getString(R.string.price_unit, price));
        }

        /// 收货地址
        if(orderData.getData().getAddressData() != null &&
                !TextUtils.isEmpty(orderData.getData().getAddressData().getAddressId())){
            // The address card is shown only for an address with a non-empty id. That id becomes
            // addressId, so submit can use the server's address without a manual pick.
            binding.addressLayout.setVisibility(View.VISIBLE);
            binding.addAddressLayout.setVisibility(View.GONE);

            Address address = orderData.getData().getAddressData();
            binding.provinceCityArea.setText(address.getProvince() + address.getCity() + address.getArea());
            binding.addressDetailText.setText(address.getAddress());
            binding.namePhoneText.setText(address.getName() + "    " + address.getPhone());
            addressId = address.getAddressId();
        }else{
            binding.addressLayout.setVisibility(View.GONE);
            binding.addAddressLayout.setVisibility(View.VISIBLE);
        }

        /// 费用信息
        binding.goodsNumberText.setText(String.valueOf(orderData.getData().getNumber()));

        BigDecimal freightPrice;
        // An empty freight string counts as zero. The fee row is hidden unless freight is above
        // zero, and it shows the raw string.
        if(TextUtils.isEmpty(orderData.getData().getFreightPrice())){
            freightPrice = BigDecimal.ZERO;
        }else{
            freightPrice = new BigDecimal(orderData.getData().getFreightPrice());
        }

        if(freightPrice.compareTo(BigDecimal.ZERO) > 0){
            binding.expressFeeView.setVisibility(View.VISIBLE);
            binding.expressPrice.setText("\uffe5" + orderData.getData().getFreightPrice());
        }else{
            binding.expressFeeView.setVisibility(View.GONE);
        }

        // Goods total: for each goods item, the order-level number times its vip or normal price,
        // chosen by the same vipStatus 10 rule. Example: number 2, price "19.90" and freight "5"
        // give 39.80 + 5 = 44.80.
        BigDecimal goodsPrice = BigDecimal.ZERO;
        if(orderData.getData().getGoodsData() != null &&
                !orderData.getData().getGoodsData().isEmpty()){
            for (int i = 0; i < orderData.getData().getGoodsData().size(); i++) {
                Goods good = orderData.getData().getGoodsData().get(i);
                BigDecimal number = new BigDecimal(orderData.getData().getNumber());
                BigDecimal price = new BigDecimal(good.getVipStatus() == 10 ? good.getVipPrice(): good.getPrice());
                goodsPrice = goodsPrice.add(number.multiply(price));
            }
        }

        BigDecimal moneyPrice = freightPrice.add(goodsPrice);
        // Scale 2 with ROUND_DOWN truncates, e.g. 44.805 becomes 44.80.
        binding.orderPayPrice.setText("\uffe5" + moneyPrice.setScale(2, BigDecimal.ROUND_DOWN).toString());
    }

    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data){
        // Only a RESULT_OK return from the address picker updates addressId and reloads; other
        // results are ignored.
        if(resultCode == Activity.RESULT_OK && requestCode == 101){
            addressId = data.getStringExtra("addressId");
            loadOrder();
        }
    }

    public final void submitOrder(){
        // An address is required before anything is sent.
        if(TextUtils.isEmpty(addressId)){
            ToastUtils.showToast(activity, "请选择地址");
            return;
        }

        Map<String, Object> params = new HashMap<>();
        /// 商品信息
        Map<String, Object> goodsMap = new HashMap<>();
        goodsMap.put("goodsId", goodsId);
        goodsMap.put("number", number);
        if(!TextUtils.isEmpty(goodsNormLinkId)){
            goodsMap.put("goodsNormLinkId", goodsNormLinkId);
        }
        params.put("goodsData", goodsMap);
        if(!TextUtils.isEmpty(addressId)){
            params.put("addressId", addressId);
        }
        // integralPrice is always sent as "0", along with the currently selected payType.
        params.put("integralPrice", "0");
        params.put("payType", payType);

        submitDialog = new LoadingDialog();
        submitDialog.show(activity);
        // On success the created order is stored and requestPayInfo is chained; otherwise the
        // server message or network error is toasted. The loading dialog closes in both callbacks.
        ApiClient.requestOrderConfirm(params, new Subscriber<PayResultResponse>() {
            @Override
            public void onNext(PayResultResponse result) {
                submitDialog.dismiss();
                if(result.isSuccess()){
                    payResult = result;
                    requestPayInfo();
                }else{
                    ToastUtils.showToast(activity, result.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                submitDialog.dismiss();
                ToastUtils.showToast(activity, R.string.network_error);
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    /**
     * 请求支付参数
     */
    public final void requestPayInfo(){
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", payResult.getData().getOrderId());
        // payType here comes from the created order, while startPay still branches on the local
        // payType field.
        params.put("payType", payResult.getData().getPayType());

        payDialog = new LoadingDialog();
        payDialog.show(activity);
        ApiClient.requestPay(params, new Subscriber<PayParamsResponse>() {
            @Override
            public void onNext(PayParamsResponse result) {
                payDialog.dismiss();
                if(result.isSuccess()){
                    payInfo = result;
                    startPay();
                }else{
                    ToastUtils.showToast(activity, result.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                payDialog.dismiss();
                ToastUtils.showToast(activity, R.string.network_error);
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    /**
     * 开始支付
     */
    public final void startPay(){
        // 支付宝支付
        if(payType == 1){
            // payV2 runs on a new thread, and its outcome is posted back through handler rather
            // than touching views here.
            new Thread(() -> payWithAlipay()).start();
        }
        // 微信支付
        else if(payType == 2){
            // The WeChat request is filled field by field from payInfo. Its outcome arrives later
            // through onPayEvent, not through handler.
            PayReq req = new PayReq();
            req.appId = payInfo.getData().getAppid();
            req.partnerId = payInfo.getData().getPartnerid();
            req.prepayId = payInfo.getData().getPrepayid();
            req.packageValue = payInfo.getData().getPackageStr();
            req.nonceStr = payInfo.getData().getNoncestr();
            req.timeStamp = payInfo.getData().getTimestamp();
            req.sign = payInfo.getData().getSign();
            wxApi.sendReq(req);
        }
    }

    /**
     * 调起支付宝支付
     */
    private void payWithAlipay(){
        // 构造PayTask 对象
        PayTask aliPay = new PayTask(activity);
        // 调用支付接口，获取支付结果
        Map<String, String> result = aliPay.payV2(payInfo.getData().getAlipayStr(), true);
        // A resultStatus of "9000" maps to 800, anything else to 801. The msg text is attached but
        // handleMessage does not read it.
        Message msg = new Message();
        if("9000".equals(result.get("resultStatus"))){
            // 支付成功
            msg.what = 800;
        }else{
            msg.what = 801;
        }
        msg.obj = result.get("msg");
        handler.sendMessage(msg);
    }

    /**
     * 833 shows success, opens the pay-success screen with the order id and finishes this one; 834
     * toasts a failure; other codes are ignored.
     */
    public void onPayEvent(EventMessage message){
        switch (message.code) {
            // 支付成功
            case 833:
                ToastUtils.showToast(activity, "支付成功");
                Intent intent = new Intent("com.alveren.sprout.PAY_SUCCESS");
                intent.putExtra("orderId", payResult.getData().getOrderId());
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.anim_enter, R.anim.no_anim);
                activity.finish();
                break;
            // 支付失败
            case 834:
                ToastUtils.showToast(activity, "支付失败");
                break;
        }
    }

    /**
     * Static, with a weak reference, so a queued message does not keep the presenter alive. If the
     * presenter is gone the message is dropped. 800 follows the same success path as 833 in
     * onPayEvent.
     */
    public static class PayHandler extends Handler{

        public WeakReference<ConfirmOrderPresenter> activityRef;

        public PayHandler(ConfirmOrderPresenter presenter){
            this.activityRef = new WeakReference<>(presenter);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            ConfirmOrderPresenter presenter = activityRef.get();
            if(presenter == null){
                return;
            }

            switch (msg.what){
                // 支付宝支付成功
                case 800:
                    ToastUtils.showToast(presenter.activity, "支付成功");
                    Intent intent = new Intent("com.alveren.sprout.PAY_SUCCESS");
                    intent.putExtra("orderId", presenter.payResult.getData().getOrderId());
                    presenter.activity.startActivity(intent);
                    presenter.activity.overridePendingTransition(R.anim.anim_enter, R.anim.no_anim);
                    presenter.activity.finish();
                    break;
                // 支付宝支付失败
                case 801:
                    ToastUtils.showToast(presenter.activity, "支付失败");
                    break;
            }
        }
    }

}
