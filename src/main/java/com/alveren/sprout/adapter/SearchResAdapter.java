/*
 * Displays Goods search results as cards with a thumbnail, a title and a trial label. The
 * thumbnail height is computed once from the screen width and applied on every bind. Tapping the
 * right-hand layout opens a goods or audio detail screen chosen by the item's type.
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
import com.alveren.sprout.databinding.SearchResItemBinding;

import java.util.List;

import transform.RoundedCornersTransform;

import util.DensityUtils;

import app.response.Goods;

public class SearchResAdapter extends RecyclerView.Adapter<SearchResAdapter.SearchResItemViewHolder> {

    public List<Goods> goodsItems;

    public Context context;

    public LayoutInflater inflater;

    /**
     * Computed in the constructor and applied to every thumbnail. It is not recomputed later.
     */
    public int imageHeight = 0;

    public SearchResAdapter(Context context, List<Goods> goodsItems) {
        this.goodsItems = goodsItems;
        this.context = context;
        inflater = LayoutInflater.from(this.context);
        // 图片高度：屏幕宽度减去 80dp 后的一半
        imageHeight = (DensityUtils.getScreenWidth(this.context) - DensityUtils.dp2px(this.context, 80f))/2;
    }

    @Override
    @NonNull
    public SearchResItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        SearchResItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.search_res_item, parent, false);
        return new SearchResItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull SearchResItemViewHolder holder, int position) {
        Goods goodsItem = this.goodsItems.get(position);
        Glide.with(this.context)
                .load(goodsItem.getImage())
                .placeholder(R.mipmap.image_placeholder)
                .transform(new RoundedCornersTransform(12))
                .into(holder.binding.thumbImage);
        holder.binding.titleText.setText(goodsItem.getName());
        // The height is rewritten on every bind so each recycled thumbnail takes imageHeight.
        // Calling setLayoutParams is what applies the new height.
        ViewGroup.LayoutParams imageParams = holder.binding.thumbImage.getLayoutParams();
        imageParams.height = imageHeight;
        holder.binding.thumbImage.setLayoutParams(imageParams);
        // Only rightLayout opens the detail screen.
        holder.binding.rightLayout.setOnClickListener(view -> {
            openDetail(goodsItem, view);
        });
        // priceText serves as the trial label here. It is hidden for type 1 and shown for other
        // types only when free status is 10.
        holder.binding.priceText.setVisibility(goodsItem.getType() == 1 ? View.GONE : (goodsItem.getFreeStatus() == 10 ? View.VISIBLE : View.GONE));
    }

    /**
     * Types 1 and 2 open goods detail with the id under goodsId, and types 3 to 5 open audio
     * detail with the id under id. Other types do nothing. The casts require a FragmentActivity
     * context.
     */
    private void openDetail(Goods goodsItem, View view) {
        if (goodsItem.getType() == 1 || goodsItem.getType() == 2) {
            Intent intent = new Intent("com.alveren.sprout.GOODS_DETAIL");
            intent.putExtra("goodsId", goodsItem.getId());
            this.context.startActivity(intent);
            ((FragmentActivity)this.context).overridePendingTransition(R.anim.anim_enter, R.anim.no_anim);
        } else if (goodsItem.getType() == 3 || goodsItem.getType() == 4 || goodsItem.getType() == 5) {
            Intent intent = new Intent("com.alveren.sprout.AUDIO_DETAIL");
            intent.putExtra("id", goodsItem.getId());
            this.context.startActivity(intent);
            ((FragmentActivity)this.context).overridePendingTransition(R.anim.anim_enter, R.anim.no_anim);
        }
    }

    @Override
    public int getItemCount() {
        return this.goodsItems.size();
    }

    /**
     * Keeps the inflated binding so onBindViewHolder can reach the card's views directly.
     */
    public class SearchResItemViewHolder extends RecyclerView.ViewHolder {

        public SearchResItemBinding binding;

        public SearchResItemViewHolder(@NonNull SearchResItemBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }
    }
}
