/*
 * Binds OrderInfo rows for an order list. Each row shows the serial number, the first goods entry
 * if there is one, a status line, the item count and the paid amount. Which buttons show depends
 * on one of two paths: orders without a refund status use numeric status codes to switch the
 * remind, pay and delete buttons, while refund orders swap the action area for the refund area.
 * Clicks go through handleClick, which matches the view id and either calls a
 * StoryOrderActionListener method with the row position or, for the express area, starts an
 * activity itself.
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
import com.alveren.sprout.databinding.StoryOrderItemBinding;

import java.util.List;

import transform.RoundedCornersTransform;

import app.response.OrderGoods;
import app.response.OrderInfo;

public class StoryOrderAdapter extends RecyclerView.Adapter<StoryOrderAdapter.StoryOrderViewHolder> {
    public Context context;
    public LayoutInflater inflater;
    public List<OrderInfo> items;
    public StoryOrderActionListener listener;

    public StoryOrderAdapter(Context context, List<OrderInfo> items, StoryOrderActionListener listener){
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    public class StoryOrderViewHolder extends RecyclerView.ViewHolder{
        public StoryOrderItemBinding binding;

        public StoryOrderViewHolder(@NonNull StoryOrderItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @NonNull
    @Override
    public StoryOrderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        StoryOrderItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.story_order_item, parent, false);
        return new StoryOrderViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull StoryOrderViewHolder holder, int position) {
        OrderInfo orderInfo = items.get(position);
        holder.binding.serialNumber.setText(orderInfo.getSerialNumber());

        // Only the first entry of getGoodsList() is shown. The list must be non-null, and an empty
        // list hides the whole goods area.
        if (!orderInfo.getGoodsList().isEmpty()) {
            OrderGoods goods = orderInfo.getGoodsList().get(0);
            holder.binding.goodsLayout.setVisibility(View.VISIBLE);
            holder.binding.goodsName.setText(goods.getName());

            // Glide shows a placeholder while it fetches the image, then applies a
            // RoundedCornersTransform of 12 to the result.
            Glide.with(context)
                            .load(goods.getImage())
                                    .placeholder(R.mipmap.image_placeholder)
                                            .transform(new RoundedCornersTransform(12))
                                                    .into(holder.binding.goodsImage);
            holder.binding.goodsNumber.setText("X" + goods.getNumber());
            holder.binding.goodsPrice.setText("￥" + goods.getPrice());
            // An empty or null norm name hides normText. The text is still set, so the view holds
            // the current value either way.
            holder.binding.normText.setVisibility(TextUtils.isEmpty(goods.getGoodsNormLinkName()) ? View.GONE : View.VISIBLE);
            holder.binding.normText.setText(goods.getGoodsNormLinkName());
        } else {
            holder.binding.goodsLayout.setVisibility(View.GONE);
        }

        // A null or empty refund status selects the normal path. Any non-empty value, whatever it
        // says, selects the refund path and uses the refund status text.
        if (TextUtils.isEmpty(orderInfo.getRefundStatus())){
            holder.binding.statusText.setText(orderInfo.getStatusText());
            holder.binding.refundLayout.setVisibility(View.GONE);
            holder.binding.actionLayout.setVisibility(View.VISIBLE);
            holder.binding.refundButton.setVisibility(View.GONE);
            holder.binding.cancelRefundButton.setVisibility(View.GONE);

            // Status 100 or 110 shows both remind and pay, and 200 shows remind only. Statuses 0,
            // 10, 20, 500 and 700 show delete, and any other status shows none of these three.
            boolean remindVisible = orderInfo.getStatus() == 100 || orderInfo.getStatus() == 110 || orderInfo.getStatus() == 200;
            holder.binding.remindButton.setVisibility(remindVisible?View.VISIBLE:View.GONE);
            boolean payVisible = orderInfo.getStatus() == 100 || orderInfo.getStatus() == 110;
            holder.binding.payButton.setVisibility(payVisible?View.VISIBLE:View.GONE);

            boolean deleteVisible = (orderInfo.getStatus() == 0) || (orderInfo.getStatus() == 10) || (orderInfo.getStatus() == 20)
                    || (orderInfo.getStatus() == 500) || (orderInfo.getStatus() == 700);
            holder.binding.deleteButton.setVisibility(deleteVisible?View.VISIBLE:View.GONE);

            holder.binding.returnGoodsButton.setVisibility(View.GONE);

        } else {
            // This branch only toggles the two layouts. The buttons inside actionLayout keep the
            // visibility from an earlier bind but are hidden along with their parent.
            holder.binding.statusText.setText(orderInfo.getRefundStatusText());
            holder.binding.refundLayout.setVisibility(View.VISIBLE);
            holder.binding.actionLayout.setVisibility(View.GONE);
        }

        holder.binding.goodsNumber.setText("共" + orderInfo.getNumber() + "件,");
        holder.binding.actualPrice.setText("￥" + orderInfo.getOrderActualPrice());

        // The click lambda is handed to the binding, so the layout decides which views route their
        // taps here. Position and orderInfo are captured at bind time.
        holder.binding.setOnClickListener(v-> handleClick(position, orderInfo, v));

        // The trial tag shows only when free status is 10 and the order type is not 1.
        holder.binding.freeTag.setVisibility((orderInfo.getType() != 1 && (orderInfo.getFreeStatus() == 10))?View.VISIBLE:View.GONE);

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    private void handleClick(int position, OrderInfo orderInfo, View view){
        int id = view.getId();
        if (id == R.id.confirm_pay){
            listener.onPayNow(position);
        }else if (id == R.id.check_refund){
            listener.onShowRefund(position);
        }else if (id == R.id.confirm_receipt){
            listener.onConfirmReceipt(position);
        }else if (id == R.id.express_layout){
            // The express view opens its screen through an implicit Intent action with the order
            // id as the "orderId" extra, then swaps the transition animation. The cast needs
            // context to be an Activity, or it throws ClassCastException.
            Intent intent = new Intent("com.alveren.sprout.ORDER_EXPRESS");
            intent.putExtra("orderId", orderInfo.getId());
            context.startActivity(intent);
            ((Activity) context).overridePendingTransition(R.anim.with_in_anim, R.anim.no_anim);
        } else if (id == R.id.to_refund){
            listener.onRefundApply(position);
        } else if (id == R.id.order_delete){
            listener.onDelete(position);
        } else if (id == R.id.remind_send){
            listener.onRemind(position);
        } else if (id == R.id.express_layout){
            listener.onReturnGoods(position);
        } else if (id == R.id.see_detail){
            listener.onViewDetail(position);
        }
    }

    public interface StoryOrderActionListener {
        void onPayNow(int position);
        void onShowRefund(int position);
        void onConfirmReceipt(int position);
        void onRefundApply(int position);
        void onDelete(int position);
        void onRemind(int position);
        void onReturnGoods(int position);
        void onViewDetail(int position);
    }
}
