/*
 * Lists selectable options and reports taps to a listener by row position. Selected options show a
 * check image and a highlight text color. The adapter only reads each option's selected flag, so
 * changing the selection and rebinding the rows are left to the listener.
 */
package com.alveren.sprout.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.alveren.sprout.R;
import com.alveren.sprout.databinding.ChooseItemBinding;

import java.util.List;

import app.response.SelectOption;

public class ChooseItemAdapter extends RecyclerView.Adapter<ChooseItemAdapter.ChooseItemViewHolder> {

    public Context context;
    public LayoutInflater inflater;
    public List<SelectOption> items;
    public OnItemClickListener listener;

    public ChooseItemAdapter(Context context, List<SelectOption> list, OnItemClickListener listener) {
        this.context = context;
        this.items = list;
        inflater = LayoutInflater.from(this.context);
        this.listener = listener;
    }

    @NonNull
    @Override
    public ChooseItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ChooseItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.choose_item, parent, false);
        return new ChooseItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ChooseItemViewHolder holder, int position) {
        SelectOption option = items.get(position);
        holder.binding.titleView.setText(option.getLabel());

        // The lambda captures the position from this bind. After items are inserted or removed,
        // the adapter must be notified, or clicks will report the wrong index.
        holder.binding.rootLayout.setOnClickListener((v) -> handleItemClick(position, v));

        // Both branches set the image and the color, because a recycled holder would otherwise
        // keep the look of the option it showed before.
        if (option.isSelected()) {
            holder.binding.imageView.setVisibility(View.VISIBLE);
            holder.binding.titleView.setTextColor(Color.parseColor("#00CBA1"));
        } else {
            holder.binding.imageView.setVisibility(View.GONE);
            holder.binding.titleView.setTextColor(Color.parseColor("#333333"));
        }
    }

    private void handleItemClick(int position, View v) {
        listener.onItemClick(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Receives the index into items of the tapped row; the clicked view is not passed on.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public class ChooseItemViewHolder extends RecyclerView.ViewHolder {

        public ChooseItemBinding binding;

        public ChooseItemViewHolder(@NonNull ChooseItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
