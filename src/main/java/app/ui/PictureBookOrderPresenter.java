/*
 * Drives a fragment's paged list of orders of type "4" and the actions on each row. initView must
 * run first: it builds the shared orders list, the adapter, the state-view text fields, the WeChat
 * API and the pay handler. loadOrders replaces the list with page one and loadMoreOrders appends
 * later pages, while cancel, delete and confirm-receipt each post an order id behind a loading
 * dialog and patch the list in place on success. Paying stores the chosen order id, lets the
 * bottom sheet set payType, fetches pay parameters in requestPrepay, then hands them to Alipay on
 * a worker thread or to the WeChat SDK; either success path reloads page one.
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
import com.alveren.sprout.adapter.PictureBookOrderAdapter;
import com.alveren.sprout.databinding.CheckPayTypeDiaBinding;
import com.alveren.sprout.databinding.PictureBookOrderBinding;
import com.alveren.sprout.fragments.PictureBookOrderFragment;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.api.ApiClient;
import app.support.ConfirmDialog;

import app.net.ApiSubscriber;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import base.BaseResponse;

import event.EventMessage;

import app.util.ToastUtils;

import dialog.LoadingDialog;

import app.response.OrderInfo;
import app.response.OrderListResponse;
import app.response.PayParamsResponse;

public class PictureBookOrderPresenter {

    public PictureBookOrderFragment fragment;
    public PictureBookOrderBinding binding;
    /**
     * Stays false until the first pull-to-refresh. While false, loadOrders shows the full-screen
     * loading state. Once true, its callbacks also call finishRefresh.
     */
    public boolean loaded = false;
    public TextView errorTextView;
    public TextView secondTitleView;
    public List<OrderInfo> orders;
    public PictureBookOrderAdapter orderAdapter;
    /**
     * currentPage is the last page requested. totalPages is the page limit taken from the first
     * page's response. loadMoreOrders stops when currentPage + 1 would pass totalPages.
     */
    public int currentPage = 1;
    public int totalPages = 1;
    public LoadingDialog deleteDialog;
    public LoadingDialog cancelDialog;
    public LoadingDialog receiptDialog;
    public BottomSheetDialog payTypeDialog;
    // 1: Alipay, 2: WeChat Pay
    public int payType = 1;
    /**
     * Set by the row's pay click and read later by requestPrepay, because the dialog callbacks
     * that follow no longer know the row position.
     */
    public String selectedOrderId;
    public LoadingDialog payDialog;
    /**
     * Written by requestPrepay before startPay runs. It is read on the main thread for WeChat and
     * on a worker thread for Alipay.
     */
    public PayParamsResponse payInfo;
    public IWXAPI wxApi;
    public PayHandler payHandler;

    /**
     * Only stores the references. initView has to be called before any load or action method,
     * since those use fields it creates.
     */
    public PictureBookOrderPresenter(PictureBookOrderFragment fragment,
                                     PictureBookOrderBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    public void initView() {
        payHandler = new PayHandler(this);
        // startPay's WeChat branch sends its request through this instance, so payment cannot
        // start before initView.
        wxApi = WXAPIFactory.createWXAPI(fragment.getActivity(), "YOUR_WECHAT_APP_ID",
                false);
        // view states: 0 content, 1 error, 2 empty, 3 loading
        errorTextView = binding.stateView.getView(1).findViewById(
                R.id.tv_error_message);
        secondTitleView = binding.stateView.getView(2).findViewById(
                R.id.tv_second_message);
        binding.refreshLayout.setOnRefreshListener(this::onRefreshEvent);
        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMoreEvent);
        // The adapter receives this same list object. Every method below mutates it and then
        // notifies the adapter, so the field must not be reassigned after this point.
        orders = new ArrayList<>();
        orderAdapter = new PictureBookOrderAdapter(fragment.getActivity(), orders, new PictureBookOrderAdapter.OnOrderActionListener() {
            @Override
            public void onLogisticsClick(int position) {
                // Opens the refund-detail screen by action name. It reads goodsId from the first
                // goods entry, so an order whose goods list is empty throws here.
                Intent intent = new Intent("com.alveren.sprout.REFUND_DETAIL");
                intent.putExtra("orderId", orders.get(position).getId());
                intent.putExtra("orderGoodsId", orders.get(position).getGoodsList().get(0).getGoodsId());
                intent.putExtra("refundId", orders.get(position).getRefundId());
                fragment.startActivity(intent);
                fragment.getActivity().overridePendingTransition(R.anim.right_in, R.anim.left_out);
            }

            @Override
            public void onRemindClick(int position) {
                // Cancelling needs a confirmation first. The position captured at click time is
                // the one passed to cancelOrder.
                ConfirmDialog.showDialog(fragment.getActivity(), "确定取消当前订单吗？", new ConfirmDialog.ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        cancelOrderAction(position);
                    }
                });
            }

            @Override
            public void onConfirmClick(int position) {
                // After confirmation this row callback leads to deleteOrder, not to a confirm
                // action.
                ConfirmDialog.showDialog(fragment.getActivity(), "确定删除当前订单吗？", new ConfirmDialog.ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        deleteOrderAction(position);
                    }
                });
            }

            @Override
            public void onCancelClick(int position) {
                // After confirmation this callback leads to confirmReceipt.
                ConfirmDialog.showDialog(fragment.getActivity(), "确认宝贝已经收到了么？", new ConfirmDialog.ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        confirmReceiptAction(position);
                    }
                });
            }

            @Override
            public void onReviewClick(int position) {
                // Opens the order-express screen with only the order id.
                Intent intent = new Intent("com.alveren.sprout.ORDER_EXPRESS");
                intent.putExtra("orderId", orders.get(position).getId());
                fragment.startActivity(intent);
                fragment.getActivity().overridePendingTransition(R.anim.right_in, R.anim.left_out);
            }

            @Override
            public void onRefundClick(int position) {
                // Opens the order-detail screen with only the order id.
                Intent intent = new Intent("com.alveren.sprout.MALL_ORDER_DETAIL");
                intent.putExtra("orderId", orders.get(position).getId());
                fragment.startActivity(intent);
                fragment.getActivity().overridePendingTransition(R.anim.right_in, R.anim.left_out);
            }

            @Override
            public void onPayClick(int position) {
                selectedOrderId = orders.get(position).getId();
                showPayTypeDialog();
            }

            @Override
            public void onDeleteClick(int position) {
                // Opens the apply-refund screen. Unlike the refund-detail intent, it passes the
                // first goods entry's getId() rather than its getGoodsId().
                Intent intent = new Intent("com.alveren.sprout.APPLY_REFUND");
                intent.putExtra("orderId", orders.get(position).getId());
                intent.putExtra("orderGoodsId", orders.get(position).getGoodsList().get(0).getId());
                fragment.startActivity(intent);
                fragment.getActivity().overridePendingTransition(R.anim.right_in, R.anim.left_out);
            }

            // These private helpers only forward to the presenter's public methods of the same
            // meaning.
            private void cancelOrderAction(int position) {
                cancelOrder(position);
            }

            private void confirmReceiptAction(int position) {
                confirmReceipt(position);
            }

            private void deleteOrderAction(int position) {
                deleteOrder(position);
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(fragment.getActivity()));
        binding.recyclerView.setAdapter(orderAdapter);
    }

    /**
     * Resets paging to page one, so a reload after paying or refreshing starts over.
     */
    public void loadOrders() {
        currentPage = 1;
        totalPages = 1;
        // After the first pull-to-refresh, content stays visible and the refresh header shows
        // progress instead.
        if (!loaded) {
            binding.stateView.setViewState(3);
        }
        Map<String, Object> params = new HashMap<>();
        params.put("page", currentPage);
        params.put("pageSize", 10);
        // loadMoreOrders sends the same page size and order type, so the pages line up.
        params.put("orderType", "4");
        ApiClient.requestMyOrders(params, new ApiSubscriber<OrderListResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (loaded) {
                    binding.refreshLayout.finishRefresh();
                }
                binding.stateView.setViewState(1);
                errorTextView.setText(R.string.client_error);
            }

            @Override
            public void onNext(OrderListResponse response) {
                if (loaded) {
                    binding.refreshLayout.finishRefresh();
                }
                if (response.isSuccess()) {
                    if (response.getData().getOrderData().isEmpty()) {
                        binding.stateView.setViewState(2);
                    } else {
                        // Clearing before addAll makes a refresh replace the rows instead of
                        // appending duplicates.
                        orders.clear();
                        binding.stateView.setViewState(0);
                        // The response's count becomes the limit that loadMoreOrders compares
                        // against.
                        totalPages = response.getData().getCount();
                        orders.addAll(response.getData().getOrderData());
                        orderAdapter.notifyDataSetChanged();
                    }
                } else {
                    binding.stateView.setViewState(1);
                    errorTextView.setText(response.getMessage());
                }
            }
        });
    }

    /**
     * The position is the index at confirmation time, and it is used again in onNext after the
     * request returns.
     */
    public final void deleteOrder(int position) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", orders.get(position).getId());
        // A new dialog is created on every call, and the field always holds the latest one, which
        // the callbacks dismiss.
        deleteDialog = new LoadingDialog();
        deleteDialog.show(fragment.getActivity());
        ApiClient.requestDeleteOrder(params, new ApiSubscriber<BaseResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                deleteDialog.dismiss();
                ToastUtils.showToastRes(fragment.getActivity(), R.string.client_error);
            }

            @Override
            public void onNext(BaseResponse response) {
                deleteDialog.dismiss();
                // The server message is shown whether or not the delete succeeded.
                ToastUtils.showToast(fragment.getActivity(), response.getMessage());
                if (response.isSuccess()) {
                    // Removing the row, calling notifyItemRemoved at the same index and binding
                    // the rows after it again keeps the adapter and each row's position in step
                    // with the list.
                    orders.remove(position);
                    orderAdapter.notifyItemRemoved(position);
                    // Example: with 5 rows, deleting position 1 leaves 4.
                    // notifyItemRangeChanged(1, 3) then rebinds rows 1 to 3, which were rows 2 to
                    // 4 before.
                    orderAdapter.notifyItemRangeChanged(position, orders.size() - position);
                    // Deleting the last remaining row switches to the empty state.
                    if (orders.isEmpty()) {
                        binding.stateView.setViewState(2);
                    }
                }
            }
        });
    }

    public final void cancelOrder(int position) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", orders.get(position).getId());
        cancelDialog = new LoadingDialog();
        cancelDialog.show(fragment.getActivity());
        ApiClient.requestCancelOrder(params, new ApiSubscriber<BaseResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                cancelDialog.dismiss();
                ToastUtils.showToastRes(fragment.getActivity(), R.string.client_error);
            }

            @Override
            public void onNext(BaseResponse response) {
                cancelDialog.dismiss();
                ToastUtils.showToast(fragment.getActivity(), response.getMessage());
                if (response.isSuccess()) {
                    // The row is patched locally with status 20 instead of reloading the page.
                    // notifyItemChanged rebinds just that row.
                    orders.get(position).setStatus(20);
                    orderAdapter.notifyItemChanged(position);
                }
            }
        });
    }

    public final void confirmReceipt(int position) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", orders.get(position).getId());
        receiptDialog = new LoadingDialog();
        receiptDialog.show(fragment.getActivity());
        ApiClient.requestConfirmReceipt(params, new ApiSubscriber<BaseResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                receiptDialog.dismiss();
                ToastUtils.showToastRes(fragment.getActivity(), R.string.client_error);
            }

            @Override
            public void onNext(BaseResponse response) {
                receiptDialog.dismiss();
                ToastUtils.showToast(fragment.getActivity(), response.getMessage());
                if (response.isSuccess()) {
                    // As in cancelOrder, only this row's status is set, here to 500, and rebound.
                    orders.get(position).setStatus(500);
                    orderAdapter.notifyItemChanged(position);
                }
            }
        });
    }

    /**
     * The sheet is built once and reused. Both the sheet's views and payType keep the last choice
     * across openings.
     */
    public final void showPayTypeDialog() {
        if (payTypeDialog == null) {
            payTypeDialog = new BottomSheetDialog(fragment.getActivity());
            // This local binding shadows the presenter's binding field. The click lambda uses the
            // sheet's own binding.
            final CheckPayTypeDiaBinding binding = DataBindingUtil.inflate(
                    LayoutInflater.from(fragment.getActivity()), R.layout.check_pay_type_dia,
                    null, false);
            binding.setOnClickListener(view -> onPayTypeClick(binding, view));
            payTypeDialog.setContentView(binding.getRoot());
            // Makes the bottom-sheet container transparent so the inflated layout's own background
            // shows.
            payTypeDialog.getWindow().findViewById(R.id.design_bottom_sheet)
                    .setBackgroundResource(android.R.color.transparent);
        }
        payTypeDialog.show();
    }

    /**
     * Example: tapping wx_pay sets payType to 2, shows iconView and hides checkIcon. Tapping
     * go_pay_button dismisses the sheet and then starts the prepay request.
     */
    private void onPayTypeClick(CheckPayTypeDiaBinding binding, View view) {
        int id = view.getId();
        if (id == R.id.alipay_pay) {
            payType = 1;
            binding.checkIcon.setVisibility(View.VISIBLE);
            binding.iconView.setVisibility(View.GONE);
        } else if (id == R.id.wx_pay) {
            payType = 2;
            binding.iconView.setVisibility(View.VISIBLE);
            binding.checkIcon.setVisibility(View.GONE);
        } else if (id == R.id.go_pay_button) {
            payTypeDialog.dismiss();
            requestPrepay();
        }
    }

    public final void requestPrepay() {
        Map<String, Object> params = new HashMap<>();
        // The order id and pay type are whatever was last stored by the pay click and the sheet.
        params.put("orderId", selectedOrderId);
        params.put("payType", payType);
        payDialog = new LoadingDialog();
        payDialog.show(fragment.getActivity());
        ApiClient.requestPay(params, new ApiSubscriber<PayParamsResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                payDialog.dismiss();
                ToastUtils.showToastRes(fragment.getActivity(), R.string.client_error);
            }

            @Override
            public void onNext(PayParamsResponse response) {
                payDialog.dismiss();
                if (response.isSuccess()) {
                    // payInfo must be set before startPay, since both payment branches read it.
                    payInfo = response;
                    startPay();
                } else {
                    ToastUtils.showToast(fragment.getActivity(), response.getMessage());
                }
            }
        });
    }

    /**
     * Alipay's payV2 blocks until the user finishes, so it runs on a new thread. WeChat's sendReq
     * returns at once, and its outcome reaches the presenter later through onPayResult.
     */
    public final void startPay() {
        if (payType == 1) {
            new Thread(() -> payWithAlipay()).start();
        } else if (payType == 2) {
            // Every PayReq field is copied one-to-one from the prepay response data.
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
     * Runs on the worker thread. It cannot touch views, so it only posts a message for PayHandler
     * to act on.
     */
    private void payWithAlipay() {
        PayTask alipay = new PayTask(fragment.getActivity());
        Map<String, String> resultMap = alipay.payV2(payInfo.getData().getAlipayStr(), true);
        Message message = new Message();
        // 800: pay success, 801: pay failure
        if ("9000".equals(resultMap.get("resultStatus"))) {
            message.what = 800;
        } else {
            message.what = 801;
        }
        message.obj = resultMap.get("msg");
        // The handler was created with the no-argument constructor in initView, so the message
        // runs on the looper of the thread that called initView.
        payHandler.sendMessage(message);
    }

    /**
     * Receives the WeChat outcome as an EventMessage. Codes other than 833 and 834 are ignored.
     */
    public void onPayResult(EventMessage msg) {
        // 833: pay success, 834: pay failure
        switch (msg.code) {
            case 833:
                ToastUtils.showToast(fragment.getActivity(), "支付成功");
                loadOrders();
                break;
            case 834:
                ToastUtils.showToast(fragment.getActivity(), "支付失败");
                break;
        }
    }

    /**
     * Marks loaded permanently, so later loads finish the refresh header rather than showing the
     * loading state.
     */
    private void onRefreshEvent(RefreshLayout event) {
        loaded = true;
        loadOrders();
    }

    private void onLoadMoreEvent(RefreshLayout event) {
        loadMoreOrders();
    }

    /**
     * Example: with totalPages 3 and currentPage 3, 4 > 3 shows the no-more-data footer and sends
     * no request.
     */
    public final void loadMoreOrders() {
        if (currentPage + 1 > totalPages) {
            binding.refreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }
        // The page number is advanced before the request and rolled back on error or an
        // unsuccessful response, so the next swipe asks for the same page again.
        currentPage++;
        Map<String, Object> params = new HashMap<>();
        params.put("page", currentPage);
        params.put("pageSize", 10);
        params.put("orderType", "4");
        ApiClient.requestMyOrders(params, new ApiSubscriber<OrderListResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                binding.refreshLayout.finishLoadMore();
                ToastUtils.showToastRes(fragment.getActivity(), R.string.client_error);
                currentPage--;
            }

            @Override
            public void onNext(OrderListResponse response) {
                binding.refreshLayout.finishLoadMore();
                if (response.isSuccess()) {
                    // The new page is appended after the existing rows, with a full rebind.
                    orders.addAll(response.getData().getOrderData());
                    orderAdapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showToast(fragment.getActivity(), response.getMessage());
                    currentPage--;
                }
            }
        });
    }

    /**
     * Being static and holding only a weak reference, a pending message does not keep the
     * presenter alive. If the presenter has been collected, the message is dropped.
     */
    public static class PayHandler extends Handler {
        public WeakReference<PictureBookOrderPresenter> presenterRef;

        public PayHandler(PictureBookOrderPresenter presenter) {
            presenterRef = new WeakReference<>(presenter);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            PictureBookOrderPresenter presenter = presenterRef.get();
            if (presenter == null) {
                return;
            }
            switch (msg.what) {
                case 800:
                    ToastUtils.showToast(presenter.fragment.getActivity(), "支付成功");
                    // On Alipay success the list reloads from page one, the same as the WeChat
                    // success path in onPayResult.
                    presenter.loadOrders();
                    break;
                case 801:
                    ToastUtils.showToast(presenter.fragment.getActivity(), "支付失败");
                    break;
            }
        }
    }
}
