/*
 * Binds HomeData.GoodsInfo entries into 100dp-wide cards from weight_goods_one_item, each with a
 * square rounded image, a one-line title and a trial label. The width is computed once in the
 * constructor and applied on every bind to both the card and the image. Card clicks go to
 * openDetail, which picks a detail screen from the goods type and launches it with the goods' own
 * id.
 */
package com.alveren.sprout.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.home.HomeData;

import com.bumptech.glide.Glide;
import com.alveren.sprout.R;
import com.alveren.sprout.databinding.WeightGoodsOneItemBinding;

import java.util.List;

import transform.RoundedCornersTransform;
import util.DensityUtils;

public class WeightGoodsMultiAdapter extends RecyclerView.Adapter<WeightGoodsMultiAdapter.WeightGoodsOneItemViewHolder> {

    public Context context;
    /**
     * Held by reference; getItemCount and onBindViewHolder read it directly, so changes need an
     * adapter notify call.
     */
    public List<HomeData.GoodsInfo> items;
    public LayoutInflater inflater;

    /**
     * Card width in pixels; starts at 0 and is set once in the constructor from 100dp.
     */
    public int itemWidth = 0;

    public WeightGoodsMultiAdapter(Context context, List<HomeData.GoodsInfo> items) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
        // 计算 item 宽度
        this.itemWidth = DensityUtils.dpToPx(this.context, 100);
    }

    @NonNull
    @Override
    public WeightGoodsOneItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The viewType argument is unused, so every row inflates the same layout and RecyclerView
        // attaches it.
        WeightGoodsOneItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.weight_goods_one_item, parent, false);
        return new WeightGoodsOneItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull WeightGoodsOneItemViewHolder holder, int position) {
        // 设置 item 宽度
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.binding.linearLayout.getLayoutParams();
        params.width = this.itemWidth;
        // These values replace the layout file's width and margin for the card root; the cast
        // needs its params to be RecyclerView.LayoutParams.
        params.leftMargin = DensityUtils.dpToPx(context, 16);
        holder.binding.linearLayout.setLayoutParams(params);

        HomeData.GoodsInfo item = this.items.get(position);

        // 加载图片
        ViewGroup.LayoutParams imageParams = holder.binding.imageView.getLayoutParams();
        // Both sides take itemWidth, so the image is a square as wide as the card.
        imageParams.width = imageParams.height = this.itemWidth;
        holder.binding.imageView.setLayoutParams(imageParams);

        // The placeholder shows until the bitmap arrives, and corners are rounded with a radius
        // argument of 12.
        Glide.with(this.context)
                .asBitmap()
                .load(item.getImage())
                .placeholder(R.mipmap.image_placeholder)
                .transform(new RoundedCornersTransform(12))
                .into(holder.binding.imageView);
        // 设置标题
        holder.binding.textThree.setText(item.getName());

        // 设置描述
        holder.binding.textTwo.setText(item.getDescription());

        // The title is held to one line and ends in an ellipsis when it does not fit.
        holder.binding.textThree.setMaxLines(1);
        holder.binding.textThree.setSingleLine(true);
        holder.binding.textThree.setEllipsize(TextUtils.TruncateAt.END);

        // 显示试听标签
        holder.binding.textOne.setVisibility(
                item.getType() != 1 && item.getFreeStatus() == 10 ? View.VISIBLE : View.GONE
        );

        // 设置点击监听
        holder.binding.linearLayout.setOnClickListener(v -> openDetail(item, v));

        holder.binding.textTwo.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        // Counts the list given to the constructor.
        return items.size();
    }

    public class WeightGoodsOneItemViewHolder extends RecyclerView.ViewHolder {
        /**
         * Generated binding for one card; onBindViewHolder reaches every view through it.
         */
        public WeightGoodsOneItemBinding binding;

        public WeightGoodsOneItemViewHolder(@NonNull WeightGoodsOneItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
    /**
     * Types 1–2 open GOODS_DETAIL and types 3–5 open AUDIO_DETAIL. Any other type ignores the
     * click. GOODS_DETAIL gets the id under "goodsId", as in the other goods adapters, and
     * AUDIO_DETAIL under "id". The context must be a FragmentActivity.
     */
    private void openDetail(HomeData.GoodsInfo item, View view) {
        // The type is read once and switched on; e.g. type 4 falls through cases 3 and 5 into the
        // AUDIO_DETAIL branch.
        int type = item.getType();

        switch (type) {
            case 1:
            case 2:
                Intent openIntent = new Intent("com.alveren.sprout.GOODS_DETAIL");
                openIntent.putExtra("goodsId", item.getId());
                this.context.startActivity(openIntent);
                ((FragmentActivity) this.context).overridePendingTransition(R.anim.anim_enter, R.anim.no_anim);
                // Without this break, types 1 and 2 would also open AUDIO_DETAIL.
                break;
            case 3:
            case 4:
            case 5:
                Intent openIntent2 = new Intent("com.alveren.sprout.AUDIO_DETAIL");
                openIntent2.putExtra("id", item.getId());
                this.context.startActivity(openIntent2);
                ((FragmentActivity) this.context).overridePendingTransition(R.anim.anim_enter, R.anim.no_anim);
                break;
        }
    }
}
