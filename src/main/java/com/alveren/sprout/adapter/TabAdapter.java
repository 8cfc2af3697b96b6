/*
 * Lays out a row of tabs of equal width. The constructor divides the screen width by the column
 * count once, and every bind forces each tab's root layout to that width and styles its text as
 * selected or not from TabItem.isChecked(). Taps on a tab report its position to
 * TabSelectListener. The adapter never changes isChecked itself, so the caller must update the
 * items and notify the adapter for the highlight to move.
 */
package com.alveren.sprout.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.alveren.sprout.R;
import com.alveren.sprout.databinding.TabItemBinding;

import java.util.List;

import app.response.TabItem;

import util.DensityUtils;

public class TabAdapter extends RecyclerView.Adapter<TabAdapter.TabViewHolder> {
    public Context context;
    public List<TabItem> items;
    public LayoutInflater inflater;
    public int itemWidth;
    public TabSelectListener listener;

    public TabAdapter(Context context, List<TabItem> items, int columnCount, TabSelectListener listener){
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
        // Integer division drops the remainder. A width of 1080 over 4 columns gives 270 each,
        // while 1080 over 7 gives 154 with 2 left unused; a columnCount of 0 throws
        // ArithmeticException.
        this.itemWidth = DensityUtils.getScreenWidth(context) / columnCount;
        this.listener = listener;
    }

    public class TabViewHolder extends RecyclerView.ViewHolder{
        public TabItemBinding binding;

        public TabViewHolder(@NonNull TabItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @NonNull
    @Override
    public TabViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TabItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.tab_item, parent, false);
        return new TabViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull TabViewHolder holder, int position) {
        TabItem item = items.get(position);
        holder.binding.textView.setText(item.getName());
        // Checked tabs show the indicator image and bold #13D496 text at txt_sz_mid. Unchecked
        // ones hide it and use normal #333333 text at txt_sz_small, with both sizes read as pixel
        // offsets.
        if (item.isChecked()) {
            holder.binding.imageView.setVisibility(View.VISIBLE);
            holder.binding.textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelOffset(R.dimen.txt_sz_mid));
            holder.binding.textView.setTextColor(Color.parseColor("#13D496"));
            holder.binding.textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            holder.binding.textView.setText(item.getName());
            holder.binding.imageView.setVisibility(View.GONE);
            holder.binding.textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelOffset(R.dimen.txt_sz_small));
            holder.binding.textView.setTextColor(Color.parseColor("#333333"));
            holder.binding.textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        // The cast holds only when relativeLayout is the row root attached to the RecyclerView,
        // since only that view carries RecyclerView.LayoutParams.
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) holder.binding.relativeLayout.getLayoutParams();
        layoutParams.width = itemWidth;
        holder.binding.relativeLayout.setLayoutParams(layoutParams);

        holder.binding.relativeLayout.setOnClickListener(v -> {
            handleClick(position, v);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    private void handleClick(int position, View view){
        listener.onTabSelected(position);
    }

    public interface TabSelectListener {
        void onTabSelected(int position);
    }
}
