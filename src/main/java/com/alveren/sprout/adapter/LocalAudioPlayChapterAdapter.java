/*
 * Lists audio chapters in a RecyclerView, with each row showing the chapter name and a rounded
 * cover image. Taps are reported to the owner through ChapterClickListener. The adapter keeps no
 * selection state and only forwards the tapped position, so the owner looks the chapter up in the
 * same list it passed in.
 */
package com.alveren.sprout.adapter;

import entity.AudioChapter;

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

public class LocalAudioPlayChapterAdapter extends RecyclerView.Adapter<LocalAudioPlayChapterAdapter.AudioPlayCourseViewHolder> {
    public List<AudioChapter> chapters;
    public Context context;
    public LayoutInflater inflater;
    public ChapterClickListener listener;

    /**
     * Callback for row taps. The position is the index into the chapters list given to the
     * constructor.
     */
    public interface ChapterClickListener {
        void onChapterSelected(int position);
    }

    public LocalAudioPlayChapterAdapter(Context context, List<AudioChapter> chapters, ChapterClickListener listener) {
        this.chapters = chapters;
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    @NonNull
    @Override
    public AudioPlayCourseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AudioPlayCourseItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.audio_play_course_item,
                parent, false);
        AudioPlayCourseViewHolder holder = new AudioPlayCourseViewHolder(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull AudioPlayCourseViewHolder holder, int position) {
        AudioChapter chapter = this.chapters.get(position);

        holder.binding.textTitle.setText(chapter.getName());

        // Glide shows the square placeholder until the cover loads, then rounds its corners with a
        // radius of 12. On a recycled row, loading into the same ImageView replaces that view's
        // earlier request.
        Glide.with(context).load(chapter.getImage())
                .placeholder(R.mipmap.loading_img_square)
                .transform(new RoundedCornersTransform(12))
                .into(holder.binding.imageCover);

        // The lambda captures the bind-time position, so the listener gets the index the row had
        // when it was last bound.
        holder.binding.layoutItem.setOnClickListener(v -> onChapterClick(position, v));
    }

    /**
     * Ignores the tapped view. The listener must be non-null, because it is called without a
     * check.
     */
    private void onChapterClick(int position, View view) {
        listener.onChapterSelected(position);
    }

    @Override
    public int getItemCount() {
        return chapters.size();
    }

    public class AudioPlayCourseViewHolder extends RecyclerView.ViewHolder {
        public AudioPlayCourseItemBinding binding;

        public AudioPlayCourseViewHolder(@NonNull AudioPlayCourseItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
