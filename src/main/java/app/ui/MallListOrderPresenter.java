/*
 * Drives a paged order list with per-order actions and an in-app payment flow. setup builds a
 * shared orders list and an adapter whose callbacks either open other screens by intent action, or
 * ask for confirmation and then call the server to confirm receipt, delete or cancel an order.
 * loadOrders resets paging and replaces the list, and loadMoreOrders appends the next page; both
 * switch the state view or show a toast depending on the outcome. Payment runs in this order:
 * showPayTypeDialog records payType, requestPay fetches parameters for orderId into payInfo, and
 * startPay hands them to Alipay on a worker thread or to the WeChat API. Alipay results come back
 * through PayHandler and payment events through onPayEvent, and a success from either reloads the
 * first page.
 */
package app.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alipay.sdk.app.PayTask;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.alveren.sprout.R;
import com.alveren.sprout.adapter.MallOrderAdapter;
import com.alveren.sprout.databinding.CheckPayTypeDiaBinding;
import com.alveren.sprout.databinding.MallOrderListBinding;
import com.alveren.sprout.fragments.MallListOrderFragment;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.api.ApiClient;
import event.EventMessage;
import base.BaseResponse;
import app.net.ApiSubscriber;
import app.response.OrderInfo;
import app.response.OrderListResponse;
import app.response.PayParamsResponse;
import app.support.ConfirmDialog;
import app.util.ToastUtils;
import dialog.LoadingDialog;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class MallListOrderPresenter {
    public MallListOrderFragment fragment;
    public MallOrderListBinding binding;
    /**
     * Single list backing the adapter. Loads, removals and status changes edit it in place and
     * then notify the adapter, so it must not be reassigned after setup.
     */
    public List<OrderInfo> orders;
    public MallOrderAdapter adapter;
    /**
     * Set by onPay before the dialog opens. requestPay reads it later, so it holds the last order
     * tapped for payment.
     */
    public String orderId;
    /**
     * status is sent as the "status" filter on every list request. page is the last page loaded,
     * and pageCount is the last page number the server reported. payType 1 selects Alipay and 2
     * selects WeChat, and the choice carries over between openings of the dialog.
     */
    public int status = -1, page = 1, pageCount = 1, payType = 1;
    public String keywords = "";
    /**
     * Views found inside state views 1 and 2. firstTabText displays the error text of a failed
     * first-page load.
     */
    public TextView firstTabText, secondTabText;
    public BottomSheetDialog payTypeDialog;
    /**
     * Response of the last successful requestPay, read afterwards by startPay and payByAlipay.
     */
    public PayParamsResponse payInfo;
    public IWXAPI wxApi;
    public PayHandler handler;
    /**
     * Each action stores a new dialog in its own field so that its response callback can dismiss
     * the dialog it showed.
     */
    public LoadingDialog deleteLoading, cancelLoading, receiveLoading, payLoading;

    public MallListOrderPresenter(MallListOrderFragment fragment, MallOrderListBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    /**
     * Must run once before any load or action, since it creates the list, adapter, handler and
     * WeChat API object. new PayHandler uses the calling thread's looper, so Alipay results are
     * delivered on the thread that calls setup.
     */
    public void setup(int status) {
        handler = new PayHandler(this);
        wxApi = WXAPIFactory.createWXAPI(fragment.getActivity(), "WECHAT_APP_ID_PLACEHOLDER", false);
        this.status = status;
        firstTabText = binding.stateView.getView(1).findViewById(R.id.text_tip);
        secondTabText = binding.stateView.getView(2).findViewById(R.id.text_btn);
        orders = new ArrayList<>();
        // Every callback indexes orders at tap time, so positions must match the list as it
        // currently stands.
        adapter = new MallOrderAdapter(fragment.getActivity(), orders, new MallOrderAdapter.OrderActionListener() {
            @Override
            public void onApplyRefund(int position) {
                Intent intent = new Intent("com.alveren.sprout.APPLY_REFUND");
                intent.putExtra("orderId", orders.get(position).getId());
                // Only the first goods item's id is passed, so the refund screen receives that
                // item.
                intent.putExtra("orderGoodsId", orders.get(position).getGoodsList().get(0).getId());
                fragment.startActivity(intent);
                fragment.getActivity().overridePendingTransition(R.anim.anim_enter_from_right, R.anim.anim_exit_to_left);
            }

            @Override
            public void onConfirmReceipt(int position) {
                // The server call runs only if the user accepts the confirmation dialog; cancel
                // and delete below follow the same pattern.
                ConfirmDialog.showDialog(fragment.getActivity(), "确认宝贝已经收到了么？", ()-> doConfirmReceipt(position));
            }

            @Override
            public void onPay(int position) {
                // Kept in a field because the payment request is issued later from the dialog's
                // pay button.
                orderId = orders.get(position).getId();
                showPayTypeDialog();
            }

            @Override
            public void onDelete(int position) {
                ConfirmDialog.showDialog(fragment.getActivity(), "确定删除当前订单吗？", ()-> doDelete(position));
            }

            @Override
            public void onOrderDetail(int position) {
                Intent intent = new Intent("com.alveren.sprout.MALL_ORDER_DETAIL");
                intent.putExtra("orderId", orders.get(position).getId());
                fragment.startActivity(intent);
                fragment.getActivity().overridePendingTransition(R.anim.anim_enter_from_right, R.anim.anim_exit_to_left);
            }

            @Override
            public void onExpress(int position) {
                Intent intent = new Intent("com.alveren.sprout.ORDER_EXPRESS");
                intent.putExtra("orderId", orders.get(position).getId());
                fragment.startActivity(intent);
                fragment.getActivity().overridePendingTransition(R.anim.anim_enter_from_right, R.anim.anim_exit_to_left);
            }

            @Override
            public void onRefundDetail(int position) {
                Intent intent = new Intent("com.alveren.sprout.REFUND_DETAIL");
                intent.putExtra("orderId", orders.get(position).getId());
                intent.putExtra("orderGoodsId", orders.get(position).getGoodsList().get(0).getId());
                intent.putExtra("refundId", orders.get(position).getRefundId());
                fragment.startActivity(intent);
                fragment.getActivity().overridePendingTransition(R.anim.anim_enter_from_right, R.anim.anim_exit_to_left);
            }

            @Override
            public void onCancel(int position) {
                ConfirmDialog.showDialog(fragment.getActivity(), "确定取消当前订单吗？", ()-> doCancel(position));
            }

            private void doConfirmReceipt(int position) {
                confirmReceipt(position);
            }

            private void doDelete(int position) {
                deleteOrder(position);
            }

            private void doCancel(int position) {
                cancelOrder(position);
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(fragment.getActivity()));
        binding.recyclerView.setAdapter(adapter);

        // A pull-to-refresh reloads page 1 without the loading state, while load-more appends the
        // next page.
        binding.refreshLayout.setOnRefreshListener((refresh) -> onRefresh(refresh));
        binding.refreshLayout.setOnLoadMoreListener((refresh) -> onLoadMore(refresh));
    }

    /**
     * Starts paging over: page and pageCount go back to 1 whatever they were before, and on
     * success the list is replaced rather than appended to.
     */
    public void loadOrders(boolean showLoadingView) {
        page = 1;
        pageCount = 1;
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("pageSize", 10);
        params.put("orderType", 1);
        params.put("status", status);
        params.put("keywords", keywords);
        // State 3 is shown only when the caller asks for it. A pull-to-refresh passes false so the
        // current rows stay visible under the refresh header.
        if (showLoadingView) {
            binding.stateView.setViewState(3);
        }
        ApiClient.requestMyOrders(params, new ApiSubscriber<OrderListResponse>() {
            @Override
            public void onNext(OrderListResponse response) {
                // Ends the refresh animation before branching, so it stops on success, failure and
                // empty results alike.
                binding.refreshLayout.finishRefresh();
                if (response.isSuccess()) {
                    // An empty first page switches to state 2. In that case orders and pageCount
                    // are not touched.
                    if (response.getData().getOrderData().isEmpty()) {
                        binding.stateView.setViewState(2);
                    } else {
                        binding.stateView.setViewState(0);
                        // Stored as the last page number, which loadMoreOrders compares against
                        // page.
                        pageCount = response.getData().getCount();
                        orders.clear();
                        orders.addAll(response.getData().getOrderData());
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    binding.stateView.setViewState(1);
                    // A server failure shows state 1 with the server's message, while a network
                    // error shows a fixed string resource.
                    firstTabText.setText(response.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                binding.refreshLayout.finishRefresh();
                binding.stateView.setViewState(1);
                firstTabText.setText(R.string.network_error_tip);
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    /**
     * Appends the next page, or stops when there are no more pages. For example, with pageCount 3
     * and page 3, the check is 4 > 3, so the footer shows no more data and no request is sent.
     */
    public final void loadMoreOrders() {
        if (page + 1 > pageCount) {
            binding.refreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }
        // page is advanced before the request and decremented on failure, so the next attempt asks
        // for the same page again. For example, page 2 goes to 3, the request fails, and page goes
        // back to 2.
        page++;
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("pageSize", 10);
        params.put("orderType", 1);
        params.put("status", status);
        params.put("keywords", keywords);
        ApiClient.requestMyOrders(params, new ApiSubscriber<OrderListResponse>() {
            @Override
            public void onNext(OrderListResponse response) {
                binding.refreshLayout.finishLoadMore();
                if (response.isSuccess()) {
                    // New rows are added after the existing ones; earlier pages stay in the list.
                    orders.addAll(response.getData().getOrderData());
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtils.show(fragment.getActivity(), response.getMessage());
                    page--;
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                binding.refreshLayout.finishLoadMore();
                ToastUtils.showRes(fragment.getActivity(), R.string.network_error_tip);
                page--;
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    /**
     * Deletes on the server and then removes the row locally instead of reloading. position is the
     * index captured when the user confirmed.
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
                if (response.isSuccess()) {
                    orders.remove(position);
                    adapter.notifyItemRemoved(position);
                    // Rebinds the rows after the removed one, since their positions shifted down
                    // by one. For example, removing index 2 of 5 leaves size 4 and rebinds 2 rows
                    // starting at index 2.
                    adapter.notifyItemRangeChanged(position, orders.size() - position);
                    // Deleting the last remaining order switches to state 2.
                    if (orders.isEmpty()) {
                        binding.stateView.setViewState(2);
                    }
                } else {
                    ToastUtils.show(fragment.getActivity(), response.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                deleteLoading.dismiss();
                ToastUtils.showRes(fragment.getActivity(), R.string.network_error_tip);
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    /**
     * On success, reloads page 1 with the loading state so the paid order's new status is fetched.
     * Codes other than these two are ignored.
     */
    public void onPayEvent(EventMessage msgEvent) {
        // 833: payment succeeded, 834: payment failed
        switch (msgEvent.code) {
            case 833:
                ToastUtils.show(fragment.getActivity(), "支付成功");
                loadOrders(true);
                break;
            case 834:
                ToastUtils.show(fragment.getActivity(), "支付失败");
                break;
        }
    }

    /**
     * The sheet is inflated only on the first call and reused afterwards, so payType and the
     * visible check mark keep the previous choice.
     */
    public final void showPayTypeDialog() {
        if (payTypeDialog == null) {
            payTypeDialog = new BottomSheetDialog(fragment.getActivity());
            CheckPayTypeDiaBinding chatBinding = DataBindingUtil.inflate(LayoutInflater.from(fragment.getActivity()), R.layout.check_pay_type_dia, null, false);
            // A single listener serves all three buttons, dispatched by view id. Choosing a method
            // shows one indicator and hides the other: iconView for Alipay, checkIcon for WeChat.
            chatBinding.setOnClickListener(view -> {
                switch (view.getId()) {
                    case R.id.alipay_pay:
                        payType = 1;
                        chatBinding.iconView.setVisibility(View.VISIBLE);
                        chatBinding.checkIcon.setVisibility(View.GONE);
                        break;
                    case R.id.wx_pay:
                        payType = 2;
                        chatBinding.checkIcon.setVisibility(View.VISIBLE);
                        chatBinding.iconView.setVisibility(View.GONE);
                        break;
                    case R.id.go_pay_button:
                        // The sheet is dismissed before requestPay so that only the loading dialog
                        // remains on screen.
                        payTypeDialog.dismiss();
                        requestPay();
                        break;
                }
            });
            payTypeDialog.setContentView(chatBinding.getRoot());
            // Clears the background of the bottom-sheet container so the inflated layout's own
            // background is what shows.
            payTypeDialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
        }
        payTypeDialog.show();
    }

    /**
     * Asks the server for payment parameters for orderId and the selected payType. On success it
     * stores them in payInfo and starts payment; on failure it only shows a toast, leaving the
     * order unpaid.
     */
    public final void requestPay() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("payType", payType);
        payLoading = new LoadingDialog();
        payLoading.show(fragment.getActivity());
        ApiClient.requestPay(params, new ApiSubscriber<PayParamsResponse>() {
            @Override
            public void onNext(PayParamsResponse response) {
                payLoading.dismiss();
                if (response.isSuccess()) {
                    payInfo = response;
                    startPay();
                } else {
                    ToastUtils.show(fragment.getActivity(), response.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                payLoading.dismiss();
                ToastUtils.showRes(fragment.getActivity(), R.string.network_error_tip);
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    /**
     * On success, marks the order locally with status 20 and rebinds only that row instead of
     * reloading the list.
     */
    public final void cancelOrder(int position) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderId", orders.get(position).getId());
        cancelLoading = new LoadingDialog();
        cancelLoading.show(fragment.getActivity());
        ApiClient.requestCancelOrder(params, new ApiSubscriber<BaseResponse>() {
            @Override
            public void onNext(BaseResponse response) {
                cancelLoading.dismiss();
                if (response.isSuccess()) {
                    orders.get(position).setStatus(20);
                    adapter.notifyItemChanged(position);
                } else {
                    ToastUtils.show(fragment.getActivity(), response.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                cancelLoading.dismiss();
                ToastUtils.showRes(fragment.getActivity(), R.string.network_error_tip);
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    /**
     * On success, marks the order locally with status 500 and rebinds only that row.
     */
    public final void confirmReceipt(int position) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderId", orders.get(position).getId());
        receiveLoading = new LoadingDialog();
        receiveLoading.show(fragment.getActivity());
        ApiClient.requestConfirmReceipt(params, new ApiSubscriber<BaseResponse>() {
            @Override
            public void onNext(BaseResponse response) {
                receiveLoading.dismiss();
                if (response.isSuccess()) {
                    orders.get(position).setStatus(500);
                    adapter.notifyItemChanged(position);
                } else {
                    ToastUtils.show(fragment.getActivity(), response.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                receiveLoading.dismiss();
                ToastUtils.showRes(fragment.getActivity(), R.string.network_error_tip);
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    /**
     * PayTask.payV2 blocks until the Alipay flow finishes, so it runs on a new thread. The WeChat
     * branch copies payInfo's fields into a PayReq and sends it; its result is not returned here.
     * A payType other than 1 or 2 does nothing.
     */
    public final void startPay() {
        if (payType == 1) {
            new Thread(() -> payByAlipay()).start();
        } else if (payType == 2) {
            PayReq request = new PayReq();
            request.appId = payInfo.getData().getAppid();
            request.partnerId = payInfo.getData().getPartnerid();
            request.prepayId = payInfo.getData().getPrepayid();
            request.packageValue = payInfo.getData().getPackageStr();
            request.nonceStr = payInfo.getData().getNoncestr();
            request.timeStamp = payInfo.getData().getTimestamp();
            request.sign = payInfo.getData().getSign();
            wxApi.sendReq(request);
        }
    }

    /**
     * Runs on the worker thread and passes the outcome through handler, so the toast and reload
     * happen on the handler's thread. For example, a resultStatus of "9000" becomes what 800,
     * which shows success and reloads; any other value, null included, becomes 801.
     */
    private void payByAlipay() {
        PayTask alipay = new PayTask(fragment.getActivity());
        //调用支付接口，获取支付结果
        Map<String, String> result = alipay.payV2(payInfo.getData().getAlipayStr(), true);
        Message msg = new Message();
        if (TextUtils.equals("9000", result.get("resultStatus"))) {
            msg.what = 800;
        } else {
            msg.what = 801;
        }
        msg.obj = result.get("msg");
        handler.sendMessage(msg);
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        loadOrders(false);
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        loadMoreOrders();
    }

    /**
     * Holds the presenter weakly, so a queued message does not keep the presenter, fragment and
     * binding reachable. If the presenter has been collected, the message is dropped.
     */
    public static class PayHandler extends Handler {
        public WeakReference<MallListOrderPresenter> presenter;

        public PayHandler(MallListOrderPresenter presenter) {
            this.presenter = new WeakReference<>(presenter);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            MallListOrderPresenter p = presenter.get();
            if (p == null) {
                return;
            }
            // Only 800 and 801 are handled; any other what value is ignored.
            switch (msg.what) {
                case 800:
                    ToastUtils.show(p.fragment.getActivity(), "支付成功");
                    p.loadOrders(true);
                    break;
                case 801:
                    ToastUtils.show(p.fragment.getActivity(), "支付失败");
                    break;
            }
        }
    }
}
