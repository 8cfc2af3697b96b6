/*
 * Displays past VIP orders, one row per VipOrderItem, with no click handling. Each bind maps the
 * card type to a label, copies the four time fields, the object id and the pay type straight into
 * text views, and formats the amount by order type.
 */
package com.alveren.sprout.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.alveren.sprout.R;
import com.alveren.sprout.databinding.VipHistoryItemBinding;

import java.util.List;

import app.response.VipOrderResponse;

public class VipHistoryAdapter extends RecyclerView.Adapter<VipHistoryAdapter.VipHistoryViewHolder> {
    public Context context;
    public List<VipOrderResponse.VipOrderItem> items;
    public LayoutInflater inflater;

    public VipHistoryAdapter(Context context, List<VipOrderResponse.VipOrderItem> items){
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    public class VipHistoryViewHolder extends RecyclerView.ViewHolder{
        public VipHistoryItemBinding binding;

        public VipHistoryViewHolder(@NonNull VipHistoryItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @NonNull
    @Override
    public VipHistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        VipHistoryItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.vip_history_item, parent, false);
        return new VipHistoryViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull VipHistoryViewHolder holder, int position) {
        VipOrderResponse.VipOrderItem item = items.get(position);
        String type = "周卡";
        // Card types 1 to 4 give the week, month, quarter and year labels; any other value keeps
        // the weekly label assigned before the switch.
        switch (item.getCardVipType()){
            case 1:
                type = "周卡";
                break;
            case 2:
                type = "月卡";
                break;
            case 3:
                type = "季卡";
                break;
            case 4:
                type = "年卡";
                break;
        }
        holder.binding.typeTextView.setText(type);
        // These strings are shown exactly as the item holds them; no date parsing or formatting
        // happens here.
        holder.binding.completeTimeTextView.setText(item.getCompleteTime());
        holder.binding.expireTimeTextView.setText(item.getExpireTime());
        holder.binding.createTimeTextView.setText(item.getCreateTime());
        holder.binding.objectIdTextView.setText(item.getObjectId());
        holder.binding.payTypeTextView.setText(item.getPayType());
        // Type 5 shows the raw amount followed by the bean unit, so 30 becomes "30萌豆". Every other
        // type formats the amount through the amount_places string resource.
        String amountText = item.getType() == 5 ? item.getAmount() + "萌豆" :context.getString(R.string.amount_places, item.getAmount()) ;
        holder.binding.amountTextView.setText(amountText);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
