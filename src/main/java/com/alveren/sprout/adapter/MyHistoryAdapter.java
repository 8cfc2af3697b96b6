/*
 * Lists recently played audio courses with cover, name, description, total length and playback
 * progress, plus a VIP label on some items. Tapping a row opens the audio detail screen through an
 * implicit intent that carries the item's goods id. The adapter reads the caller's list directly,
 * so list changes appear only after the adapter is notified.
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
import com.alveren.sprout.databinding.MyHistoryItemBinding;

import java.util.List;

import app.response.CourseResponse.CourseItem;

import transform.RoundedCornersTransform;

import app.support.AppUtils;

public class MyHistoryAdapter extends RecyclerView.Adapter<MyHistoryAdapter.MyHistoryViewHolder> {
    public Context context;
    public List<CourseItem> items;
    public LayoutInflater inflater;

    public int type;

    public MyHistoryAdapter(Context context, List<CourseItem> items, int type) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);

        this.type = type;
    }

    @NonNull
    @Override
    public MyHistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MyHistoryItemBinding binding = DataBindingUtil.inflate(this.inflater, R.layout.my_history_item,
                parent, false);
        MyHistoryViewHolder holder = new MyHistoryViewHolder(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyHistoryViewHolder holder, int position) {
        CourseItem item = items.get(position);

        Glide.with(context)
                .load(item.getImage())
                .placeholder(R.mipmap.loading_img_square)
                .transform(new RoundedCornersTransform(12))
                .into(holder.binding.coverImage);
        holder.binding.nameText.setText(item.getName());
        holder.binding.descriptionText.setText(item.getDescription());
        // Both the length and the progress go through AppUtils.formatDuration, and the progress
        // text adds a fixed label in front.
        holder.binding.lengthText.setText(AppUtils.formatDuration(item.getLength()));
        holder.binding.progressText.setText("播放进度：" + AppUtils.formatDuration(item.getProgress()));

        holder.binding.itemLayout.setOnClickListener(v -> openDetail(item, v));

        // The VIP label shows only when the item's type is not 1 and its vipStatus is 10. For
        // example, type 2 with vipStatus 10 shows it, and type 1 hides it whatever the status.
        holder.binding.vipLabel.setVisibility(item.getType() == 1 || item.getVipStatus() != 10 ? View.GONE : View.VISIBLE);
    }

    /**
     * Passes the goods id under the key "id", the same key MyBookshelfAdapter uses for audio
     * detail. The context must be a FragmentActivity for the transition cast.
     */
    private void openDetail(CourseItem item, View view) {
        Intent intent = new Intent("com.alveren.sprout.AUDIO_DETAIL");
        intent.putExtra("id", item.getGoodsId());
        this.context.startActivity(intent);
        ((FragmentActivity)this.context).overridePendingTransition(R.anim.enter_anim, R.anim.exit_anim);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class MyHistoryViewHolder extends RecyclerView.ViewHolder {
        public MyHistoryItemBinding binding;

        public MyHistoryViewHolder(@NonNull MyHistoryItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
