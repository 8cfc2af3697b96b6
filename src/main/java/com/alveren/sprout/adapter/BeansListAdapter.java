/*
 * Lists bean record entries with the action name, the time and a signed amount, colored by whether
 * the amount is above zero. All rows share one layout, and the adapter never changes the list.
 */
package com.alveren.sprout.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.alveren.sprout.R;
import com.alveren.sprout.databinding.BeansItemBinding;

import java.util.List;

import app.response.IntegralListResponse;

public class BeansListAdapter extends RecyclerView.Adapter<BeansListAdapter.BeansListViewHolder> {
    public List<IntegralListResponse.IntegralItem> beanRecords;
    public Context context;
    public LayoutInflater inflater;

    public BeansListAdapter(Context context, List<IntegralListResponse.IntegralItem> beanRecords) {
        this.context = context;
        this.beanRecords = beanRecords;
        inflater = LayoutInflater.from(this.context);
    }

    @NonNull
    @Override
    public BeansListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BeansItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.beans_item, parent, false);
        return new BeansListViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull BeansListViewHolder holder, int position) {
        IntegralListResponse.IntegralItem integralItem = beanRecords.get(position);
        holder.binding.firstText.setText(integralItem.getActionName());
        holder.binding.timeText.setText(integralItem.getCreateTime());
        // The value is shown followed by a fixed suffix. For example, 5 takes the first color,
        // while -3 and 0 take the second, because only values above zero pass the test.
        int actionValue = integralItem.getActionValue();
        holder.binding.secondText.setText(actionValue + "粒");
        // Both branches set a color, so a recycled row drops the previous record's color.
        if (actionValue > 0) {
            holder.binding.secondText.setTextColor(Color.parseColor("#13D496"));
        } else {
            holder.binding.secondText.setTextColor(Color.parseColor("#FA6400"));
        }
    }

    @Override
    public int getItemCount() {
        return beanRecords.size();
    }

    public class BeansListViewHolder extends RecyclerView.ViewHolder {
        public BeansItemBinding binding;

        public BeansListViewHolder(@NonNull BeansItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
