/*
 * Shows goods as cards with a rounded cover image, a name, a VIP price, a struck-through regular
 * price and an optional category label. The cover height is computed once from the screen width.
 * Tapping a card's bottom layout opens the goods detail screen with that item's id.
 */
package com.alveren.sprout.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.alveren.sprout.R;
import com.alveren.sprout.databinding.GoodsItemBinding;

import java.util.List;

import transform.RoundedCornersTransform;

import util.DensityUtils;

import app.response.Goods;

public class GoodsListAdapter extends RecyclerView.Adapter<GoodsListAdapter.GoodsListViewHolder>  {
    public List<Goods> goods;
    public Context context;
    public LayoutInflater inflater;
    public int imageHeight;

    public GoodsListAdapter(Context context, List<Goods> goods) {
        this.goods = goods;
        this.context = context;
        inflater = LayoutInflater.from(this.context);
        // Takes half the width left after removing 76 dp. For example, on a 1080 px screen at
        // density 3: (1080 − 228) / 2 = 426 px.
        imageHeight = (DensityUtils.getScreenWidth(this.context) - DensityUtils.dp2px(this.context, 76.0F)) / 2;
    }

    @Override
    public GoodsListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        GoodsItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.goods_item, parent, false);
        GoodsListViewHolder holder = new GoodsListViewHolder(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(GoodsListViewHolder holder, int position) {
        // The cast requires the image view's parent to be a LinearLayout; otherwise a
        // ClassCastException is thrown.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.binding.imageView.getLayoutParams();
        params.height = imageHeight;
        holder.binding.imageView.setLayoutParams(params);

        Goods good = goods.get(position);
        Glide.with(context).asBitmap().load(good.getImage())
                .placeholder(R.drawable.empty)
                .transform(new RoundedCornersTransform(12))
                .into(holder.binding.imageView);
        holder.binding.priceText.setText(good.getName());
        // The VIP price goes into tagText and the regular price into subtitleText, each with the
        // yuan sign in front, for example ￥99.
        holder.binding.tagText.setText("￥" + good.getVipPrice());
        holder.binding.subtitleText.setText("￥" + good.getPrice());
        // The bitwise OR keeps the existing paint flags while adding strike-through.
        holder.binding.subtitleText.getPaint().setFlags(holder.binding.subtitleText.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        holder.binding.bottomLayout.setOnClickListener(v -> onGoodsClick(good, v));

        // TextUtils.isEmpty treats both null and an empty string as empty, so the label is hidden
        // in either case. The explicit GONE stops a recycled row from keeping a label left over
        // from a previous item.
        if (!TextUtils.isEmpty(good.getCategoryName())) {
            holder.binding.titleText.setText(good.getCategoryName());
            holder.binding.titleText.setVisibility(View.VISIBLE);
        } else {
            holder.binding.titleText.setVisibility(View.GONE);
        }
    }

    private void onGoodsClick(Goods good, View v) {
        // Acts only for the bottomLayout id and passes the goods id as "goodsId". The transition
        // call requires the context to be an Activity.
        if (v.getId() == R.id.bottomLayout) {
            Intent intent = new Intent("com.alveren.sprout.GOODS_DETAIL");
            intent.putExtra("goodsId", good.getId());
            context.startActivity(intent);
            ((Activity)context).overridePendingTransition(R.anim.right_in, R.anim.zero);
        }
    }

    @Override
    public int getItemCount() {
        return goods.size();
    }

    public class GoodsListViewHolder extends RecyclerView.ViewHolder {

        public GoodsItemBinding binding;

        public GoodsListViewHolder(GoodsItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
