/*
 * Lists collected items, each with a name, description, rounded cover, an optional trial label and
 * a check mark used in edit mode. The edit and checked flags live on each CollectionItem. Toggling
 * a check writes to the shared list, and notifyItemChanged redraws only that row; the owner reads
 * the same list to find which items are checked. Row taps go to openDetail, which chooses the
 * target screen from the listType given at construction.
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

import app.response.CollectionResponse.CollectionItem;

import transform.RoundedCornersTransform;

public class MyBookshelfAdapter extends RecyclerView.Adapter<MyBookshelfAdapter.MyBookshelfViewHolder> {
    public Context context;
    public List<CollectionItem> items;
    public LayoutInflater inflater;
    /**
     * Both check-mark bitmaps are decoded once in the constructor and shared by every row.
     */
    public Bitmap normalCover;
    public Bitmap checkedCover;

    public int listType;

    public MyBookshelfAdapter(Context context, List<CollectionItem> items, int listType) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);

        this.normalCover = BitmapFactory.decodeResource(this.context.getResources(), R.mipmap.my_bookshelf_image_normal);
        this.checkedCover = BitmapFactory.decodeResource(this.context.getResources(), R.mipmap.my_bookshelf_image_checked);

        this.listType = listType;
    }

    @NonNull
    @Override
    public MyBookshelfViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MyBookshelfItemBinding binding = DataBindingUtil.inflate(this.inflater, R.layout.my_bookshelf_item,
                parent, false);
        MyBookshelfViewHolder holder = new MyBookshelfViewHolder(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyBookshelfViewHolder holder, int position) {
        CollectionItem item = items.get(position);
        holder.binding.nameText.setText(item.getName());
        holder.binding.descriptionText.setText(item.getDescription());

        Glide.with(this.context).load(item.getImage())
                .placeholder(R.mipmap.loading_img_square)
                .transform(new RoundedCornersTransform(12))
                .into(holder.binding.coverImage);

        // The check mark shows only when the item is in edit mode. Its bitmap follows the item's
        // checked flag, so after a rebind the same view shows the current state.
        holder.binding.checkImage.setVisibility(item.isEdit() ? View.VISIBLE : View.GONE);
        holder.binding.checkImage.setImageBitmap(item.isChecked() ? this.checkedCover : this.normalCover);
        // The position is captured at bind time, and toggleChecked relies on it still pointing at
        // the same item.
        holder.binding.checkImage.setOnClickListener(v -> toggleChecked(position, v));

        // The lambda captures the item itself rather than its position, so the detail screen opens
        // for the item that was bound.
        holder.binding.itemLayout.setOnClickListener(v -> openDetail(item, v));
        // The trial label shows only when freeStatus is 10 and type is not 1.
        holder.binding.freeLabel.setVisibility(item.getType() == 1 || item.getFreeStatus() != 10 ? View.GONE : View.VISIBLE);
    }

    /**
     * Flips the flag on the item and asks for that row to be rebound. The rebind runs
     * onBindViewHolder and swaps the bitmap; for example, an unchecked item becomes checked and
     * shows checkedCover.
     */
    private void toggleChecked(int position, View view) {
        items.get(position).setChecked(!items.get(position).isChecked());
        notifyItemChanged(position);
    }

    /**
     * listType 1 or 2 opens goods detail, and 3 to 5 open audio detail. Any other value does
     * nothing. Goods detail gets getGoodsId as "goodsId" and audio detail as "id". The context
     * must be a FragmentActivity.
     */
    private void openDetail(CollectionItem item, View view) {
        if (listType == 1 || listType == 2) {
            Intent intent = new Intent("com.alveren.sprout.GOODS_DETAIL");
            intent.putExtra("goodsId", item.getGoodsId());
            this.context.startActivity(intent);
            ((FragmentActivity)this.context).overridePendingTransition(R.anim.enter_anim, R.anim.exit_anim);
        } else if (listType == 3 || listType == 4 || listType == 5) {
            Intent intent = new Intent("com.alveren.sprout.AUDIO_DETAIL");
            intent.putExtra("id", item.getGoodsId());
            this.context.startActivity(intent);
            ((FragmentActivity)this.context).overridePendingTransition(R.anim.enter_anim, R.anim.exit_anim);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class MyBookshelfViewHolder extends RecyclerView.ViewHolder {
        public MyBookshelfItemBinding binding;

        public MyBookshelfViewHolder(@NonNull MyBookshelfItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
