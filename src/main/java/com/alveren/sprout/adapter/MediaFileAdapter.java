/*
 * Shows picked images, where each item's PickMode chooses one of three row layouts: an add-image
 * tile, a locally picked image or a network image. getItemViewType returns the mode's type number,
 * and onCreateViewHolder maps that number to a layout and holder class. onBindViewHolder then
 * branches on the holder class. Tapping the add tile calls AddImageListener, which leaves the
 * actual choosing to the owner.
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
import com.alveren.sprout.databinding.MediaFileChooseImageBinding;
import com.alveren.sprout.databinding.MediaFileLocalImageBinding;
import com.alveren.sprout.databinding.MediaFileNetImageBinding;

import java.util.List;

import app.imagepick.ImagePick;
import app.imagepick.PickMode;

public class MediaFileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List<ImagePick> items;
    public LayoutInflater inflater;

    public AddImageListener listener;

    public interface AddImageListener {
        void onChooseImage();
    }

    public MediaFileAdapter(Context context, List<ImagePick> items, AddImageListener listener) {
        this.context =context;
        this.items = items;
        inflater = LayoutInflater.from(context);

        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == PickMode.CHOOSE_IMAGE.getType()) {
            MediaFileChooseImageBinding binding = DataBindingUtil.inflate(inflater, R.layout.media_file_choose_image,
                    parent, false);
            holder = new MediaFileChooseImageViewHolder(binding);
        } else if (viewType == PickMode.LOCAL_IMAGE.getType()) {
            MediaFileLocalImageBinding binding = DataBindingUtil.inflate(inflater, R.layout.media_file_local_image,
                    parent, false);
            holder = new MediaFileLocalImageViewHolder(binding);
        } else {
            MediaFileNetImageBinding binding = DataBindingUtil.inflate(inflater, R.layout.media_file_net_image,
                    parent, false);
            holder = new MediaFileNetImageViewHolder(binding);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Binding branches on the holder class rather than the item. This matches the data because
        // the holder was built from the view type of the item at this position.
        if (holder instanceof MediaFileChooseImageViewHolder) {
            ((MediaFileChooseImageViewHolder)holder).binding.squareLayout.setOnClickListener(this::onAddImageClick);
        } else if (holder instanceof MediaFileLocalImageViewHolder) {
            MediaFileLocalImageViewHolder viewHolder = (MediaFileLocalImageViewHolder)holder;
            // The local image is loaded from the item's Uri as a bitmap, and the square
            // placeholder shows until it decodes.
            Glide.with(context).asBitmap().load(items.get(position).getUri())
                    .placeholder(R.mipmap.loading_img_square)
                    .into(viewHolder.binding.imageView);
        }
    }

    /**
     * Ignores the tapped view and only notifies the owner. The listener must be non-null.
     */
    private void onAddImageClick(View view) {
        listener.onChooseImage();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Reads the mode of the item at this position, so items and their modes must be non-null. The
     * returned value must match the types that onCreateViewHolder checks.
     */
    @Override
    public int getItemViewType(int position) {
        return items.get(position).getMode().getType();
    }

    public class MediaFileChooseImageViewHolder extends RecyclerView.ViewHolder {
        public MediaFileChooseImageBinding binding;

        public MediaFileChooseImageViewHolder(@NonNull MediaFileChooseImageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public class MediaFileLocalImageViewHolder extends RecyclerView.ViewHolder {
        public MediaFileLocalImageBinding binding;

        public MediaFileLocalImageViewHolder(@NonNull MediaFileLocalImageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public class MediaFileNetImageViewHolder extends RecyclerView.ViewHolder {
        public MediaFileNetImageBinding binding;

        public MediaFileNetImageViewHolder(@NonNull MediaFileNetImageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
