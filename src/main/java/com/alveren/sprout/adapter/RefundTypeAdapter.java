/*
 * Lists refund types, showing each type's name and description, and reports the tapped position to
 * OnRefundTypeClickListener. The adapter keeps no selection state of its own; a tap passes on only
 * the position.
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
import com.alveren.sprout.databinding.RefundTypeItemBinding;

import java.util.List;

import app.response.ReturnTypeResponse;

public class RefundTypeAdapter extends RecyclerView.Adapter<RefundTypeAdapter.RefundTypeViewHolder> {

    public Context context;

    public LayoutInflater inflater;

    public List<ReturnTypeResponse.ReturnType> refundTypes;

    /**
     * Called without a null check, so it must be set before any row is tapped.
     */
    public OnRefundTypeClickListener actionListener;

    public RefundTypeAdapter(Context context, List<ReturnTypeResponse.ReturnType> refundTypes, OnRefundTypeClickListener actionListener) {
        this.context = context;
        this.refundTypes = refundTypes;
        inflater = LayoutInflater.from(this.context);
        this.actionListener = actionListener;
    }

    @Override
    @NonNull
    public RefundTypeAdapter.RefundTypeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RefundTypeItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.refund_type_item, parent, false);
        return new RefundTypeAdapter.RefundTypeViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RefundTypeViewHolder holder, int position) {
        // The name goes into valueText, and the description is set into labelText a few lines
        // below.
        holder.binding.valueText.setText(this.refundTypes.get(position).getName());
        // The listener receives the position captured at bind time.
        holder.binding.rootLayout.setOnClickListener(view -> {
            onItemClick(position, view);
        });
        holder.binding.labelText.setText(this.refundTypes.get(position).getDescription());
    }

    @Override
    public int getItemCount() {
        return this.refundTypes.size();
    }

    /**
     * The view argument is not used.
     */
    private void onItemClick(int position, View view) {
        actionListener.onRefundTypeSelected(position);
    }

    /**
     * Keeps the inflated binding so onBindViewHolder can reach the row's views directly.
     */
    public class RefundTypeViewHolder extends RecyclerView.ViewHolder {

        public RefundTypeItemBinding binding;

        public RefundTypeViewHolder(@NonNull RefundTypeItemBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }
    }

    /**
     * Receives the index into refundTypes of the chosen type.
     */
    public interface OnRefundTypeClickListener {

        void onRefundTypeSelected(int position);
    }
}
