/*
 * Renders a list of category names in which each checked item is highlighted with visible top and
 * bottom dividers and a colored bold label, while unchecked items have hidden dividers and a
 * normal label in another color. Tapping a row only reports its position to
 * OnCategoryClickListener. Binding reads the isChecked flag of each CategoryItem, so the caller
 * must change those flags and refresh the adapter to move the highlight.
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
import com.alveren.sprout.databinding.AllCategoryItemBinding;

import java.util.List;

import app.response.CategoryList;

public class AllCategoryAdapter extends RecyclerView.Adapter<AllCategoryAdapter.AllCategoryViewHolder> {

    public Context context;
    public List<CategoryList.CategoryItem> categories;
    public LayoutInflater inflater;
    /**
     * Must be non-null, because every row click calls it without a check.
     */
    public OnCategoryClickListener listener;

    public interface OnCategoryClickListener {
        void onCategoryClick(int position);
    }

    public AllCategoryAdapter(Context context, List<CategoryList.CategoryItem> categories, OnCategoryClickListener listener) {
        this.context = context;
        this.categories = categories;
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    @Override
    @NonNull
    public AllCategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AllCategoryItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.all_category_item, parent, false);
        return new AllCategoryAdapter.AllCategoryViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull AllCategoryViewHolder holder, int position) {
        CategoryList.CategoryItem item = categories.get(position);
        // The dividers appear only around a checked item and are removed from the layout (GONE)
        // otherwise.
        holder.getBinding().topDivider.setVisibility(item.isChecked() ? View.VISIBLE : View.GONE);
        holder.getBinding().bottomDivider.setVisibility(item.isChecked() ? View.VISIBLE : View.GONE);
        holder.getBinding().nameView.setText(item.getName());
        // Both branches set size, color and typeface, because a recycled holder may still carry
        // the other state's styling from an earlier bind.
        if (item.isChecked()) {
            // getDimensionPixelOffset already returns pixels, so the unit must be COMPLEX_UNIT_PX;
            // a scaled unit would scale the value a second time.
            holder.getBinding().nameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelOffset(R.dimen.txt_sz_mid));
            holder.getBinding().nameView.setTextColor(Color.parseColor("#13D496"));
            holder.getBinding().nameView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            holder.getBinding().nameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelOffset(R.dimen.txt_sz_mid));
            holder.getBinding().nameView.setTextColor(Color.parseColor("#333333"));
            holder.getBinding().nameView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }

        // The lambda captures the position passed to this bind call and hands it to the listener.
        holder.getBinding().containerLayout.setOnClickListener(v -> {
            onCategoryItemClick(position, v);
        });
    }

    private void onCategoryItemClick(int position, View v) {
        listener.onCategoryClick(position);
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    /**
     * Keeps the row's binding, which onBindViewHolder reads through getBinding.
     */
    public class AllCategoryViewHolder extends RecyclerView.ViewHolder {
        public AllCategoryItemBinding binding;

        public AllCategoryViewHolder(@NonNull AllCategoryItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public AllCategoryItemBinding getBinding() {
            return binding;
        }
    }
}
