/*
 * Runs a paged order list together with its row actions and two payment paths. initView must run
 * first, because it creates the pay handler, the WeChat API object, the shared orders list, the
 * adapter and the listeners. Row actions either confirm and then call cancelOrder, confirmReceipt
 * or deleteOrder by position, or store an order id and open the pay-type sheet. The sheet sets
 * payType, createPayOrder loads the parameters into payInfo, and startPayment hands them to the
 * Alipay or WeChat SDK. A success result reloads page 1.
 */
package app.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alipay.sdk.app.PayTask;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.alveren.sprout.R;
import com.alveren.sprout.adapter.StoryOrderAdapter;
import com.alveren.sprout.databinding.CheckPayTypeDiaBinding;
import com.alveren.sprout.databinding.StoryOrderBinding;
import com.alveren.sprout.fragments.StoryOrderFragment;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.api.ApiClient;
import base.BaseResponse;
import dialog.LoadingDialog;
import event.EventMessage;
import app.net.ApiSubscriber;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import app.response.OrderInfo;
import app.response.OrderListResponse;
import app.response.PayParamsResponse;
import app.support.ConfirmDialog;
import app.util.ToastUtils;

public class StoryOrderPresenter {
    public StoryOrderBinding binding;
    public StoryOrderFragment fragment;
    public TextView messageView;
    public TextView subtitleView;
    public List<OrderInfo> orders;
    public StoryOrderAdapter orderAdapter;
    /**
     * False until the first pull-to-refresh; while false, refreshOrders shows state 3 instead of
     * finishing the refresh header.
     */
    public boolean loaded = false;
    /**
     * pageCount starts at 1, so loadMoreOrders requests nothing until a first page has reported
     * its count.
     */
    public int currentPage = 1;
    public int pageCount = 1;
    /**
     * Written by the onDelete row action and read by createPayOrder; it keeps its last value after
     * payment.
     */
    public String selectedOrderId;
    /**
     * 1 picks the Alipay branch and 2 the WeChat branch in startPayment. The default of 1 matches
     * the Alipay option in the sheet.
     */
    public int payType = 1;
    /**
     * Filled by a successful createPayOrder response before startPayment reads its data.
     */
    public PayParamsResponse payInfo;
	public BottomSheetDialog payTypeDialog;
    public IWXAPI wxApi;
    public PayResultHandler payHandler;
    /**
     * One dialog per action; each call creates a new one and dismisses it in both onNext and
     * onError.
     */
    public LoadingDialog cancelLoading,deleteLoading,receiveLoading,payLoading;

