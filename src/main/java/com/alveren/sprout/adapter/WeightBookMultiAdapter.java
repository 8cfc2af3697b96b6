/*
 * Binds a list of HomeData.CourseItem entries into fixed-size cards inflated from
 * weight_goods_one_item, each with a square rounded image, a one-line title and an optional VIP
 * label. The constructor computes the card width from 100dp once, and every bind applies that
 * width to both the card and the image. Each card click goes to openDetail, which picks one of
 * three screens from the item's status and the viewType given by the caller. The context must be a
 * FragmentActivity, because each launch casts it to set the enter transition.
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

public class WeightBookMultiAdapter extends RecyclerView.Adapter<WeightBookMultiAdapter.WeightGoodsOneItemViewHolder> {

    public Context context;
    public List<HomeData.CourseItem> items;
    public LayoutInflater inflater;

    public int itemWidth = 0;

    /**
     * Id of the goods that owns these courses; openDetail sends it with every launch, alone or
     * together with the course id.
     */
    public String goodsId;

    /**
     * Set by the caller and read only in openDetail, where 4 selects PB_PLAY and any other value
     * AUDIO_PLAY; it is separate from the viewType argument RecyclerView passes to
     * onCreateViewHolder.
     */
    public int viewType;

    public WeightBookMultiAdapter(
            Context context,
            List<HomeData.CourseItem> items,
            String goodsId,
            int viewType
            ) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
        // 计算 item 宽度
        this.itemWidth = DensityUtils.dpToPx(this.context, 100);
        this.goodsId = goodsId;
        this.viewType = viewType;
    }

    @NonNull
    @Override
    public WeightGoodsOneItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The viewType argument is not consulted, so every row inflates the same layout;
        // attachToRoot is false because RecyclerView attaches the view itself.
        WeightGoodsOneItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.weight_goods_one_item, parent, false);
        return new WeightGoodsOneItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull WeightGoodsOneItemViewHolder holder, int position) {
        // 设置 item 宽度
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.binding.linearLayout.getLayoutParams();
        // The cast needs the card root's params to be RecyclerView.LayoutParams; the width and a
        // 16dp left margin replace whatever the layout file gives the root.
        params.width = this.itemWidth;
        params.leftMargin = DensityUtils.dpToPx(context, 16);
        holder.binding.linearLayout.setLayoutParams(params);

        HomeData.CourseItem item = this.items.get(position);

        // 加载图片
        ViewGroup.LayoutParams imageParams = holder.binding.imageView.getLayoutParams();
        // Width and height both take itemWidth, so the image is a square exactly as wide as the
        // card.
        imageParams.width = imageParams.height = itemWidth;
        holder.binding.imageView.setLayoutParams(imageParams);

        // The placeholder shows until the bitmap arrives; binding into the same ImageView replaces
        // any earlier Glide request left on a recycled holder.
        Glide.with(this.context)
                .asBitmap()
                .load(item.getImage())
                .placeholder(R.mipmap.image_placeholder)
                .transform(new RoundedCornersTransform(12))
                .into(holder.binding.imageView);
        // 设置标题
        holder.binding.textThree.setText(item.getName());
        // The title is held to one line and cut with a trailing ellipsis when it is too long.
        holder.binding.textThree.setMaxLines(1);
        holder.binding.textThree.setSingleLine(true);
        holder.binding.textThree.setEllipsize(TextUtils.TruncateAt.END);

        // 显示 VIP 标签
        holder.binding.textOne.setVisibility(item.getShowVip() == 10 ? View.VISIBLE : View.GONE);

        // 设置点击监听
        holder.binding.linearLayout.setOnClickListener(v -> openDetail(item, v));

        // The description view is hidden on every bind, and this adapter never puts text into it.
        holder.binding.textTwo.setVisibility(View.GONE);

    }

    @Override
    public int getItemCount() {
        // Reads the list passed to the constructor directly, so the caller must notify the adapter
        // after changing it.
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
     * Status 0 wins: it opens AUDIO_DETAIL with goodsId under "id" and ignores viewType and the
     * course. Otherwise viewType 4 opens PB_PLAY and any other value opens AUDIO_PLAY, each with
     * "goodsId" and the item's id as "courseId". Example: status 1 with viewType 4 opens PB_PLAY.
     */
    private void openDetail(HomeData.CourseItem item, View view) {
        if (item.getStatus() == 0) {
            Intent openIntent = new Intent("com.alveren.sprout.AUDIO_DETAIL");
            openIntent.putExtra("id", this.goodsId);
            this.context.startActivity(openIntent);
            ((FragmentActivity) this.context).overridePendingTransition(R.anim.anim_enter, R.anim.no_anim);
            // Returning here keeps the status-0 case from also launching a play screen.
            return;
        }
        if (this.viewType == 4) {
            Intent openIntent = new Intent("com.alveren.sprout.PB_PLAY");
            openIntent.putExtra("goodsId", this.goodsId);
            openIntent.putExtra("courseId", item.getId());
            this.context.startActivity(openIntent);
            ((FragmentActivity) this.context).overridePendingTransition(R.anim.anim_enter, R.anim.no_anim);
        } else {
            Intent openIntent = new Intent("com.alveren.sprout.AUDIO_PLAY");
            openIntent.putExtra("goodsId", this.goodsId);
            openIntent.putExtra("courseId", item.getId());
            this.context.startActivity(openIntent);
            ((FragmentActivity) this.context).overridePendingTransition(R.anim.anim_enter, R.anim.no_anim);
        }
    }
}
