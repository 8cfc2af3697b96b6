/*
 * Lists VIP card offers from IntegralGoods. Each bind sets the card-type label, the formatted VIP
 * price, an optional bonus-points line and the selection background, and marks the first row as
 * recommended. Row taps go to VipCardClickListener with the position. The adapter reads
 * isSelected() but never sets it, so the caller flips the flags and notifies a change to move the
 * highlight.
 */
package com.alveren.sprout.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.alveren.sprout.R;
import com.alveren.sprout.databinding.VipCardItemBinding;

import java.util.List;

import app.response.IntegralGoods;

public class VipCardAdapter extends RecyclerView.Adapter<VipCardAdapter.VipCardViewHolder> {
    public Context context;
    public List<IntegralGoods> items;
    public LayoutInflater inflater;
    public VipCardClickListener listener;
    public Drawable selectedBackground;
    public Drawable normalBackground;

    public VipCardAdapter(Context context, List<IntegralGoods> items, VipCardClickListener listener){
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
        this.listener = listener;
        // Both backgrounds are loaded once here, and the same two Drawable objects are assigned to
        // every row.
        normalBackground = context.getResources().getDrawable(R.drawable.vip_normal_bg);
        selectedBackground = context.getResources().getDrawable(R.drawable.vip_selected_bg);
    }

    public class VipCardViewHolder extends RecyclerView.ViewHolder{
        public VipCardItemBinding binding;

        public VipCardViewHolder(@NonNull VipCardItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @NonNull
    @Override
    public VipCardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        VipCardItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.vip_card_item, parent, false);
        return new VipCardViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull VipCardViewHolder holder, int position) {
        // Types 1 to 4 pick the week, month, quarter and year labels; any other type keeps the
        // weekly default.
        IntegralGoods item = items.get(position);
        String type = "周卡";
        if (item.getType() == 1) {
            type = "周卡";
        } else if (item.getType() == 2) {
            type = "月卡";
        } else if (item.getType() == 3) {
            type = "季卡";
        } else if (item.getType() == 4) {
            type = "年卡";
        }
        holder.binding.typeTextView.setText(type);
        // The price goes through the amount_places format string, so its appearance is set by that
        // resource.
        holder.binding.priceTextView.setText(context.getString(R.string.amount_places, item.getVipPrice()));
        holder.binding.itemLayout.setOnClickListener(v -> {
            handleClick(position, v);
        });
        holder.binding.cardLayout.setBackground(item.isSelected() ? selectedBackground : normalBackground);
        // A bonus of 0 or less hides giveTextView. A positive one such as 50 shows "送50萌豆", the
        // amount followed by the bean unit.
        if (item.getGiveIntegral()>0) {
            holder.binding.giveTextView.setVisibility(View.VISIBLE);
            holder.binding.giveTextView.setText("送" + item.getGiveIntegral() + "萌豆");
        } else {
            holder.binding.giveTextView.setVisibility(View.GONE);
        }
        // The tag depends only on list position, not on item data, so whichever item sits first is
        // marked recommended.
        holder.binding.recommendTag.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    private void handleClick(int position, View view){
        listener.onCardSelected(position);
    }

    public interface VipCardClickListener {
        void onCardSelected(int position);
    }
}
