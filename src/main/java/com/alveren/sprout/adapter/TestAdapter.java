/*
 * Shows a list of image URLs as fixed-height rounded images loaded by Glide. There is no
 * constructor, so context, items, inflater and itemHeight must be assigned on the public fields
 * before the RecyclerView first asks for rows. Left unset, they are null and 0.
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
import com.alveren.sprout.databinding.TestImageItemBinding;

import java.util.List;

import transform.RoundedCornersTransform;

public class TestAdapter extends RecyclerView.Adapter<TestAdapter.TestViewHolder> {
    public Context context;
    public List<String> items;
    public LayoutInflater inflater;
    public int itemHeight;
    public class TestViewHolder extends RecyclerView.ViewHolder {
        public TestImageItemBinding binding;

        public TestViewHolder(@NonNull TestImageItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }


    @NonNull
    @Override
    public TestViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TestImageItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.test_image_item, parent, false);
        return new TestViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull TestViewHolder holder, int position) {
        // Every bind rewrites the image view's height to itemHeight, so one value applies to all
        // rows.
        ViewGroup.LayoutParams layoutParams = holder.binding.imageView.getLayoutParams();
        layoutParams.height = itemHeight;
        holder.binding.imageView.setLayoutParams(layoutParams);
        // asBitmap decodes the source as a still bitmap. The placeholder shows until the bitmap
        // arrives, and 12 is passed to the rounded-corner transform.
        Glide.with(context)
                .asBitmap()
                .load(items.get(position))
                        .placeholder(R.mipmap.image_placeholder)
                                .transform(new RoundedCornersTransform(12))
                                        .into(holder.binding.imageView);


    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
