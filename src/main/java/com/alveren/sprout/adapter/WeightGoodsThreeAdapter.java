/*
 * Binds HomeData.GoodsInfo entries into cards sized so that three fit across the screen after
 * 104dp of margins. Each bind sets the card width, makes the image as tall as the card is wide,
 * loads the picture, fills the title and description and sets the trial label. Card clicks go to
 * openDetail, which sends goods types 1 to 2 and 3 to 5 to two different detail screens.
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

import app.home.HomeData;

import com.bumptech.glide.Glide;
import com.alveren.sprout.R;
import com.alveren.sprout.databinding.WeightGoodsOneItemBinding;

import java.util.List;

import transform.RoundedCornersTransform;
import util.DensityUtils;
import util.ImageLoader;

public class WeightGoodsThreeAdapter extends RecyclerView.Adapter<WeightGoodsThreeAdapter.WeightGoodsOneItemViewHolder> {

    public Context context;
    public List<HomeData.GoodsInfo> items;
    public LayoutInflater inflater;

    public int itemWidth = 0;

    public WeightGoodsThreeAdapter(Context context, List<HomeData.GoodsInfo> items) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
        // 计算 item 宽度
        int screenWidth = DensityUtils.screenWidth(this.context);
        int rightMargin = DensityUtils.dpToPx(this.context, 104);
        // Example: on a 1080px screen where 104dp is 312px, 768px remain, so each card is 256px;
        // integer division drops any remainder.
        this.itemWidth = (screenWidth - rightMargin) / 3;
    }

    @NonNull
    @Override
    public WeightGoodsOneItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        WeightGoodsOneItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.weight_goods_one_item, parent, false);
        return new WeightGoodsOneItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull WeightGoodsOneItemViewHolder holder, int position) {
        HomeData.GoodsInfo item = this.items.get(position);

        // 设置 item 宽度
        ViewGroup.LayoutParams layoutParams = holder.binding.linearLayout.getLayoutParams();
        // Only the width is written, so the card keeps the height from its layout file.
        layoutParams.width = this.itemWidth;
        holder.binding.linearLayout.setLayoutParams(layoutParams);

        //加载图片
        ViewGroup.LayoutParams imageParams = holder.binding.imageView.getLayoutParams();
        // Only the height is set, equal to the card width; the image width comes from the layout
        // file.
        imageParams.height = this.itemWidth;
        holder.binding.imageView.setLayoutParams(imageParams);

        ImageLoader.load(holder.binding.imageView, item.getImage(), this.context);

        // The placeholder shows until the bitmap arrives, and corners are rounded with a radius
        // argument of 12.
        Glide.with(this.context)
                .asBitmap()
                .load(item.getImage())
                .placeholder(R.mipmap.image_placeholder)
                .transform(new RoundedCornersTransform(12))
                .into(holder.binding.imageView);
        //标题
        holder.binding.textThree.setText(item.getName());
        //描述
        holder.binding.textTwo.setText(item.getDescription());

        // The trial label is hidden for type 1 and shown only when free status is 10.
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
        public WeightGoodsOneItemBinding binding;

        public WeightGoodsOneItemViewHolder(@NonNull WeightGoodsOneItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
    /**
     * Types 1 and 2 open GOODS_DETAIL with "goodsId"; types 3 to 5 open AUDIO_DETAIL with "id";
     * other types launch nothing. The context must be a FragmentActivity for the transition cast.
     */
    private void openDetail(HomeData.GoodsInfo item, View view) {
        int type = item.getType();

        switch (type) {
            case 1:
            case 2:
                Intent openIntent = new Intent("com.alveren.sprout.GOODS_DETAIL");
                openIntent.putExtra("goodsId", item.getId());
                this.context.startActivity(openIntent);
                ((FragmentActivity) this.context).overridePendingTransition(R.anim.anim_enter, R.anim.no_anim);
                // Without this break, types 1 and 2 would fall through into the AUDIO_DETAIL
                // launch.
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
