/*
 * Renders a goods item's course list and decides, for each row, which of the play, buy, purchased
 * and download controls to show. The choice depends on the goods' free status, whether the goods
 * is bought, and each course's status. Clicks from the row's controls go to one handler, which
 * dispatches by view id to a CourseActionListener for play, buy or download. The download icon
 * reflects the course's downloaded flag, and its tag records whether a download may start.
 */
package com.alveren.sprout.adapter;

import android.content.Context;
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
import com.alveren.sprout.databinding.AgdCourseItemBinding;

import app.response.Course;
import app.response.GoodsResponse;
import app.support.UserSession;

import java.util.List;

import transform.RoundedCornersTransform;

import app.support.AppUtils;

public class CourseAdapter extends RecyclerView.Adapter<CourseAdapter.AudioGoodsDetailCourseViewHolder> {

    public GoodsResponse goodsDetail;
    public Bitmap notDownloadedIcon;
    public Bitmap downloadedIcon;
    public LayoutInflater inflater;
    public List<Course> courses;
    public Context context;
    public CourseActionListener listener;

    public CourseAdapter(Context context, GoodsResponse goodsDetail, List<Course> list, CourseActionListener listener) {
        this.context = context;
        this.courses = list;
        inflater = LayoutInflater.from(this.context);
        this.listener = listener;
        this.goodsDetail = goodsDetail;
        // Both download-state icons are decoded once and reused for every row.
        notDownloadedIcon = BitmapFactory.decodeResource(this.context.getResources(), R.mipmap.not_downloaded);
        downloadedIcon = BitmapFactory.decodeResource(this.context.getResources(), R.mipmap.has_downloaded);
    }

    @NonNull
    @Override
    public AudioGoodsDetailCourseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AgdCourseItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.agd_course_item, parent, false);
        return new AudioGoodsDetailCourseViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull AudioGoodsDetailCourseViewHolder holder, int position) {
        Course course = courses.get(position);

        Glide.with(this.context).asBitmap().load(course.getImage()).transform(new RoundedCornersTransform(6)).into(holder.binding.imageView);
        holder.binding.titleView.setText(course.getName());
        holder.binding.detailView.setText("已播放" + course.getPlays() + "次");
        holder.binding.subtitleView.setText(AppUtils.formatDuration(course.getLength()));

        boolean showActionLayout = false;

        // With a goods free status of 10, bought goods and free courses show the action layout
        // with the play button, a course status of 5 shows firstButton, and any other status shows
        // secondButton. Any other free status shows the action layout directly.
        if (goodsDetail.getData().getFreeStatus() == 10) {
            boolean buyGoods = goodsDetail.getData().isBuy();
            if (!buyGoods) {
                boolean isFreeCourse = course.getStatus() == 10;
                if (isFreeCourse) {
                    holder.binding.firstButton.setVisibility(View.GONE);
                    holder.binding.actionLayout.setVisibility(View.VISIBLE);
                    holder.binding.secondImageButton.setVisibility(View.VISIBLE);
                    holder.binding.secondButton.setVisibility(View.GONE);
                } else {
                    boolean isBuyCourse = course.getStatus() == 5;
                    if (isBuyCourse) {
                        holder.binding.firstButton.setVisibility(View.VISIBLE);
                        holder.binding.actionLayout.setVisibility(View.GONE);
                        holder.binding.secondButton.setVisibility(View.GONE);
                    } else {
                        holder.binding.firstButton.setVisibility(View.GONE);
                        holder.binding.actionLayout.setVisibility(View.GONE);
                        holder.binding.secondButton.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                holder.binding.actionLayout.setVisibility(View.VISIBLE);
                holder.binding.secondImageButton.setVisibility(View.VISIBLE);
                holder.binding.firstButton.setVisibility(View.GONE);
                holder.binding.secondButton.setVisibility(View.GONE);

                // showActionLayout is set only in the bought branch and the non-10 branch, so free
                // courses of unbought goods show the play button but never the download icon.
                showActionLayout = true;
            }
        } else {
            holder.binding.actionLayout.setVisibility(View.VISIBLE);
            holder.binding.secondButton.setVisibility(View.GONE);
            holder.binding.secondImageButton.setVisibility(View.VISIBLE);
            holder.binding.firstButton.setVisibility(View.GONE);
            // This visibility is overwritten below, where the download icon is shown only if a
            // user is also logged in.
            holder.binding.firstImageButton.setVisibility(View.VISIBLE);

            showActionLayout = true;
        }

        boolean showActionIcon = showActionLayout && UserSession.isLoggedIn();
        holder.binding.firstImageButton.setVisibility(showActionIcon ? View.VISIBLE : View.GONE);
        holder.binding.firstImageButton.setImageBitmap(course.isDownLoaded() ? downloadedIcon : notDownloadedIcon);
        // The tag is true while the course is not downloaded; handleClick reads it to ignore taps
        // on a course that is already downloaded.
        holder.binding.firstImageButton.setTag(!course.isDownLoaded());

        // The listener is handed to the binding, and handleClick tells the row's views apart by
        // their id.
        holder.binding.setOnClickListener((v) -> handleClick(course, position, v));
    }

    private void handleClick(Course course, int position, View v) {
        int id = v.getId();
        // Tapping the play button or the icon sends the course id to onPlay, while secondButton
        // triggers onBuy.
        if (id == R.id.second_image_button || id == R.id.icon) {
            listener.onPlay(course.getId());
        } else if (id == R.id.second_button) {
            listener.onBuy();
        } else if (id == R.id.first_image_button) {
            Object obj = v.getTag();
            // A missing tag lets the download go ahead; only a false tag, meaning already
            // downloaded, stops it. For example, a downloaded course has tag false and returns
            // here.
            if (null != obj) {
                boolean ok = (boolean) obj;
                if (!ok) {
                    return;
                }
            }
            this.listener.onDownload(course);
            // Rebinding redraws the icon from course.isDownLoaded(), so the icon changes only if
            // onDownload updated the course.
            notifyItemChanged(position);
        }
    }

    @Override
    public int getItemCount() {
        return courses.size();
    }

    public interface CourseActionListener {
        void onPlay(String courseId);

        void onBuy();

        void onDownload(Course course);
    }

    public class AudioGoodsDetailCourseViewHolder extends RecyclerView.ViewHolder {
        public AgdCourseItemBinding binding;

        public AudioGoodsDetailCourseViewHolder(@NonNull AgdCourseItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
