/*
 * Lists the spec groups of a goods item, with one row per inner list. Each row is shown as
 * selectable labels whose text is the norm value. When a label becomes selected, the listener
 * receives the row position and that norm's id. On every bind the first label is preselected,
 * after the select listener has been attached.
 */
package com.alveren.sprout.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.labels.LabelsView;
import com.alveren.sprout.R;
import com.alveren.sprout.databinding.GoodsNormalItemBinding;

import java.util.List;

import app.response.GoodsNorm;

public class GoodsNormalAdapter extends RecyclerView.Adapter<GoodsNormalAdapter.GoodsNormalViewHolder> {

    /**
     * Receives the row position of the group and the id of the norm chosen in it.
     */
    public interface GoodsNormSelectListener {
        void onNormSelected(int position, String normId);
    };

    public Context context;
    public List<List<GoodsNorm>> normGroups;
    public LayoutInflater inflater;
    public GoodsNormSelectListener listener;

    public GoodsNormalAdapter(Context context, List<List<GoodsNorm>> normGroups, GoodsNormSelectListener listener) {
        this.context = context;
        this.normGroups = normGroups;
        inflater = LayoutInflater.from(this.context);
        this.listener = listener;
    }

    @NonNull
    @Override
    public GoodsNormalViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        GoodsNormalItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.goods_normal_item, parent, false);
        return new GoodsNormalViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull GoodsNormalViewHolder holder, int position) {
        holder.binding.labelsView.setLabels(normGroups.get(position), new LabelsView.LabelTextProvider<GoodsNorm>() {
            @Override
            public CharSequence getLabelText(TextView textView, int i, GoodsNorm data) {
                return data.getNormValue();
            }
        });

        holder.binding.labelsView.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {
            @Override
            public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position_) {
                if (isSelect) {
                    listener.onNormSelected(position, normGroups.get(position).get(position_).getGoodsNormId());
                }
            }
        });
        // Selects index 0 on every bind, so a rebound row shows its first option again.
        holder.binding.labelsView.setSelects(new int[] {0});
    }

    @Override
    public int getItemCount() {
        return normGroups.size();
    }

    public class GoodsNormalViewHolder extends RecyclerView.ViewHolder {
        public GoodsNormalItemBinding binding;

        public GoodsNormalViewHolder(@NonNull GoodsNormalItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
