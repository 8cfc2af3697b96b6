/*
 * Shows search results as Goods rows with an image, name, description, play count, comment count
 * and trial tag. A tap goes through openDetail, which acts only when the clicked view's id is
 * container and then opens the goods or audio detail screen by type.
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
import com.alveren.sprout.databinding.SearchGoodsItemBinding;

import java.util.List;

import transform.RoundedCornersTransform;

import app.response.Goods;

public class SearchGoodsAdapter extends RecyclerView.Adapter<SearchGoodsAdapter.SearchGoodsViewHolder> {

    public Context context;

    public LayoutInflater inflater;

    public List<Goods> goodsItems;

    public SearchGoodsAdapter(Context context, List<Goods> goodsItems) {
        this.context = context;
        this.goodsItems = goodsItems;
        inflater = LayoutInflater.from(this.context);
    }

    @Override
    @NonNull
    public SearchGoodsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        SearchGoodsItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.search_goods_item, parent, false);
        return new SearchGoodsViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull SearchGoodsViewHolder holder, int position) {
        Goods goodsItem = this.goodsItems.get(position);
        // The handler is handed to the binding, and openDetail checks the view id, so only a view
        // with id container starts navigation.
        holder.binding.setOnClickListener(view -> {
            openDetail(goodsItem, view);
        });
        Glide.with(this.context)
                .load(goodsItem.getImage())
                .placeholder(R.mipmap.image_placeholder)
                .transform(new RoundedCornersTransform(12))
                .into(holder.binding.itemImage);
        // The name goes into subtitleText and the description into priceText.
        holder.binding.subtitleText.setText(goodsItem.getName());
        holder.binding.priceText.setText(goodsItem.getDescription());
        // With 12 views and 3 comments, these lines produce 已播放12次 and 评论3.
        holder.binding.countText.setText("已播放" + goodsItem.getViews() + "次");
        holder.binding.titleText.setText("评论" + goodsItem.getCommentsQuantity());
        // Type 1 never shows the tag. Other types show it only when free status is 10.
        holder.binding.tagText.setVisibility(goodsItem.getType() == 1 ? View.GONE : (goodsItem.getFreeStatus() == 10 ? View.VISIBLE : View.GONE));
    }

    /**
     * Types 1 and 2 open goods detail with the id under goodsId, and types 3 to 5 open audio
     * detail with the id under id. Other types or other view ids do nothing. The casts require a
     * FragmentActivity context.
     */
    private void openDetail(Goods goodsItem, View view) {
        if (view.getId() == R.id.container) {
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
    }

    @Override
    public int getItemCount() {
        return this.goodsItems.size();
    }

    /**
     * Keeps the inflated binding so onBindViewHolder can reach the row's views directly.
     */
    public class SearchGoodsViewHolder extends RecyclerView.ViewHolder {

        public SearchGoodsItemBinding binding;

        public SearchGoodsViewHolder(@NonNull SearchGoodsItemBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }
    }
}
