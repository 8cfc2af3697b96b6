/*
 * Renders OrderInfo entries as order cards: serial number, the order's first goods entry, totals,
 * a trial badge, and either a normal action row or a refund row. onBindViewHolder picks the
 * visible buttons from the order's status code and from whether a refund status is present. Clicks
 * go to handleAction, which maps the clicked view's id to one OnOrderActionListener method or
 * starts the express screen itself. The listener receives only positions.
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
import com.alveren.sprout.databinding.PictureBookOrderItemBinding;

import java.util.List;

import transform.RoundedCornersTransform;

import app.response.OrderInfo;
import app.response.OrderGoods;

public class PictureBookOrderAdapter extends RecyclerView.Adapter<PictureBookOrderAdapter.PictureBookOrderViewHolder> {

    public Context context;

    public LayoutInflater inflater;

    public List<OrderInfo> orders;

    public OnOrderActionListener actionListener;

    public PictureBookOrderAdapter(Context context, List<OrderInfo> orders, OnOrderActionListener actionListener) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.orders = orders;
        this.actionListener = actionListener;
    }

    @Override
    @NonNull
    public PictureBookOrderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PictureBookOrderItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.picture_book_order_item, parent, false);
        return new PictureBookOrderViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull PictureBookOrderViewHolder holder, int position) {
        OrderInfo orderInfo = this.orders.get(position);
        holder.binding.serialNumberText.setText(orderInfo.getSerialNumber());
        // Only the first goods entry is shown, and an empty goods list hides the whole goods
        // block. getGoodsList is dereferenced directly, so it must not return null.
        if (!orderInfo.getGoodsList().isEmpty()) {
            OrderGoods orderGoods = orderInfo.getGoodsList().get(0);
            holder.binding.goodsLayout.setVisibility(View.VISIBLE);
            holder.binding.goodsNameText.setText(orderGoods.getName());
            Glide.with(this.context)
                    .load(orderGoods.getImage())
                    .placeholder(R.mipmap.image_placeholder)
                    .transform(new RoundedCornersTransform(12))
                    .into(holder.binding.goodsImage);
            holder.binding.countText.setText("X" + orderGoods.getNumber());
            holder.binding.goodsPriceText.setText("￥" + orderGoods.getPrice());
            // The spec text is hidden when its name is null or empty, since TextUtils.isEmpty
            // treats both alike. The text is still set.
            holder.binding.normLinkText.setVisibility(TextUtils.isEmpty(orderGoods.getGoodsNormLinkName()) ? View.GONE : View.VISIBLE);
            holder.binding.normLinkText.setText(orderGoods.getGoodsNormLinkName());
        } else {
            holder.binding.goodsLayout.setVisibility(View.GONE);
        }
        // A null or empty refund status selects the normal state. Anything else switches to the
        // refund layout and shows the refund status text in place of the order status text.
        if (TextUtils.isEmpty(orderInfo.getRefundStatus())) {
            holder.binding.statusText.setText(orderInfo.getStatusText());
            holder.binding.refundLayout.setVisibility(View.GONE);
            holder.binding.normalLayout.setVisibility(View.VISIBLE);
            // In the normal state, delete, confirm and review stay hidden whatever the status.
            holder.binding.deleteButton.setVisibility(View.GONE);
            holder.binding.confirmButton.setVisibility(View.GONE);
            // Cancel shows for status 100, 110 or 200. Remind shows only for 100 or 110, so status
            // 200 gets cancel without remind.
            boolean  cstatus = (orderInfo.getStatus() == 100 || orderInfo.getStatus() == 110 || orderInfo.getStatus() == 200);
            holder.binding.cancelButton.setVisibility(cstatus ? View.VISIBLE : View.GONE);
            boolean  remindStatus = (orderInfo.getStatus() == 100 || orderInfo.getStatus() == 110);
            holder.binding.remindButton.setVisibility(remindStatus ? View.VISIBLE : View.GONE);
            // Pay shows for status 0, 10, 20, 500 or 700. For example, status 10 shows only pay,
            // while status 100 shows cancel and remind but not pay.
            boolean payStatus = (orderInfo.getStatus() == 0 || orderInfo.getStatus() == 10 || orderInfo.getStatus() == 20
                    || orderInfo.getStatus() == 500 || orderInfo.getStatus() == 700);
            holder.binding.payButton.setVisibility(payStatus ? View.VISIBLE : View.GONE);
            holder.binding.reviewButton.setVisibility(View.GONE);
        } else {
            holder.binding.statusText.setText(orderInfo.getRefundStatusText());
            // This branch sets no button visibility. It only hides normalLayout and shows
            // refundLayout.
            holder.binding.refundLayout.setVisibility(View.VISIBLE);
            holder.binding.normalLayout.setVisibility(View.GONE);
        }
        // This writes countText again, after the goods block set it to the goods quantity. The
        // view ends up showing the order's total item count.
        holder.binding.countText.setText("共" + orderInfo.getNumber() + "件,");
        holder.binding.totalPriceText.setText("￥" + orderInfo.getOrderActualPrice());
        // Type 1 never shows the badge. Other types show it only when free status is 10.
        holder.binding.freeBadge.setVisibility(orderInfo.getType() == 1 ? View.GONE : (orderInfo.getFreeStatus() == 10 ? View.VISIBLE : View.GONE));
        // The handler is handed to the binding, and handleAction tells the views apart by id, so
        // every view wired to it in the layout reaches the same dispatch.
        holder.binding.setOnClickListener(view -> {
            handleAction(position, orderInfo, view);
        });
    }

    /**
     * Maps view ids to listener calls. confirm_button goes to onCancelClick, cancel_btn to
     * onRemindClick, del_btn to onConfirmClick, root_view to onRefundClick, go_pay_button to
     * onPayClick, refund_btn to onDeleteClick and refund_detail to onLogisticsClick. Any other id
     * does nothing.
     */
    private void handleAction(int position, OrderInfo orderInfo, View view) {
        int id = view.getId();
        if (id == R.id.confirm_button) {
            actionListener.onCancelClick(position);
        } else if (id == R.id.cancel_btn) {
            actionListener.onRemindClick(position);
        } else if (id == R.id.del_btn) {
            actionListener.onConfirmClick(position);
        } else if (id == R.id.express_btn) {
            // Starts the express screen directly, with the order id under orderId, instead of
            // going through the listener. The cast below needs an Activity context.
            Intent intent = new Intent("com.alveren.sprout.ORDER_EXPRESS");
            intent.putExtra("orderId", orderInfo.getId());
            this.context.startActivity(intent);
            ((Activity) this.context).overridePendingTransition(R.anim.anim_enter, R.anim.no_anim);
        } else if (id == R.id.root_view) {
            actionListener.onRefundClick(position);
        } else if (id == R.id.go_pay_button) {
            actionListener.onPayClick(position);
        } else if (id == R.id.refund_btn) {
            actionListener.onDeleteClick(position);
        } else if (id == R.id.express_btn) {
            // 与上面物流分支的 id 相同，不会执行到这里
            actionListener.onReviewClick(position);
        } else if (id == R.id.refund_detail) {
            actionListener.onLogisticsClick(position);
        }
    }

    @Override
    public int getItemCount() {
        return this.orders.size();
    }

    /**
     * Keeps the inflated binding so onBindViewHolder can reach the row's views directly.
     */
    public class PictureBookOrderViewHolder extends RecyclerView.ViewHolder {

        public PictureBookOrderItemBinding binding;

        public PictureBookOrderViewHolder(@NonNull PictureBookOrderItemBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }
    }

    /**
     * Every callback receives the adapter position captured at bind time.
     */
    public interface OnOrderActionListener {

        void onDeleteClick(int position);

        void onCancelClick(int position);

        void onPayClick(int position);

        void onConfirmClick(int position);

        void onRefundClick(int position);

        void onReviewClick(int position);

        void onLogisticsClick(int position);

        void onRemindClick(int position);
    }
}
