/*
 * Renders a mixed list of TargetRef entries, where each entry's id doubles as its view type. Id
 * 101 is a head image, id 103 is a tail image, and any other id is a goods card. Image rows load
 * the string returned by getName as a bitmap, then set the view height so the image keeps its
 * aspect ratio at columnWidth. Goods rows show the name, a rounded cover and the price, and a tap
 * opens the goods detail screen with a custom enter animation.
 */
package com.alveren.sprout.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.transition.Transition;

import app.response.Goods;
import app.response.TargetRef;

import com.bumptech.glide.request.target.CustomTarget;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.alveren.sprout.R;
import com.alveren.sprout.databinding.ZeroGoodsItemBinding;
import com.alveren.sprout.databinding.ZeroImageItemBinding;

import java.util.List;

import transform.RoundedCornersTransform;

import util.DensityUtils;

public class ZeroGetBookAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public List<TargetRef> items;
    public LayoutInflater inflater;
    /**
     * Set from DensityUtils.screenWidth in the constructor; it is the width that image rows scale
     * their height to.
     */
    public int columnWidth = 0;

    public ZeroGetBookAdapter(Context context, List<TargetRef> items) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
        this.columnWidth = DensityUtils.screenWidth(this.context);
    }

    private void openGoodsDetail(Goods goods, View view) {
        Intent intent = new Intent("com.alveren.sprout.GOODS_DETAIL");
        intent.putExtra("goodsId", goods.getGoodsId());
        // is_zero is always sent as true from this list, alongside the goods id.
        intent.putExtra("is_zero", true);
        context.startActivity(intent);
        ((AppCompatActivity) context).overridePendingTransition(R.anim.anim_enter, R.anim.no_anim);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ZeroGetBookHeadImageViewHolder) {
            ZeroGetBookHeadImageViewHolder headImageViewHolder = (ZeroGetBookHeadImageViewHolder) holder;

            // For image rows, getName holds the image source passed to Glide, not a display name.
            Glide.with(context).asBitmap().load(items.get(position).getName()).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    float width = resource.getWidth();
                    float height = resource.getHeight();
                    // ratio is width over height, so a 750x1500 bitmap gives 0.5, and with
                    // columnWidth 1080 the height is 1080 / 0.5 = 2160; the int cast truncates any
                    // fraction.
                    float ratio = width / height;
                    int columnHeight = (int) (columnWidth / ratio);
                    ViewGroup.LayoutParams layoutParams = headImageViewHolder.binding.imageView.getLayoutParams();
                    layoutParams.height = columnHeight;
                    // The params are modified and then set again so the view lays itself out at
                    // the new height before the bitmap is shown.
                    headImageViewHolder.binding.imageView.setLayoutParams(layoutParams);
                    headImageViewHolder.binding.imageView.setImageBitmap(resource);
                }

                // Left empty, so the bitmap already set on the view stays in place when Glide
                // clears the request.
                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {

                }
            });
        } else if (holder instanceof ZeroGetBookTailImageViewHolder) {
            ZeroGetBookTailImageViewHolder tailImageViewHolder = (ZeroGetBookTailImageViewHolder) holder;

            // Same sizing as the head row, applied to the tail row's separate holder class.
            Glide.with(context).asBitmap().load(items.get(position).getName()).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    float width = resource.getWidth();
                    float height = resource.getHeight();
                    float ratio = width / height;
                    int columnHeight = (int) (columnWidth / ratio);
                    ViewGroup.LayoutParams layoutParams = tailImageViewHolder.binding.imageView.getLayoutParams();
                    layoutParams.height = columnHeight;
                    tailImageViewHolder.binding.imageView.setLayoutParams(layoutParams);
                    tailImageViewHolder.binding.imageView.setImageBitmap(resource);
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {

                }
            });
        } else if (holder instanceof ZeroGetBookViewHolder) {
            ZeroGetBookViewHolder viewHolder = (ZeroGetBookViewHolder) holder;
            Goods goods = items.get(position).getTarget();

            viewHolder.binding.priceText.setText(goods.getName());

            // The placeholder shows until the cover loads, and each cover gets
            // RoundedCornersTransform with a value of 12.
            RequestBuilder<Bitmap> requestBuilder = Glide.with(context).asBitmap().placeholder(R.mipmap.image_placeholder);
            requestBuilder = requestBuilder.transform(new RoundedCornersTransform(12));
            requestBuilder.load(goods.getImage())
                    .into(viewHolder.binding.iconImage);

            // The price string is prefixed with the ￥ sign and shown as getPrice returns it,
            // without number formatting.
            viewHolder.binding.countText.setText("￥" + goods.getPrice());
            viewHolder.binding.rootLayout.setOnClickListener(view -> openGoodsDetail(goods, view));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Head and tail inflate the same zero_image_item layout, but they use distinct holder
        // classes so onBindViewHolder can tell them apart with instanceof.
        if (viewType == 101) {
            ZeroImageItemBinding headImageBinding = DataBindingUtil.inflate(inflater, R.layout.zero_image_item, parent, false);
            ZeroGetBookHeadImageViewHolder viewHolder = new ZeroGetBookHeadImageViewHolder(headImageBinding);
            return viewHolder;
        } else if (viewType == 103) {
            ZeroImageItemBinding tailImageBinding = DataBindingUtil.inflate(inflater, R.layout.zero_image_item, parent, false);
            ZeroGetBookTailImageViewHolder viewHolder = new ZeroGetBookTailImageViewHolder(tailImageBinding);
            return viewHolder;
        } else {
            ZeroGoodsItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.zero_goods_item, parent, false);
            ZeroGetBookViewHolder viewHolder = new ZeroGetBookViewHolder(binding);
            return viewHolder;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The item's id is returned directly as its view type, so every id other than 101 and 103
        // becomes a goods card, and for those getTarget must return a Goods.
        return items.get(position).getId();
    }

    public class ZeroGetBookHeadImageViewHolder extends RecyclerView.ViewHolder {
        public ZeroImageItemBinding binding;

        public ZeroGetBookHeadImageViewHolder(@NonNull ZeroImageItemBinding itemBinding) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;
        }
    }

    public class ZeroGetBookTailImageViewHolder extends RecyclerView.ViewHolder {
        public ZeroImageItemBinding binding;

        public ZeroGetBookTailImageViewHolder(@NonNull ZeroImageItemBinding itemBinding) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;
        }
    }

    public class ZeroGetBookViewHolder extends RecyclerView.ViewHolder {
        public ZeroGoodsItemBinding binding;

        public ZeroGetBookViewHolder(@NonNull ZeroGoodsItemBinding itemBinding) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;
        }
    }
}
