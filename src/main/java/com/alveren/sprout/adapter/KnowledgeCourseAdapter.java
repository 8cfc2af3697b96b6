/*
 * Shows course goods as rows with a cover, name, play and comment counts, tag labels, category and
 * formatted length. Clicks on a row's bottom layout go to the caller through CourseClickListener
 * with the bound position, so the caller decides what happens next.
 */
package com.alveren.sprout.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.donkingliang.labels.LabelsView;
import com.alveren.sprout.R;
import com.alveren.sprout.databinding.KnowledgeCourseItemBinding;

import java.util.List;

import transform.RoundedCornersTransform;

import app.support.AppUtils;

import app.response.Goods;

public class KnowledgeCourseAdapter extends RecyclerView.Adapter<KnowledgeCourseAdapter.KnowledgeCourseViewHolder>{

    public Context context;
    public List<Goods> courses;
    public LayoutInflater inflater;

    /**
     * Receives the index the row was bound with, which is its adapter position at bind time.
     */
    public interface CourseClickListener {
        void onCourseClick(int index);
    }

    public CourseClickListener listener;

    public KnowledgeCourseAdapter(Context context, List<Goods> courses, CourseClickListener listener) {
        this.context = context;
        this.courses = courses;
        inflater = LayoutInflater.from(this.context);
        this.listener = listener;
    }

    private void onCourseItemClick(int index, View v) {
        if (v.getId() == R.id.bottomLayout) {
            listener.onCourseClick(index);
        }
    }

    @NonNull
    @Override
    public KnowledgeCourseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        KnowledgeCourseItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.knowledge_course_item, parent, false);
        return new KnowledgeCourseViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull KnowledgeCourseViewHolder holder, int position) {
        Goods goods = courses.get(position);
        holder.binding.titleText.setText(goods.getName());
        // For example, 120 views and 8 comments give 已播放120次  |  评论：8.
        holder.binding.timeText.setText("已播放" + goods.getViews() + "次  |  评论：" + goods.getCommentsQuantity());
        Glide.with(context).asBitmap().load(goods.getImage())
                .placeholder(R.drawable.empty).transform(new RoundedCornersTransform(12))
                .into(holder.binding.coverImage);
        // Each GoodsTag becomes one label, using its name as the text.
        holder.binding.tagLabels.setLabels(goods.getTags(), new LabelsView.LabelTextProvider<Goods.GoodsTag>() {
            @Override
            public CharSequence getLabelText(TextView textView, int i, Goods.GoodsTag data) {
                return data.getName();
            }
        });
        holder.binding.descriptionText.setText(goods.getCategoryName());
        // The length is passed through AppUtils.formatDuration before it is displayed.
        holder.binding.countText.setText(AppUtils.formatDuration(goods.getLength()));
        // The status label is hidden on every bind in this list.
        holder.binding.statusText.setVisibility(View.GONE);
        // The binding's click listener variable routes clicks to onCourseItemClick, which reacts
        // only to the bottomLayout id.
        holder.binding.setOnClickListener(v -> onCourseItemClick(position, v));
    }

    @Override
    public int getItemCount() {
        return courses.size();
    }

    public class KnowledgeCourseViewHolder extends RecyclerView.ViewHolder {
        public KnowledgeCourseItemBinding binding;
        public KnowledgeCourseViewHolder(@NonNull KnowledgeCourseItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
