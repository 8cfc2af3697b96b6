/*
 * Renders a bill list in which each SelectedBill's getCount value selects either a full bill row
 * or a placeholder row with fixed text. Bill rows show the wrapped bill's type, status, time,
 * amount and order id. The amount is then parsed as a number and colored by its sign.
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
import com.alveren.sprout.databinding.BillItemBinding;
import com.alveren.sprout.databinding.LittleKnowledgeEmptyItemBinding;

import java.util.List;

import app.response.BillResponse;
import app.response.SelectedBill;

public class BalanceListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Each entry supplies the view type through getCount and, for bill rows, wraps the bill that
     * onBindViewHolder reads.
     */
    public List<SelectedBill> bills;

    public BalanceListAdapter(Context context, List<SelectedBill> bills) {
        this.context = context;
        this.bills = bills;
        this.inflater = LayoutInflater.from(context);
    }

    public Context context;
    public LayoutInflater inflater;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // Only 101 builds a bill row; every other count, such as 102 or 0, gets the placeholder
        // layout.
        if (viewType == 101) {
            BillItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.bill_item, parent, false);
            viewHolder = new BillItemViewHolder(binding);
        } else {
            LittleKnowledgeEmptyItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.little_knowledge_empty_item, parent, false);
            viewHolder = new BillEmptyViewHolder(binding);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BillItemViewHolder) {
            BillItemViewHolder billItemViewHolder = (BillItemViewHolder) holder;
            // Only bill holders call getBill, so placeholder entries are never asked for a bill.
            BillResponse.BillItem billItem = bills.get(position).getBill();
            billItemViewHolder.binding.typeText.setText(billItem.getType());
            billItemViewHolder.binding.statusText.setText(billItem.getStatus());
            billItemViewHolder.binding.createTimeText.setText(billItem.getCreateTime());
            billItemViewHolder.binding.amountText.setText(billItem.getAmount());
            billItemViewHolder.binding.orderIdText.setText("订单：" + billItem.getOrderId());
            // The amount string is parsed again only to test its sign. A value that
            // Double.parseDouble cannot read throws NumberFormatException out of this bind. For
            // example, 12.50 takes the first color, while 0 and -3.00 take the second.
            double amount = Double.parseDouble(billItem.getAmount());
            // Both branches set a color, so a recycled row never keeps the color of the bill it
            // showed before.
            if (amount > 0) {
                billItemViewHolder.binding.amountText.setTextColor(Color.parseColor("#FA6400"));
            } else {
                billItemViewHolder.binding.amountText.setTextColor(Color.parseColor("#333333"));
            }
        } else if (holder instanceof BillEmptyViewHolder) {
            BillEmptyViewHolder billEmptyViewHolder = (BillEmptyViewHolder) holder;
            billEmptyViewHolder.binding.emptyText.setText("暂无内容");
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Each entry's count is returned as the view type, so bill entries must carry 101 to get a
        // bill row.
        return bills.get(position).getCount();
    }

    @Override
    public int getItemCount() {
        return bills.size();
    }

    public class BillItemViewHolder extends RecyclerView.ViewHolder {
        public BillItemBinding binding;

        public BillItemViewHolder(@NonNull BillItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public class BillEmptyViewHolder extends RecyclerView.ViewHolder {
        public LittleKnowledgeEmptyItemBinding binding;

        public BillEmptyViewHolder(@NonNull LittleKnowledgeEmptyItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
