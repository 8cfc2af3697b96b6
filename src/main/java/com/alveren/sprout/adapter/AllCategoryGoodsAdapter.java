/*
 * Binds Goods items into cards that show the name, the description, a play-count line and a
 * rounded thumbnail, plus a badge only when freeStatus equals 10. Tapping a card opens a detail
 * screen that is chosen by the item's type through implicit intent actions. The adapter only reads
 * its list and keeps no selection state.
 */
package com.alveren.sprout.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.alveren.sprout.R;
import com.alveren.sprout.databinding.AllCategoryGoodsItemBinding;

import java.util.List;

import transform.RoundedCornersTransform;

import app.response.Goods;

public class AllCategoryGoodsAdapter extends RecyclerView.Adapter<AllCategoryGoodsAdapter.AllCategoryGoodsViewHolder> {
    public Context context;
    public List<Goods> goods;
    public LayoutInflater inflater;

    public AllCategoryGoodsAdapter(Context context, List<Goods> goods) {
        this.context = context;
        this.goods = goods;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    @NonNull
    public AllCategoryGoodsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AllCategoryGoodsItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.all_category_goods_item, parent, false);
        return new AllCategoryGoodsViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull AllCategoryGoodsViewHolder holder, int position) {
        Goods item = goods.get(position);
        // The name goes into priceView and the description into titleView.
        holder.binding.priceView.setText(item.getName());
        holder.binding.titleView.setText(item.getDescription());
        // The view count is set between a fixed prefix and suffix.
        holder.binding.subtitleView.setText("已播放" + item.getViews() + "次");
        // Glide shows the placeholder while the image loads and rounds its corners through
        // RoundedCornersTransform with radius 12.
        Glide.with(context).load(item.getImage())
                .placeholder(R.mipmap.image_placeholder)
                .transform(new RoundedCornersTransform(12))
                .into(holder.binding.imageView);
        holder.binding.actionLayout.setOnClickListener(v -> onGoodsClick(item, v));

        // Visibility is set in both cases, so a recycled card never keeps the badge from an
        // earlier item.
        holder.binding.countView.setVisibility(item.getFreeStatus() == 10 ? View.VISIBLE : View.GONE);
    }

    /**
     * Types 1 and 2 open goods detail with the id under goodsId, types 3, 4 and 5 open audio
     * detail with the id under id, and any other type does nothing. The context is cast to
     * FragmentActivity for the enter transition, so the adapter must be created with one.
     */
    private void onGoodsClick(Goods item, View v) {
        if (item.getType() == 1 || item.getType() == 2) {
            Intent intent = new Intent("com.alveren.sprout.GOODS_DETAIL");
            intent.putExtra("goodsId", item.getId());
            context.startActivity(intent);
            ((FragmentActivity) context).overridePendingTransition(R.anim.anim_enter, R.anim.no_anim);
        } else if (item.getType() == 3 || item.getType() == 4 || item.getType() == 5) {
            // 音频详情页
            Intent intent = new Intent("com.alveren.sprout.AUDIO_DETAIL");
            intent.putExtra("id", item.getId());
            context.startActivity(intent);
            ((FragmentActivity) context).overridePendingTransition(R.anim.anim_enter, R.anim.no_anim);
        }
    }


    @Override
    public int getItemCount() {
        return goods.size();
    }

    public class AllCategoryGoodsViewHolder extends RecyclerView.ViewHolder {
        public AllCategoryGoodsItemBinding binding;

        public AllCategoryGoodsViewHolder(@NonNull AllCategoryGoodsItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
