/*
 * Shows a list of IntegralGoods as redeemable card rows. Each row is inflated through data binding
 * and filled with a card-type label, a price line and a points-cost line. Its fourth text view
 * forwards taps to the SignCardClickListener given at construction. The list is held by reference,
 * so the caller changes it and notifies the adapter; nothing here copies or sorts it.
 */
package com.alveren.sprout.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.alveren.sprout.R;
import com.alveren.sprout.databinding.SignCardItemBinding;

import java.util.List;

import app.response.IntegralGoods;

public class SignCardAdapter extends RecyclerView.Adapter<SignCardAdapter.SignCardViewHolder> {
    public Context context;
    public List<IntegralGoods> items;
    public LayoutInflater inflater;
    public SignCardClickListener listener;

    public SignCardAdapter(Context context, List<IntegralGoods> items, SignCardClickListener listener){
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    public class SignCardViewHolder extends RecyclerView.ViewHolder{
        public SignCardItemBinding binding;

        public SignCardViewHolder(@NonNull SignCardItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @NonNull
    @Override
    public SignCardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        SignCardItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.sign_card_item, parent, false);
        return new SignCardViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull SignCardViewHolder holder, int position) {
        // Types 1 to 4 map to the week, month, quarter and year card labels. Any other value, such
        // as 0 or 5, falls through and keeps the weekly label set first.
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
        holder.binding.thirdTextView.setText(type);
        holder.binding.secondTextView.setText("价值" + item.getPrice() + "元");
        holder.binding.firstTextView.setText(item.getExchangeIntegral() + "豆兑换");
        // The lambda captures position at bind time, so the listener receives the index the row
        // had when it was last bound.
        holder.binding.fourthTextView.setOnClickListener(v -> {
            handleClick(position, v);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    private void handleClick(int position, View view){
        // Only fourthTextView gets this handler, so the id check passes for every call that
        // arrives through onBindViewHolder.
        if (view.getId() == R.id.fourth_text_view){
            listener.onCardClick(position);
        }
    }

    public interface SignCardClickListener {
        void onCardClick(int position);
    }
}
