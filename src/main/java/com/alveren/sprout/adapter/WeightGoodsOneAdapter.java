/*
 * Binds HomeData.GoodsInfo entries into wide cards from weight_goods_one_item, sized from the
 * screen width instead of a fixed dp value. The constructor sets the card width to the screen
 * width minus 72dp and the image height to half of that, so images are 2:1; onBindViewHolder
 * applies both on each bind. Each bind also fills the title and description and sets the trial
 * label, and card clicks go to openDetail, which maps the goods type to a detail screen.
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
import com.bumptech.glide.request.RequestOptions;
import util.DensityUtils;

public class WeightGoodsOneAdapter extends RecyclerView.Adapter<WeightGoodsOneAdapter.WeightGoodsOneItemViewHolder> {

    public Context context;
    public List<HomeData.GoodsInfo> items;
    public LayoutInflater inflater;

    public int itemWidth;

    public int itemHeight;

    public WeightGoodsOneAdapter(Context context, List<HomeData.GoodsInfo> items) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
        // 计算 item 宽度
        int screenWidth = DensityUtils.screenWidth(this.context);
        // Example: on a 1080px screen where 72dp is 216px, the card is 864px wide.
        int rightMargin = DensityUtils.dpToPx(this.context, 72);
        this.itemWidth = screenWidth - rightMargin;
        // Float division then truncation to int; a width of 865 gives a height of 432.
        itemHeight = (int) (this.itemWidth/2f);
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

        // Only the width is changed here; no cast is needed and no margin is set, unlike the
        // fixed-width adapters.
        ViewGroup.LayoutParams layoutParams = holder.binding.linearLayout.getLayoutParams();
        layoutParams.width = this.itemWidth;
        holder.binding.linearLayout.setLayoutParams(layoutParams);

        ViewGroup.LayoutParams imageParams = holder.binding.imageView.getLayoutParams();
        imageParams.width = this.itemWidth;
        imageParams.height = this.itemHeight;
        holder.binding.imageView.setLayoutParams(imageParams);


        // Rounding is passed through RequestOptions and applied to the builder, which gives the
        // same radius-12 transform as calling transform directly.
        RequestOptions options = new RequestOptions()
                .transform(new RoundedCornersTransform(12));

        Glide.with(this.context)
                .asBitmap()
                .load(item.getImage())
                .placeholder(R.mipmap.image_placeholder)
                .apply(options)
                .into(holder.binding.imageView);
        // No line limit or ellipsis is set, so title wrapping follows the layout file.
        holder.binding.textThree.setText(item.getName());
        holder.binding.textTwo.setText(item.getDescription());
        // The trial label shows only for goods that are not type 1 and have free status 10.
        holder.binding.textOne.setVisibility(
                item.getType() != 1 && item.getFreeStatus() == 10 ? View.VISIBLE : View.GONE
        );

        // The lambda captures this position's item, and each bind replaces the listener on a
        // recycled holder.
        holder.binding.linearLayout.setOnClickListener(v -> openDetail(item, v));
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
     * Types 1 and 2 open GOODS_DETAIL with the id under "goodsId"; types 3 to 5 open AUDIO_DETAIL
     * with it under "id"; any other type, e.g. 6, launches nothing. The transition cast requires a
     * FragmentActivity context.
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
