/*
 * Renders a list of shop orders. Each row shows the serial number, the first goods entry, a status
 * line, the item count, the actual price and a set of action buttons. The numeric order status
 * decides which buttons appear. When an order has a refund status, a refund area replaces the
 * whole action area. Clicks from the row's views all arrive at onOrderItemClick, which dispatches
 * by view id. Most ids go to OrderActionListener with the row position, while the logistics id
 * opens an express screen directly through an implicit intent.
 */
package com.alveren.sprout.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.alveren.sprout.R;
import com.alveren.sprout.databinding.MallOrderItemBinding;

import java.util.List;

import app.response.OrderGoods;
import app.response.OrderInfo;

import com.google.gson.Gson;

import transform.RoundedCornersTransform;

import util.Logger;

public class MallOrderAdapter extends RecyclerView.Adapter<MallOrderAdapter.MallOrderViewHolder> {
    public LayoutInflater inflater;
    public Context context;
    public List<OrderInfo> orders;
    public OrderActionListener listener;

    public MallOrderAdapter(Context context, List<OrderInfo> orders, OrderActionListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.orders = orders;
        this.listener = listener;
    }

    @NonNull
    @Override
    public MallOrderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MallOrderItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.mall_order_item,
                parent, false);

        MallOrderViewHolder holder = new MallOrderViewHolder(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MallOrderViewHolder holder, int position) {
        OrderInfo order = orders.get(position);

        // Each bind serializes the whole order with Gson and passes it to the app logger.
        Logger.log(new Gson().toJson(order));
        holder.binding.serialNumberText.setText(order.getSerialNumber());
        // Only the first goods entry is shown, and an empty list hides the goods block.
        // getGoodsList must not return null, because isEmpty is called on it directly.
        if (!order.getGoodsList().isEmpty()) {
            OrderGoods goods = order.getGoodsList().get(0);

            holder.binding.goodsLayout.setVisibility(View.VISIBLE);
            holder.binding.goodsNameText.setText(goods.getName());
            Glide.with(context).load(goods.getImage())
                    .placeholder(R.mipmap.loading_img_square)
                    .transform(new RoundedCornersTransform(12))
                    .into(holder.binding.goodsImage);

            // The quantity is shown as "*" followed by the number, and the VIP price is prefixed
            // with a yuan sign.
            holder.binding.showNumberText.setText("*" + goods.getNumber());
            holder.binding.vipPriceText.setText("￥" + goods.getVipPrice());

            // The spec label is hidden when the link name is null or empty, so rows without a spec
            // take no extra space.
            holder.binding.goodsNormText.setVisibility(TextUtils.isEmpty(goods.getGoodsNormLinkName()) ? View.GONE : View.VISIBLE);
            holder.binding.goodsNormText.setText(goods.getGoodsNormLinkName());
        } else {
            holder.binding.goodsLayout.setVisibility(View.GONE);
        }

        // An empty or null refund status means a normal order. In that case the status text comes
        // from getStatusText and the action buttons are chosen by status code. Otherwise the
        // refund status text is shown and the refund area replaces the action buttons.
        if (TextUtils.isEmpty(order.getRefundStatus())) {
            holder.binding.statusText.setText(order.getStatusText());
            holder.binding.refundLayout.setVisibility(View.GONE);
            holder.binding.actionLayout.setVisibility(View.VISIBLE);

            // Each button has its own fixed set of status codes, so several buttons can show at
            // once. For example, status 400 shows confirm, detail and logistics, and status 700
            // shows detail and pay. A code outside every set shows no button.
            holder.binding.confirmButton.setVisibility(order.getStatus() == 400 ? View.VISIBLE : View.GONE);
            holder.binding.detailButton.setVisibility(order.getStatus() == 400 || order.getStatus() == 500 || order.getStatus() == 700 ? View.VISIBLE : View.GONE);

            holder.binding.shopMallButton.setVisibility(order.getStatus() == 100 || order.getStatus() == 110 ? View.VISIBLE : View.GONE);
            holder.binding.cancelButton.setVisibility(order.getStatus() == 100 || order.getStatus() == 110 ? View.VISIBLE : View.GONE);

            holder.binding.payButton.setVisibility(order.getStatus() == 0 || order.getStatus() == 10 || order.getStatus() == 20 || order.getStatus() == 700 ? View.VISIBLE : View.GONE);

            holder.binding.logisticsButton.setVisibility(order.getStatus() == 300 || order.getStatus() == 400 || order.getStatus() == 500 ? View.VISIBLE : View.GONE);
        } else {
            holder.binding.statusText.setText(order.getRefundStatusText());
            holder.binding.refundLayout.setVisibility(View.VISIBLE);
            holder.binding.actionLayout.setVisibility(View.GONE);
        }
        // The count line wraps the order's number in a fixed prefix and suffix. The actual price
        // that follows it gets a yuan sign.
        holder.binding.numberText.setText("共" + order.getNumber() + "件,");
        holder.binding.actualPriceText.setText("￥" + order.getOrderActualPrice());

        // The listener is passed to the data binding rather than to one view, so the layout
        // decides which views forward clicks here. The position and the order are captured at bind
        // time.
        holder.binding.setOnClickListener(v -> onOrderItemClick(position, order, v));
    }

    /**
     * Dispatches on the clicked view's id, and an id that is not listed does nothing. The listener
     * is called without a null check, so it must be set.
     */
    private void onOrderItemClick(int position, OrderInfo order, View view) {
        int viewId = view.getId();
        if (viewId == R.id.order_item_button_to_cancel) {
            listener.onCancel(position);
        }  else if(viewId == R.id.order_item_button_to_finish) {
            listener.onDelete(position);
        } else if (viewId == R.id.order_item_button_to_pay) {
            listener.onPay(position);
        } else if (viewId == R.id.order_item_button_to_express) {
            // The logistics id opens the express screen directly with the order id, without going
            // through the listener. The context must be an Activity for the transition cast.
            Intent intent = new Intent("com.alveren.sprout.ORDER_EXPRESS");
            intent.putExtra("orderId", order.getId());
            context.startActivity(intent);
            ((Activity)context).overridePendingTransition(R.anim.enter_anim, R.anim.exit_anim);
        } else if (viewId == R.id.order_item_button_to_refund) {
            listener.onRefundDetail(position);
        } else if (viewId == R.id.order_item_button_to_confirm) {
            listener.onConfirmReceipt(position);
        } else if (viewId == R.id.order_item_button_to_ready_refund) {
            listener.onApplyRefund(position);
        } else if (viewId == R.id.order_item_button_to_express) {
            // never reached: this id is already handled above
            listener.onExpress(position);
        } else if (viewId == R.id.root_view) {
            listener.onOrderDetail(position);
        }
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    public class MallOrderViewHolder extends RecyclerView.ViewHolder {
        public MallOrderItemBinding binding;
        public MallOrderViewHolder(@NonNull MallOrderItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Callbacks for order actions. Each one receives the row position in the list given to the
     * constructor, and the receiver looks up the order itself.
     */
    public interface OrderActionListener {
        void onApplyRefund(int position);

        void onCancel(int position);

        void onConfirmReceipt(int position);

        void onPay(int position);

        void onRefundDetail(int position);

        void onExpress(int position);

        void onOrderDetail(int position);

        void onDelete(int position);
    }
}
