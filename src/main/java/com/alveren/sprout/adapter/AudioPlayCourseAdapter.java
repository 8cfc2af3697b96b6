/*
 * Lists Course entries as tappable rows with a title, a rounded cover image, and a subtitle shown
 * only for status 0. Taps are reported by position to the CourseClickListener passed in. The
 * adapter holds no selection state of its own; the listener decides what a tap does.
 */
package com.alveren.sprout.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.alveren.sprout.R;
import com.alveren.sprout.databinding.AudioPlayCourseItemBinding;

import java.util.List;

import transform.RoundedCornersTransform;

import app.response.Course;

public class AudioPlayCourseAdapter extends RecyclerView.Adapter<AudioPlayCourseAdapter.AudioPlayCourseViewHolder> {
    public List<Course> items;
    public Context context;
    public CourseClickListener listener;

    /**
     * Receives the adapter position that was bound when the tapped row was last bound.
     */
    public interface CourseClickListener {
        void onItemClick(int position);
    }

    public LayoutInflater inflater;

    public AudioPlayCourseAdapter(Context context, List<Course> items, CourseClickListener listener) {
        this.items = items;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    @NonNull
    @Override
    public AudioPlayCourseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AudioPlayCourseItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.audio_play_course_item, parent, false);
        return new AudioPlayCourseViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull AudioPlayCourseViewHolder holder, int position) {
        Course course = items.get(position);
        holder.binding.textTitle.setText(course.getName());
        Glide.with(context).load(course.getImage())
                .placeholder(R.mipmap.img_empty)
                .transform(new RoundedCornersTransform(12))
                .into(holder.binding.imageCover);
        // The lambda captures this bind's position, which reaches the listener through
        // onCourseClick.
        holder.binding.layoutItem.setOnClickListener(v -> {
            onCourseClick(position, v);
        });
        // Status 0 shows the subtitle and any other value hides it. Setting both states keeps a
        // recycled row from carrying over the previous course's visibility.
        holder.binding.textSubtitle.setVisibility(course.getStatus() == 0 ? View.VISIBLE : View.GONE);
    }

    private void onCourseClick(int position, View v) {
        // listener is called without a null check, so the constructor needs a non-null listener
        // for taps to be handled.
        listener.onItemClick(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class AudioPlayCourseViewHolder extends RecyclerView.ViewHolder {
        public AudioPlayCourseItemBinding binding;

        public AudioPlayCourseViewHolder(@NonNull AudioPlayCourseItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
