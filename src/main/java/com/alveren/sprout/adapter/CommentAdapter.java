/*
 * Shows goods comments with avatar, nickname, content, time and a praise icon, and toggles a
 * comment's praise through the API when the icon is tapped. If the user is signed out, the tap
 * opens a confirmation that leads to the login screen instead. On a successful response the
 * adapter flips the comment's local flag and rebinds that row, so the icon changes only after the
 * server accepts the change.
 */
package com.alveren.sprout.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.alveren.sprout.R;
import com.alveren.sprout.databinding.AgdCommentItemBinding;

import app.api.ApiClient;
import app.response.GoodsComment;
import app.support.ConfirmDialog;
import app.support.UserSession;

import app.net.ApiSubscriber;

import java.util.HashMap;
import java.util.List;

import base.BaseResponse;

import util.ImageLoader;
import app.util.ToastUtils;

import dialog.LoadingDialog;

public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.CommentViewHolder> {

    public Bitmap praisedIcon;
    public Bitmap unpraisedIcon;
    public Context context;
    public LayoutInflater inflater;
    public List<GoodsComment> comments;
    public LoadingDialog loadingDialog;

    public CommentAdapter(Context context, List<GoodsComment> list) {
        this.context = context;
        this.comments = list;
        inflater = LayoutInflater.from(this.context);
        // Both icons are decoded once here and shared by every row, instead of decoding a bitmap
        // on each bind.
        unpraisedIcon = BitmapFactory.decodeResource(this.context.getResources(), R.mipmap.unpraised_icon);
        praisedIcon = BitmapFactory.decodeResource(this.context.getResources(), R.mipmap.praised_icon);
    }

    @NonNull
    @Override
    public CommentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AgdCommentItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.agd_comment_item, parent, false);
        return new CommentViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull CommentViewHolder holder, int position) {
        GoodsComment comment = comments.get(position);
        ImageLoader.load(holder.binding.circleImageView, comment.getMemberImage(), this.context);
        holder.binding.textViewThird.setText(comment.getNickName());
        holder.binding.textViewFirst.setText(comment.getContent());
        // Only an isPraise of exactly 1 shows the praised icon; every other value shows the
        // unpraised one.
        holder.binding.imageView.setImageBitmap(comment.getIsPraise() == 1 ? praisedIcon : unpraisedIcon);
        holder.binding.imageView.setOnClickListener((v) -> onPraiseClick(position, v));
        holder.binding.textViewSecond.setText(comment.getCreateTime());
    }

    private void onPraiseClick(int position, View v) {
        if (UserSession.isLoggedIn()) {
            togglePraise(position);
            return;
        }

        // The context is cast to AppCompatActivity, so this adapter must be built with an activity
        // of that type, not an application context.
        ConfirmDialog.showDialog((AppCompatActivity) this.context, this.context.getString(R.string.go_login_pg), this::goToLogin);
    }

    private void goToLogin() {
        Intent it = new Intent("com.alveren.sprout.LOGIN");
        this.context.startActivity(it);
        ((AppCompatActivity) this.context).overridePendingTransition(R.anim.login_in, R.anim.bottom_out);
    }

    public final void togglePraise(int position) {
        // A new dialog is made on each call and stored in the field, and the callbacks below
        // dismiss that stored dialog.
        loadingDialog = new LoadingDialog();
        loadingDialog.show(this.context);
        HashMap map = new HashMap<>();
        map.put("commentsId", comments.get(position).getId());

        ApiClient.requestConfirmCommentsPraise(map, new ApiSubscriber<BaseResponse>() {

            @Override
            public void onNext(BaseResponse response) {
                loadingDialog.dismiss();
                if (response.isSuccess()) {
                    int isPraise = comments.get(position).getIsPraise();
                    // The flag is flipped locally, where 1 becomes 0 and any other value becomes
                    // 1. notifyItemChanged then rebinds the row with the new icon.
                    comments.get(position).setIsPraise(isPraise == 1 ? 0 : 1);
                    notifyItemChanged(position);
                } else {
                    // On a failed response the row is left as it was and the server's message is
                    // shown.
                    ToastUtils.show(context, response.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                // The dialog is dismissed here as well as in onNext, so it closes whichever
                // callback runs.
                loadingDialog.dismiss();
                ToastUtils.show(context, R.string.network_err);
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }

    public class CommentViewHolder extends RecyclerView.ViewHolder {
        public AgdCommentItemBinding binding;

        public CommentViewHolder(@NonNull AgdCommentItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
