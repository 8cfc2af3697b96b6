/*
 * Shows Goods as recommendation cards with a rounded image, a title and a trial label. A tap is
 * reported to OnRecommendActionListener with only the adapter position, so the listener must
 * resolve the item from that position itself.
 */
package com.alveren.sprout.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.alveren.sprout.R;
import com.alveren.sprout.databinding.PbRecommendItemBinding;

import java.util.List;

import transform.RoundedCornersTransform;

import app.response.Goods;

public class PBRecommendAdapter extends RecyclerView.Adapter<PBRecommendAdapter.PBRecommendViewHolder> {

    public Context context;

    public LayoutInflater inflater;

    public List<Goods> goodsItems;

    /**
     * Called on every card tap with no null check, so it must be set before any click.
     */
    public OnRecommendActionListener actionListener;

    public PBRecommendAdapter(Context context, List<Goods> goodsItems, OnRecommendActionListener actionListener) {
        this.context = context;
        this.goodsItems = goodsItems;
        inflater = LayoutInflater.from(this.context);
        this.actionListener = actionListener;
    }

    @Override
    @NonNull
    public PBRecommendAdapter.PBRecommendViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PbRecommendItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.pb_recommend_item, parent, false);
        return new PBRecommendAdapter.PBRecommendViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull PBRecommendViewHolder holder, int position) {
        Goods goodsItem = this.goodsItems.get(position);
        Glide.with(this.context)
                .load(goodsItem.getImage())
                .transform(new RoundedCornersTransform(12))
                .into(holder.binding.icon);
        holder.binding.title.setText(goodsItem.getName());
        // Type 1 never shows the subtitle. Other types show it only when free status is 10, the
        // same rule the other goods lists here use for their trial badge.
        holder.binding.subtitle.setVisibility(goodsItem.getType() == 1 ? View.GONE : (goodsItem.getFreeStatus() == 10 ? View.VISIBLE : View.GONE));
        // The position captured at bind time is passed to the listener unchanged.
        holder.binding.container.setOnClickListener(view -> {
            onItemClick(position, view);
        });
    }

    @Override
    public int getItemCount() {
        return this.goodsItems.size();
    }

    /**
     * The view is not used; only the position goes on.
     */
    private void onItemClick(int position, View view) {
        actionListener.onRecommendAction(position);
    }

    public class PBRecommendViewHolder extends RecyclerView.ViewHolder {

        public PbRecommendItemBinding binding;

        public PBRecommendViewHolder(@NonNull PbRecommendItemBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }
    }

    /**
     * Receives the adapter position of the tapped card.
     */
    public interface OnRecommendActionListener {

        void onRecommendAction(int position);
    }
}
