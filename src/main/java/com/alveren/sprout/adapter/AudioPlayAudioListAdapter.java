/*
 * Binds a list of Course entries into rows that show a rounded cover image and the course name,
 * using one layout for every row.
 */
package com.alveren.sprout.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.alveren.sprout.R;
import com.alveren.sprout.databinding.ApPlayListItemBinding;

import java.util.List;

import transform.RoundedCornersTransform;

import app.response.Course;

public class AudioPlayAudioListAdapter extends RecyclerView.Adapter<AudioPlayAudioListAdapter.AudioPlayAudioListViewHolder> {
    /**
     * No constructor here sets items, context or inflater, so a caller must assign all three
     * before the list is attached. onCreateViewHolder and onBindViewHolder read them directly.
     */
    public List<Course> items;
    public Context context;
    public LayoutInflater inflater;

    @NonNull
    @Override
    public AudioPlayAudioListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ApPlayListItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.ap_play_list_item, parent, false);
        return new AudioPlayAudioListViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull AudioPlayAudioListViewHolder holder, int position) {
        Course course = items.get(position);
        // asBitmap decodes the cover as a still bitmap, and the placeholder shows until it loads.
        // Glide clears any earlier load on this reused view, so a recycled row does not end up
        // with the previous course's cover.
        Glide.with(context).asBitmap().load(course.getImage())
                .transform(new RoundedCornersTransform(12))
                .placeholder(R.mipmap.img_empty).into(holder.binding.coverImage);
        holder.binding.titleText.setText(course.getName());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class AudioPlayAudioListViewHolder extends RecyclerView.ViewHolder {
        public ApPlayListItemBinding binding;

        public AudioPlayAudioListViewHolder(@NonNull ApPlayListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
