/*
 * Shows downloaded courses as cards with a rounded cover, a title, a chapter count and a check
 * icon. Binding reads each DownloadCourse's isEdit and isChecked flags. Tapping the icon flips
 * checked in the shared list and rebinds that row. Tapping the card opens the chapter screen for
 * that course. The two check bitmaps are decoded once in the constructor and reused for every row.
 */
package com.alveren.sprout.adapter;

import entity.DownloadCourse;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.alveren.sprout.R;
import com.alveren.sprout.databinding.DownLoadCourseItemBinding;

import java.util.List;

import transform.RoundedCornersTransform;

public class DownLoadCourseAdapter extends RecyclerView.Adapter<DownLoadCourseAdapter.DownLoadCourseViewHolder> {
    public Context context;
    public List<DownloadCourse> courses;
    public LayoutInflater inflater;
    public Bitmap uncheckBitmap;
    public Bitmap checkBitmap;

    public DownLoadCourseAdapter(Context context, List<DownloadCourse> courses) {
        this.context = context;
        this.courses = courses;
        inflater = LayoutInflater.from(context);
        // Decoding both bitmaps here means every row reuses the same two Bitmap objects. The
        // context must also be an Activity, because onCourseClick casts it to one.
        uncheckBitmap = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.icon_download_check);
        checkBitmap = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.icon_download_checked);
    }

    @NonNull
    @Override
    public DownLoadCourseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        DownLoadCourseItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.down_load_course_item, parent, false);
        return new DownLoadCourseViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull DownLoadCourseViewHolder holder, int position) {
        DownloadCourse course = courses.get(position);
        Glide.with(context).load(course.getImage()).transform(new RoundedCornersTransform(6)).into(holder.binding.coverImage);
        holder.binding.titleText.setText(course.getName());
        // The label is built as 共 + count + 集, so a course with 12 chapters reads 共12集.
        holder.binding.chapterText.setText("共" + course.getTotalChapterNumber() + "集");

        holder.binding.setOnClickListener(v -> onCourseClick(course, v));
        // The icon is shown only while isEdit is true, and its bitmap follows isChecked.
        holder.binding.checkIcon.setVisibility(course.isEdit() ? View.VISIBLE : View.GONE);
        holder.binding.checkIcon.setImageBitmap(course.isChecked() ? checkBitmap : uncheckBitmap);
        // The lambda keeps the position from bind time, and onCheckClick uses it to index the list
        // directly.
        holder.binding.checkIcon.setOnClickListener(v -> onCheckClick(position, v));
    }

    private void onCourseClick(DownloadCourse course, View v) {
        // Opens the chapter screen through an implicit action string and passes the whole course
        // as the "course" extra. For putExtra to accept it, DownloadCourse must be Serializable or
        // Parcelable.
        Intent intent = new Intent("com.alveren.sprout.DOWN_LOAD_CHAPTER");
        intent.putExtra("course", course);
        context.startActivity(intent);
        ((Activity)context).overridePendingTransition(R.anim.right_in, R.anim.zero);
    }

    private void onCheckClick(int position, View v) {
        // Flips the flag in place on the shared list. notifyItemChanged then rebinds only this
        // row, so the icon swaps between the two cached bitmaps.
        courses.get(position).setChecked(!courses.get(position).isChecked());
        notifyItemChanged(position);
    }

    @Override
    public int getItemCount() {
        return courses.size();
    }

    public class DownLoadCourseViewHolder extends RecyclerView.ViewHolder {

        public DownLoadCourseItemBinding binding;

        public DownLoadCourseViewHolder(@NonNull DownLoadCourseItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
