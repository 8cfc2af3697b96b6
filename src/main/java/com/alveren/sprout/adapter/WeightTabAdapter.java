/*
 * Shows each WidgetState as a radio-button tab whose checked state and text size come from the
 * item's visible flag. When the user checks a tab, its adapter position goes to the
 * OnTabCheckedListener. The adapter never changes the items itself, so the bound look only changes
 * after the list is updated and rebound.
 */
package com.alveren.sprout.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.home.WidgetState;

import com.alveren.sprout.R;
import com.alveren.sprout.databinding.SelfTabItemBinding;

import java.util.List;

public class WeightTabAdapter extends RecyclerView.Adapter<WeightTabAdapter.WeightTabItemViewHolder> {

    public Context context;
    public OnTabCheckedListener listener;
    public LayoutInflater inflater;
    public List<WidgetState> items;

    public WeightTabAdapter(Context context, List<WidgetState> items, OnTabCheckedListener listener) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull WeightTabItemViewHolder holder, int position) {
        WidgetState widgetState = items.get(position);
        holder.binding.radioButton.setText(widgetState.getTitle());
        // The listener is cleared before setChecked so that restoring the state on a recycled
        // holder does not fire the listener it kept from an earlier position.
        holder.binding.radioButton.setOnCheckedChangeListener(null);
        holder.binding.radioButton.setChecked(widgetState.isVisible());
        // The visible tab is drawn at 20sp and every other tab at 18sp, so the selected tab stands
        // out.
        holder.binding.radioButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, widgetState.isVisible() ? 20 : 18);
        holder.binding.radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only a change to checked is reported, and unchecking is ignored; position is the
                // value captured at bind time, so it goes stale if items move without a rebind.
                if (isChecked) listener.onTabSelected(position);
            }
        });
    }

    @NonNull
    @Override
    public WeightTabItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        SelfTabItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.self_tab_item, parent, false);
        WeightTabItemViewHolder viewHolder = new WeightTabItemViewHolder(binding);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Receives the adapter position of a tab that has just become checked.
     */
    public interface OnTabCheckedListener {
        void onTabSelected(int position);
    }

    public class WeightTabItemViewHolder extends RecyclerView.ViewHolder {
        public SelfTabItemBinding binding;

        public WeightTabItemViewHolder(@NonNull SelfTabItemBinding itemBinding) {
            super(itemBinding.getRoot());
            binding = itemBinding;
        }
    }
}