    public StoryOrderPresenter(StoryOrderFragment fragment, StoryOrderBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    public void initView() {
        // The no-arg Handler binds to the Looper of the thread that runs initView, so results
        // posted from the Alipay worker thread are handled there.
        payHandler = new PayResultHandler(this);
        wxApi = WXAPIFactory.createWXAPI(fragment.getActivity(), "YOUR_WECHAT_APP_ID", false);
        binding.smartRefreshLayout.setOnRefreshListener(this::onRefreshEvent);
        binding.smartRefreshLayout.setOnLoadMoreListener(this::onLoadMoreEvent);
        messageView = binding.multiStateView.getView(1).findViewById(R.id.message_view);
        subtitleView = binding.multiStateView.getView(2).findViewById(R.id.subtitle_view);
        orders = new ArrayList<>();
        // The adapter shares the orders list. Each callback gets a row position that indexes into
        // that list.
        orderAdapter = new StoryOrderAdapter(fragment.getActivity(), orders, new StoryOrderAdapter.StoryOrderActionListener() {
            @Override
            public void onRefundApply(int position) {
                // The position is captured when the dialog opens and is used again when the server
                // response arrives.
                ConfirmDialog.showDialog(fragment.getActivity(),"确定取消当前订单吗？", () -> cancelOrderAction(position));
            }

            private void cancelOrderAction(int position) {
                cancelOrder(position);
            }

            @Override
            public void onPayNow(int position) {
                // Asks the user to confirm receipt, then calls confirmReceipt for this row.
                ConfirmDialog.showDialog(fragment.getActivity(),"确认宝贝已经收到了么？", () -> confirmReceiptAction(position));
            }

            private void confirmReceiptAction(int position) {
                confirmReceipt(position);
            }

            @Override
            public void onConfirmReceipt(int position) {
                // Asks the user to confirm deletion, then calls deleteOrder for this row.
                ConfirmDialog.showDialog(fragment.getActivity(),"确定删除当前订单吗？", () -> deleteOrderAction(position));
            }

            private void deleteOrderAction(int position) {
                deleteOrder(position);
            }

            @Override
            public void onViewDetail(int position) {
                // The detail screen is started by its action string rather than by a class,
                // followed by a right-to-left slide animation.
                Intent orderDetail = new Intent("com.alveren.sprout.MALL_ORDER_DETAIL");
                orderDetail.putExtra("orderId", orders.get(position).getId());
                fragment.startActivity(orderDetail);
                fragment.getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }

            @Override
            public void onShowRefund(int position) {
                Intent refundDetail = new Intent("com.alveren.sprout.REFUND_DETAIL");
				refundDetail.putExtra("orderId", orders.get(position).getId());
				// Uses the id of the first goods entry, so the order must have at least one, or
				// get(0) throws IndexOutOfBoundsException.
				refundDetail.putExtra("orderGoodsId", orders.get(position).getGoodsList().get(0).getId());
				refundDetail.putExtra("refundId", orders.get(position).getRefundId());
                fragment.startActivity(refundDetail);
                fragment.getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }

            @Override
            public void onDelete(int position) {
                // Starts the payment flow: it remembers which order to pay and then opens the
                // pay-type sheet.
                selectedOrderId = orders.get(position).getId();
                showPayTypeDialog();
            }

            @Override
            public void onRemind(int position) {
                // Opens the apply-refund screen for the first goods entry of the order.
                Intent applyRefund = new Intent("com.alveren.sprout.APPLY_REFUND");
                applyRefund.putExtra("orderId", orders.get(position).getId());
                applyRefund.putExtra("orderGoodsId", orders.get(position).getGoodsList().get(0).getId());
                fragment.startActivity(applyRefund);
                fragment.getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }

            @Override
            public void onReturnGoods(int position) {
                // Opens the express screen with the order id.
                Intent expressInfo = new Intent("com.alveren.sprout.ORDER_EXPRESS");
                expressInfo.putExtra("orderId", orders.get(position).getId());
                fragment.startActivity(expressInfo);
                fragment.getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(fragment.getActivity()));
        binding.recyclerView.setAdapter(orderAdapter);
    }

    private void onLoadMoreEvent(RefreshLayout event) {
        loadMoreOrders();
    }

    private void onRefreshEvent(RefreshLayout event) {
        loaded = true;
        refreshOrders();
    }

    /**
     * Always requests orderType "3" with 20 rows per page, and resets the paging so that load-more
     * stops until the new count arrives.
     */
    public void refreshOrders() {
        currentPage = 1;
        pageCount = 1;
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", currentPage);
        params.put("pageSize", 20);
        params.put("orderType", "3");
        if (!loaded) binding.multiStateView.setViewState(3);
        ApiClient.requestMyOrders(params, new ApiSubscriber<OrderListResponse>() {
            @Override
            public void onNext(OrderListResponse response) {
                if (loaded) binding.smartRefreshLayout.finishRefresh();
                if (response.isSuccess()) {
                    // An empty first page only switches to state 2; the orders list is not cleared
                    // and the adapter is not notified.
                    if (response.getData().getOrderData().isEmpty()) {
                        binding.multiStateView.setViewState(2);
                    } else {
                        orders.clear();
                        binding.multiStateView.setViewState(0);
                        // The count is used as the page count in loadMoreOrders' bounds check.
                        pageCount = response.getData().getCount();
                        orders.addAll(response.getData().getOrderData());
                        orderAdapter.notifyDataSetChanged();
                    }
                } else {
                    binding.multiStateView.setViewState(1);
                    messageView.setText(response.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                if (loaded) binding.smartRefreshLayout.finishRefresh();
                binding.multiStateView.setViewState(1);
                messageView.setText(R.string.internet_error);
            }

            @Override
            public void onCompleted() {
            }
        });
    }

    public final void loadMoreOrders() {
        // Example: pageCount 2 and currentPage 2 give 3 > 2, so the footer shows no more data and
        // nothing is requested.
        if (currentPage + 1 > pageCount) {
            binding.smartRefreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }
        // Incremented before the request and rolled back on both failure paths, so a retry asks
        // for the same page.
        currentPage++;
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", currentPage);
        params.put("pageSize", 20);
        params.put("orderType", "3");
        ApiClient.requestMyOrders(params, new ApiSubscriber<OrderListResponse>() {
            @Override
            public void onNext(OrderListResponse response) {
                binding.smartRefreshLayout.finishLoadMore();
                if (response.isSuccess()) {
                    orders.addAll(response.getData().getOrderData());
                    orderAdapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showToast(fragment.getActivity(), response.getMessage());
                    currentPage--;
                }
            }

            @Override
            public void onError(Throwable e) {
                binding.smartRefreshLayout.finishLoadMore();
                ToastUtils.showToast(fragment.getActivity(), R.string.internet_error);
                currentPage--;
            }

            @Override
            public void onCompleted() {
            }
        });
    }

    /**
     * The position indexes the orders list as it was when the action began; the request sends that
     * row's order id.
     */
    public final void deleteOrder(int position) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderId", orders.get(position).getId());
        deleteLoading = new LoadingDialog();
        deleteLoading.show(fragment.getActivity());
        ApiClient.requestDeleteOrder(params, new ApiSubscriber<BaseResponse>() {
            @Override
            public void onNext(BaseResponse response) {
                deleteLoading.dismiss();
                ToastUtils.showToast(fragment.getActivity(), response.getMessage());
                if (response.isSuccess()) {
                    // Removes the row, then rebinds the rows after it so their positions update.
                    // Example: 5 orders, delete at 1, leaves 4 and a range change of (1, 3).
                    orders.remove(position);
                    orderAdapter.notifyItemRemoved(position);
                    orderAdapter.notifyItemRangeChanged(position, orders.size() - position);
                    if (orders.isEmpty()) binding.multiStateView.setViewState(2);
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                deleteLoading.dismiss();
                ToastUtils.showToast(fragment.getActivity(), R.string.internet_error);
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    public final void confirmReceipt(int position) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderId", orders.get(position).getId());
        receiveLoading = new LoadingDialog();
        receiveLoading.show(fragment.getActivity());
        ApiClient.requestConfirmReceipt(params, new ApiSubscriber<BaseResponse>() {
            @Override
            public void onNext(BaseResponse response) {
                receiveLoading.dismiss();
                ToastUtils.showToast(fragment.getActivity(), response.getMessage());
                if (response.isSuccess()) {
                    // On success the status is set locally to 500 and only this row is redrawn,
                    // with no reload.
                    orders.get(position).setStatus(500);
                    orderAdapter.notifyItemChanged(position);
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                receiveLoading.dismiss();
                ToastUtils.showToast(fragment.getActivity(), R.string.internet_error);
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    public final void cancelOrder(int position) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderId", orders.get(position).getId());
        cancelLoading = new LoadingDialog();
        cancelLoading.show(fragment.getActivity());
        ApiClient.requestCancelOrder(params, new ApiSubscriber<BaseResponse>() {
            @Override
            public void onNext(BaseResponse baseResponse) {
                cancelLoading.dismiss();
                ToastUtils.showToast(fragment.getActivity(), baseResponse.getMessage());
                if (baseResponse.isSuccess()) {
                    // On success the status is set locally to 20 and only this row is redrawn.
                    orders.get(position).setStatus(20);
                    orderAdapter.notifyItemChanged(position);
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                cancelLoading.dismiss();
                ToastUtils.showToast(fragment.getActivity(), R.string.internet_error);
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    /**
     * The sheet is built once and reused, so the chosen icon and payType carry over between
     * openings. The local binding hides the presenter's binding field.
     */
    public final void showPayTypeDialog() {
        if (payTypeDialog==null){
            payTypeDialog = new BottomSheetDialog(fragment.getActivity());
            CheckPayTypeDiaBinding binding=DataBindingUtil.inflate(LayoutInflater.from(fragment.getActivity()), R.layout.check_pay_type_dia,null,false);
            binding.setOnClickListener(v -> onPayTypeClick(binding,v));
            payTypeDialog.setContentView(binding.getRoot());
            // Makes the Material bottom-sheet container transparent so only the inflated layout's
            // own background shows.
            payTypeDialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
        }
		payTypeDialog.show();
    }

    private void onPayTypeClick(CheckPayTypeDiaBinding binding,View v) {
        // wx_pay sets 2 and shows checkIcon, while alipay_pay sets 1 and shows iconView, so just
        // one of the two marks is visible after a choice.
        switch (v.getId()) {
            // 微信支付
            case R.id.wx_pay:
                payType = 2;
                binding.checkIcon.setVisibility(View.VISIBLE);
                binding.iconView.setVisibility(View.GONE);
                break;
            // 支付宝
            case R.id.alipay_pay:
                payType = 1;
                binding.iconView.setVisibility(View.VISIBLE);
                binding.checkIcon.setVisibility(View.GONE);
                break;
            // 支付
            case R.id.go_pay_button:
			    // The sheet is closed before createPayOrder shows its loading dialog.
			    payTypeDialog.dismiss();
                createPayOrder();
                break;
        }
    }

    /**
     * Needs selectedOrderId to be set first. It stores the whole response in payInfo and then
     * calls startPayment, which reads from it.
     */
    public final void createPayOrder() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderId", selectedOrderId);
        params.put("payType", payType);
        payLoading=new LoadingDialog();
        payLoading.show(fragment.getActivity());
        ApiClient.requestPay(params, new ApiSubscriber<PayParamsResponse>() {
            @Override
            public void onNext(PayParamsResponse response) {
                payLoading.dismiss();
                if (response.isSuccess()){
                    payInfo = response;
                    startPayment();
                }else ToastUtils.showToast(fragment.getActivity(),response.getMessage());
            }

            @Override
            public void onError(Throwable e) {
                payLoading.dismiss();
                ToastUtils.showToast(fragment.getActivity(), R.string.internet_error);
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    public final void startPayment() {
        // A payType other than 1 or 2 starts no payment.
        if (payType == 1) {
            // payV2 runs on a new thread, and its result returns through payHandler instead of a
            // return value.
            new Thread(this::payByAlipay).start();
        } else if (payType == 2) {
            // Copies each payment field from payInfo into the request; sendReq's return value is
            // ignored, and no result is handled in this method.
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

    private void payByAlipay() {
        PayTask alipayTask = new PayTask(fragment.getActivity());
        Map<String, String> result = alipayTask.payV2(payInfo.getData().getAlipayStr(), true);
        Message msg = new Message();
        String resultStatus = result.get("resultStatus");
        // Only the status string "9000" maps to 800; any other value, null included, maps to 801.
        // msg.obj carries the result's "msg" entry.
        if ("9000".equals(resultStatus)) {
            msg.what = 800;
        } else {
            msg.what = 801;
        }
        msg.obj = result.get("msg");
        payHandler.sendMessage(msg);
    }

    /**
     * Code 833 shows a success toast and reloads page 1, 834 shows a failure toast, and any other
     * code is ignored.
     */
    public void onPayEvent(EventMessage event) {
        switch (event.code) {
            case 833:
                ToastUtils.showToast(fragment.getActivity(), "支付成功");
				refreshOrders();
                break;
            case 834:
                ToastUtils.showToast(fragment.getActivity(), "支付失败");
                break;
        }
    }

    /**
     * Static, holding the presenter only weakly, so queued messages do not keep it alive; once it
     * is collected, messages are dropped.
     */
    public static class PayResultHandler extends Handler {
        public WeakReference<StoryOrderPresenter> presenterRef;

        public PayResultHandler(StoryOrderPresenter presenter) {
            presenterRef = new WeakReference<>(presenter);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            StoryOrderPresenter presenter = presenterRef.get();
            if (presenter == null) {
                return;
            }
            // 800 mirrors code 833 in onPayEvent (toast plus reload) and 801 mirrors 834; any
            // other value is ignored.
            switch (msg.what) {
                case 800:
                    ToastUtils.showToast(presenter.fragment.getActivity(), "支付成功");
                    presenter.refreshOrders();
                    break;
                case 801:
                    ToastUtils.showToast(presenter.fragment.getActivity(), "支付失败");
                    break;
            }
        }
    }
}
