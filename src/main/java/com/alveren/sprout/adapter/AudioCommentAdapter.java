/*
 * Shows a comment list as one RecyclerView whose rows come from PriceSummary entries, where each
 * entry's getCount value picks the row layout and its holder. Header rows read the entry's info
 * object, comment rows read its item object, and empty rows bind nothing from the entry. Tapping a
 * comment's like icon sends a praise request. The stored flag is flipped and the row rebound only
 * after the server reports success, so the shown icon follows the server's answer.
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
import com.alveren.sprout.databinding.AudioCommentBaseInfoBinding;
import com.alveren.sprout.databinding.AudioCommentEmptyBinding;
import com.alveren.sprout.databinding.AudioCommentItemBinding;

import app.api.ApiClient;
import app.response.PriceSummary;

import app.net.ApiSubscriber;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import base.BaseResponse;
import transform.RoundedCornersTransform;

import util.ImageLoader;
import app.util.ToastUtils;

import dialog.LoadingDialog;

public class AudioCommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Read by position in getItemViewType, onBindViewHolder and togglePraise. togglePraise changes
     * entries in place, so any change made from outside must be followed by a notify call.
     */
    public List<PriceSummary> comments;
    public Context context;

    public LayoutInflater inflater;

    public AudioCommentAdapter(Context context, List<PriceSummary> comments) {
        this.context = context;
        this.comments = comments;
        inflater = LayoutInflater.from(context);
        // praise icon: not praised / praised
        unlikedBitmap = BitmapFactory.decodeResource(this.context.getResources(), R.mipmap.unpraised_icon);
        likedBitmap = BitmapFactory.decodeResource(this.context.getResources(), R.mipmap.praised_icon);
    }

    /**
     * Replaced by each togglePraise call and read by that request's callbacks to dismiss it.
     */
    public LoadingDialog loadingDialog;
    /**
     * Both bitmaps are decoded once in the constructor and reused by every comment row, so a bind
     * only swaps a ready bitmap instead of decoding a resource.
     */
    public Bitmap unlikedBitmap;
    public Bitmap likedBitmap;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // Type 101 gets the empty layout and 102 the header layout. Every other value falls
        // through to the comment layout, so an unexpected count still yields a comment row.
        if (viewType == 101) {
            AudioCommentEmptyBinding emptyBinding = DataBindingUtil.inflate(inflater, R.layout.audio_comment_empty, parent, false);
            viewHolder = new AudioEmptyViewHolder(emptyBinding);
        } else if (viewType == 102) {
            AudioCommentBaseInfoBinding audioCommentBaseInfoBinding = DataBindingUtil.inflate(inflater, R.layout.audio_comment_base_info, parent, false);
            viewHolder = new AudioCommentBaseInfoViewHolder(audioCommentBaseInfoBinding);
        } else {
            AudioCommentItemBinding itemBinding = DataBindingUtil.inflate(inflater, R.layout.audio_comment_item, parent, false);
            viewHolder = new AudioCommentItemViewHolder(itemBinding);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The entry is fetched for every holder kind, including the empty one, which uses nothing
        // from it.
        PriceSummary priceSummary = comments.get(position);
        if (holder instanceof AudioCommentBaseInfoViewHolder) {
            AudioCommentBaseInfoViewHolder baseInfoViewHolder = (AudioCommentBaseInfoViewHolder) holder;
            baseInfoViewHolder.binding.timeText.setText(priceSummary.getInfo().getName());
            Glide.with(context)
                    .load(priceSummary.getInfo().getImage())
                    .placeholder(R.mipmap.img_empty)
                    .transform(new RoundedCornersTransform(12))
                    .into(baseInfoViewHolder.binding.avatarImage);
            // The text shows only when both conditions hold. For example, type 2 with freeStatus
            // 10 shows it, while type 1 hides it whatever freeStatus is. The else branch is needed
            // because a recycled holder keeps the visibility of its last bind.
            if (priceSummary.getInfo().getType() != 1 && priceSummary.getInfo().getFreeStatus() == 10) {
                baseInfoViewHolder.binding.contentText.setVisibility(View.VISIBLE);
            } else {
                baseInfoViewHolder.binding.contentText.setVisibility(View.GONE);
            }

            // The label is built from the total, so a total of 8 puts 8 between the two fixed
            // strings.
            baseInfoViewHolder.binding.nameText.setText("留言" + priceSummary.getTotal() + "条");
        } else if (holder instanceof AudioCommentItemViewHolder) {
            AudioCommentItemViewHolder commentItemViewHolder = (AudioCommentItemViewHolder) holder;
            ImageLoader.load(commentItemViewHolder.binding.avatarImage, priceSummary.getItem().getMemberImage(), context);
            commentItemViewHolder.binding.contentText.setText(priceSummary.getItem().getNickName());
            commentItemViewHolder.binding.nameText.setText(priceSummary.getItem().getContent());
            // Any isPraise other than 1, including 0, shows the unliked icon.
            Bitmap bitmap = priceSummary.getItem().getIsPraise() == 1 ? likedBitmap : unlikedBitmap;
            commentItemViewHolder.binding.likeIcon.setImageBitmap(bitmap);
            // The listener captures this bind's position, and togglePraise uses it both to pick
            // the comment id and to flip the flag.
            commentItemViewHolder.binding.likeIcon.setOnClickListener(v -> {
                onPraiseClick(position, v);
            });
            commentItemViewHolder.binding.timeText.setText(priceSummary.getItem().getCreateTime());
        }
    }

    private void onPraiseClick(int position, View v) {
        togglePraise(position);
    }

    /**
     * Shows a loading dialog and posts the comment's id under commentsId. On a successful response
     * it flips the local isPraise flag. On an error or a failed response the list is left as it
     * was and only a toast is shown.
     */
    public final void togglePraise(int position) {
        loadingDialog = new LoadingDialog();
        loadingDialog.show(context);
        Map<String, String> bodies = new HashMap<>();
        bodies.put("commentsId", comments.get(position).getItem().getId());
        ApiClient.requestConfirmCommentsPraise(bodies, new ApiSubscriber<BaseResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // The dialog is dismissed first in both callbacks, so it closes whichever way the
                // request ends.
                loadingDialog.dismiss();
                ToastUtils.showToast(context, R.string.error_tip);
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                loadingDialog.dismiss();
                if (baseResponse.isSuccess()) {
                    // The toggle works from the stored value: 1 becomes 0, and 0 or any other
                    // value becomes 1, so 2 also becomes 1.
                    int isPraise = comments.get(position).getItem().getIsPraise();
                    comments.get(position).getItem().setIsPraise(isPraise == 1 ? 0 : 1);
                    // Rebinding this row makes onBindViewHolder pick the other bitmap for the like
                    // icon.
                    notifyItemChanged(position);
                } else {
                    ToastUtils.showToast(context, baseResponse.getMessage());
                }
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // The entry's count doubles as the view type that onCreateViewHolder switches on.
        PriceSummary priceSummary = comments.get(position);
        return priceSummary.getCount();
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }

    public class AudioEmptyViewHolder extends RecyclerView.ViewHolder {
        public AudioCommentEmptyBinding binding;

        public AudioEmptyViewHolder(@NonNull AudioCommentEmptyBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public class AudioCommentBaseInfoViewHolder extends RecyclerView.ViewHolder {
        public AudioCommentBaseInfoBinding binding;

        public AudioCommentBaseInfoViewHolder(@NonNull AudioCommentBaseInfoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public class AudioCommentItemViewHolder extends RecyclerView.ViewHolder {
        public AudioCommentItemBinding binding;

        public AudioCommentItemViewHolder(@NonNull AudioCommentItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
