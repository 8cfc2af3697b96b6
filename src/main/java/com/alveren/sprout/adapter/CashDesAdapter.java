/*
 * Shows an array of strings as a RecyclerView list, one row per entry, with each row's text taken
 * from the same array index.
 */
package com.alveren.sprout.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.alveren.sprout.R;
import com.alveren.sprout.databinding.CashDesItemBinding;

/**
 * There is no constructor, so callers must assign items and inflater directly before the list is
 * shown: onCreateViewHolder inflates with inflater, and getItemCount reads items.length.
 */
public class CashDesAdapter extends RecyclerView.Adapter<CashDesAdapter.CashDesViewHolder> {

    public String[] items;
    public LayoutInflater inflater;

    @NonNull
    @Override
    public CashDesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CashDesItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.cash_des_item, parent, false);
        return new CashDesViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull CashDesViewHolder holder, int position) {
        // Rows map one to one onto array indexes, so position 2 shows items[2].
        holder.binding.contentText.setText(items[position]);
    }

    @Override
    public int getItemCount() {
        return items.length;
    }

    public class CashDesViewHolder extends RecyclerView.ViewHolder {

        public CashDesItemBinding binding;

        public CashDesViewHolder(@NonNull CashDesItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
