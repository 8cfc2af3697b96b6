/*
 * Shows GoodsItem entries as bookshelf rows, each with a cover, name, description, check image and
 * trial badge. The checked and unchecked bitmaps are decoded once in the constructor and shared by
 * every row. Tapping the check image flips that item's checked flag in the shared list and rebinds
 * the row. Tapping the row opens a detail screen chosen by the item's type. The list is kept by
 * reference, so items edited through it are the same objects the caller holds.
 */
package com.alveren.sprout.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.alveren.sprout.R;
import com.alveren.sprout.databinding.MyBookshelfItemBinding;

import java.util.List;

import transform.RoundedCornersTransform;

import app.response.GoodsItem;

public class MySubscribeAdapter extends RecyclerView.Adapter<MySubscribeAdapter.MySubscribeViewHolder> {

    public Context context;

    /**
     * Backing list, read by position in onBindViewHolder and changed in place by toggleChecked.
     */
    public List<GoodsItem> subscribeItems;

    public LayoutInflater inflater;

    public Bitmap checkedBitmap;

    public Bitmap uncheckedBitmap;

    public MySubscribeAdapter(Context context, List<GoodsItem> subscribeItems) {
        this.context = context;
        this.subscribeItems = subscribeItems;
        inflater = LayoutInflater.from(this.context);
        // Both bitmaps are decoded here instead of on each bind, so a rebind only swaps between
        // these two objects.
        uncheckedBitmap = BitmapFactory.decodeResource(this.context.getResources(), R.mipmap.my_bookshelf_image_normal);
        checkedBitmap = BitmapFactory.decodeResource(this.context.getResources(), R.mipmap.my_bookshelf_image_checked);
    }

    @Override
    @NonNull
    public MySubscribeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MyBookshelfItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.my_bookshelf_item, parent, false);
        return new MySubscribeViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MySubscribeViewHolder holder, int position) {
        GoodsItem goodsItem = subscribeItems.get(position);
        holder.binding.nameText.setText(goodsItem.getName());
        holder.binding.descriptionText.setText(goodsItem.getDescription());
        // The check image shows only while the item is in edit mode, but its picture follows the
        // checked flag either way.
        holder.binding.checkImage.setVisibility(goodsItem.isEdit() ? View.VISIBLE : View.GONE);
        holder.binding.checkImage.setImageBitmap(goodsItem.isChecked() ? checkedBitmap : uncheckedBitmap);
        // The position is captured at bind time. The rebind that toggleChecked triggers captures
        // it again for the refreshed row.
        holder.binding.checkImage.setOnClickListener(view -> {
            toggleChecked(position, view);
        });
        holder.binding.itemLayout.setOnClickListener(view -> {
            openDetail(goodsItem, view);
        });
        // The cover is loaded with a RoundedCornersTransform built with 12.
        Glide.with(this.context)
                .load(goodsItem.getImage())
                .transform(new RoundedCornersTransform(12))
                .into(holder.binding.coverImage);
        // Type 1 never shows the trial badge. Any other type shows it only when free status is 10.
        holder.binding.freeLabel.setVisibility(goodsItem.getType() == 1 ? View.GONE : (goodsItem.getFreeStatus() == 10 ? View.VISIBLE : View.GONE));
    }

    /**
     * Flips the checked flag of the item at this position, then notifyItemChanged runs
     * onBindViewHolder again for that row so the check image switches bitmaps. The view argument
     * is not used.
     */
    private void toggleChecked(int position, View view) {
        subscribeItems.get(position).setChecked(!subscribeItems.get(position).isChecked());
        notifyItemChanged(position);
    }

    /**
     * Types 1 and 2 start the goods detail action, and types 3, 4 and 5 start the audio detail
     * action, which takes the id under the key id instead. Any other type does nothing. The casts
     * require the context to be a FragmentActivity.
     */
    private void openDetail(GoodsItem item, View view) {
        if (item.getType() == 1 || item.getType() == 2) {
            Intent intent = new Intent("com.alveren.sprout.GOODS_DETAIL");
            // The detail screen gets the item id in the "goodsId" extra.
            intent.putExtra("goodsId", item.getId());
            this.context.startActivity(intent);
            ((FragmentActivity) this.context).overridePendingTransition(R.anim.anim_enter, R.anim.no_anim);
        } else if (item.getType() == 3 || item.getType() == 4 || item.getType() == 5) {
            Intent intent = new Intent("com.alveren.sprout.AUDIO_DETAIL");
            intent.putExtra("id", item.getId());
            this.context.startActivity(intent);
            ((FragmentActivity) this.context).overridePendingTransition(R.anim.anim_enter, R.anim.no_anim);
        }
    }

    @Override
    public int getItemCount() {
        return subscribeItems.size();
    }

    /**
     * Keeps the inflated binding so onBindViewHolder can reach the row's views directly.
     */
    public class MySubscribeViewHolder extends RecyclerView.ViewHolder {

        public MyBookshelfItemBinding binding;

        public MySubscribeViewHolder(@NonNull MyBookshelfItemBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }
    }
}
