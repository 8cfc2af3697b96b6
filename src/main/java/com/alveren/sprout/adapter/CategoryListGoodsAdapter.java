/*
 * Lays out goods as fixed-width cards with square images and opens a detail screen when a card is
 * tapped. The card width is computed once in the constructor and applied to every bound row, and
 * the image height is set to that same width. A tap routes by the goods type to one of two detail
 * actions and passes the goods id as an extra.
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
import com.alveren.sprout.databinding.WeightGoodsOneItemBinding;

import java.util.List;

import app.response.Goods;

import transform.RoundedCornersTransform;

import util.DensityUtils;

public class CategoryListGoodsAdapter extends RecyclerView.Adapter<CategoryListGoodsAdapter.CategoryListViewHolder> {

    public Context context;
    public LayoutInflater inflater;
    public List<Goods> goodsList;
    public int itemWidth = 0;

    public CategoryListGoodsAdapter(Context context, List<Goods> list) {
        this.context = context;
        this.goodsList = list;
        inflater = LayoutInflater.from(this.context);
        // The width is half of what remains after subtracting the 88 dp value from the screen
        // width. If getScreenWidth returns 1080 and dp2px returns 264, each card is (1080 - 264) /
        // 2 = 408 px wide.
        itemWidth = (DensityUtils.getScreenWidth(this.context) - DensityUtils.dp2px(this.context, 88.0F)) / 2;
    }

    @NonNull
    @Override
    public CategoryListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        WeightGoodsOneItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.weight_goods_one_item, parent, false);
        return new CategoryListViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryListViewHolder holder, int position) {
        Goods goods = goodsList.get(position);
        // The cast to RecyclerView.LayoutParams holds only while linearLayout is the root view of
        // the row, because that is the view the RecyclerView itself lays out.
        RecyclerView.LayoutParams linearLayoutParams = (RecyclerView.LayoutParams) holder.binding.linearLayout.getLayoutParams();
        linearLayoutParams.width = itemWidth;
        holder.binding.linearLayout.setLayoutParams(linearLayoutParams);
        ViewGroup.LayoutParams layoutParams = holder.binding.imageView.getLayoutParams();
        // The image height equals the card width, which gives a square image area: a card 408 px
        // wide gets an image 408 px tall.
        layoutParams.height = itemWidth;
        holder.binding.imageView.setLayoutParams(layoutParams);

        Glide.with(context).asBitmap().load(goods.getImage()).placeholder(R.mipmap.default_image).transform(new RoundedCornersTransform(12)).into(holder.binding.imageView);
        holder.binding.textThree.setText(goods.getName());
        holder.binding.textTwo.setText(goods.getDescription());
        holder.binding.linearLayout.setOnClickListener((v) -> openGoodsDetail(goods, v));
        // The textOne label shows only for a free status of 10 and is hidden otherwise, so a
        // recycled row never keeps a stale label.
        holder.binding.textOne.setVisibility(goods.getFreeStatus() == 10 ? View.VISIBLE : View.GONE);
    }

    private void openGoodsDetail(Goods goods, View view) {
        // Types 1 and 2 open the goods detail action with a goodsId extra, types 3 to 5 open the
        // audio detail action with an id extra, and any other type does nothing. The context must
        // be a FragmentActivity for the transition call to work.
        switch (goods.getType()) {
            case 1:
            case 2:
                Intent itLecture = new Intent("com.alveren.sprout.GOODS_DETAIL");
                itLecture.putExtra("goodsId", goods.getId());
                context.startActivity(itLecture);
                ((FragmentActivity) context).overridePendingTransition(R.anim.login_in, R.anim.bottom_out);
                break;
            case 3:
            case 4:
            case 5:
                Intent itAudio = new Intent("com.alveren.sprout.AUDIO_DETAIL");
                itAudio.putExtra("id", goods.getId());
                context.startActivity(itAudio);
                ((FragmentActivity) context).overridePendingTransition(R.anim.login_in, R.anim.bottom_out);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return goodsList.size();
    }

    public class CategoryListViewHolder extends RecyclerView.ViewHolder {
        public WeightGoodsOneItemBinding binding;

        public CategoryListViewHolder(@NonNull WeightGoodsOneItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
