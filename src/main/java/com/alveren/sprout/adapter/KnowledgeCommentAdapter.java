/*
 * Lists comments with an avatar, several text fields and a praise icon. Tapping the icon sends a
 * praise request for that comment's id through ApiClient while a loading dialog is shown. On a
 * successful response, isPraise flips between 1 and 0 in the shared list and the row rebinds;
 * otherwise a toast shows the server message or a generic error. The two praise bitmaps are
 * decoded once and reused.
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

import com.alveren.sprout.R;
import com.alveren.sprout.databinding.CommentItemBinding;

import app.net.ApiSubscriber;

import java.util.HashMap;
import java.util.List;

import base.BaseResponse;

import util.ImageLoader;
import app.util.ToastUtils;

import dialog.LoadingDialog;

import app.api.ApiClient;
import app.response.GoodsComment;

public class KnowledgeCommentAdapter extends RecyclerView.Adapter<KnowledgeCommentAdapter.KnowledgeCommentViewHolder> {

    public Context context;
    public List<GoodsComment> comments;
    public LayoutInflater inflater;
    public Bitmap uncheckedBitmap;
    public Bitmap checkedBitmap;
    /**
     * A new instance replaces this field on each praise request, and the callbacks dismiss
     * whichever instance the field holds when they run.
     */
    public LoadingDialog loadingDialog;

    public KnowledgeCommentAdapter(Context context, List<GoodsComment> comments) {
        this.context = context;
        this.comments = comments;
        inflater = LayoutInflater.from(this.context);
        uncheckedBitmap = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.icon_unchecked);
        checkedBitmap = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.icon_checked);
    }

    @NonNull
    @Override
    public KnowledgeCommentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CommentItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.comment_item, parent, false);
        return new KnowledgeCommentViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull KnowledgeCommentViewHolder holder, int position) {
        GoodsComment comment = comments.get(position);
        ImageLoader.load(holder.binding.avatarView, comment.getMemberImage(), context);
        holder.binding.timeView.setText(comment.getNickName());
        holder.binding.nameView.setText(comment.getContent());
        // An isPraise value of 1 shows the checked bitmap; any other value shows the unchecked
        // one.
        holder.binding.iconView.setImageBitmap(comment.getIsPraise() == 1 ? checkedBitmap : uncheckedBitmap);
        holder.binding.iconView.setOnClickListener(v -> onPraiseClick(position, v));
        holder.binding.contentView.setText(comment.getCreateTime());
    }

    private void onPraiseClick(int position, View v) {
        togglePraise(position);
    }

    public final void togglePraise(int position) {
        loadingDialog = new LoadingDialog();
        loadingDialog.show(context);

        // Raw HashMap whose only entry, "commentsId", carries the comment's id.
        HashMap params = new HashMap<>();
        params.put("commentsId", comments.get(position).getId());

        ApiClient.requestConfirmCommentsPraise(params, new ApiSubscriber<BaseResponse>() {
            // Left empty, because the dialog is dismissed in onError and onNext instead.
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // On failure the praise flag is left unchanged and only the server_error toast is
                // shown.
                loadingDialog.dismiss();
                ToastUtils.show(context, R.string.server_error);
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                loadingDialog.dismiss();
                if (baseResponse.isSuccess()) {
                    // The flag changes only after the server confirms: 1 becomes 0, and any other
                    // value becomes 1.
                    int isPraise = comments.get(position).getIsPraise();
                    comments.get(position).setIsPraise(isPraise == 1 ? 0 : 1);

                    notifyItemChanged(position);
                } else {
                    ToastUtils.show(context, baseResponse.getMessage());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }

    public class KnowledgeCommentViewHolder extends RecyclerView.ViewHolder {
        public CommentItemBinding binding;
        public KnowledgeCommentViewHolder(@NonNull CommentItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
