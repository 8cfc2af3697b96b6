/*
 * Shows Goods entries as rows with a name, a rounded image, the VIP price, and the regular price
 * struck through, both prices prefixed with a currency sign. Tapping a row opens a goods detail
 * screen through an implicit intent that carries the goods id. It then applies a custom activity
 * transition, which needs the adapter's context to be an AppCompatActivity.
 */
package com.alveren.sprout.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.alveren.sprout.R;
import com.alveren.sprout.databinding.ApGoodsItemBinding;

import java.util.List;

import transform.RoundedCornersTransform;

import app.response.Goods;

public class AudioPlayGoodsAdapter extends RecyclerView.Adapter<AudioPlayGoodsAdapter.AudioPlayGoodsViewHolder> {
    public List<Goods> goods;
    public LayoutInflater inflater;
    public Context context;

    public AudioPlayGoodsAdapter(Context context, List<Goods> goods) {
        this.context = context;
        this.goods = goods;
        this.inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public AudioPlayGoodsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ApGoodsItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.ap_goods_item, parent, false);
        return new AudioPlayGoodsViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull AudioPlayGoodsViewHolder holder, int position) {
        Goods item = goods.get(position);
        holder.binding.priceView.setText(item.getName());
        Glide.with(context).asBitmap().load(item.getImage())
                .placeholder(R.mipmap.img_empty)
                .transform(new RoundedCornersTransform(12))
                .into(holder.binding.imageView);
        // countView gets the VIP price and subtitleView gets the regular price. For example,
        // getVipPrice 19 and getPrice 29 show as ￥19 and ￥29, with the second struck through.
        holder.binding.countView.setText("￥" + item.getVipPrice());
        // The listener captures the bound Goods object rather than its position, so the intent
        // carries the id of the item shown in this row at bind time.
        holder.binding.bannerContainer.setOnClickListener(v -> {
            onGoodsClick(item, v);
        });
        holder.binding.subtitleView.setText("￥" + item.getPrice());
        // Strike-through is added to the paint's existing flags, keeping the others intact.
        // It is reapplied on every bind.
        holder.binding.subtitleView.getPaint().setFlags(holder.binding.subtitleView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    private void onGoodsClick(Goods item, View v) {
        // The system resolves the action string against declared intent filters. If no activity
        // declares it, startActivity throws ActivityNotFoundException.
        Intent intent = new Intent("com.alveren.sprout.GOODS_DETAIL");
        intent.putExtra("goodsId", item.getId());
        // overridePendingTransition takes effect only when called right after startActivity, so
        // these two calls must stay in this order. The cast throws ClassCastException if the
        // adapter was built with a context that is not an AppCompatActivity.
        context.startActivity(intent);
        ((AppCompatActivity) context).overridePendingTransition(R.anim.half_open, R.anim.still);
    }

    @Override
    public int getItemCount() {
        return goods.size();
    }

    public class AudioPlayGoodsViewHolder extends RecyclerView.ViewHolder {
        public ApGoodsItemBinding binding;

        public AudioPlayGoodsViewHolder(@NonNull ApGoodsItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
