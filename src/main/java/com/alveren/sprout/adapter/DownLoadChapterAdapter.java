/*
 * Lists audio chapters for download management and checks on each bind whether every file of a
 * chapter is present in local storage. Downloaded rows show a delete button and open a local
 * player on tap, chosen by the mode passed at construction. Other rows show a download button that
 * hands the chapter's files to DownLoadService. The downloaded flag is stored as a view tag so the
 * click handler can read it later, and deletion is confirmed in a dialog before the listener is
 * told the row index.
 */
package com.alveren.sprout.adapter;

import entity.AudioChapter;
import entity.DownloadFile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.alveren.sprout.R;
import com.alveren.sprout.databinding.DownLoadChapterItemBinding;
import com.alveren.sprout.service.DownLoadService;

import app.support.ConfirmDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import transform.RoundedCornersTransform;

import app.util.ToastUtils;

public class DownLoadChapterAdapter extends RecyclerView.Adapter<DownLoadChapterAdapter.DownLoadChapterViewHolder> {

    public Context context;
    public LayoutInflater inflater;
    public List<AudioChapter> chapters;
    public OnDeleteListener deleteListener;
    /**
     * mode selects the player for downloaded chapters: 3 and 5 open the local audio action, 4
     * opens the LOCAL_PB_PLAY action, and other values open nothing.
     */
    public int mode;

    public DownLoadChapterAdapter(Context context, List<AudioChapter> list, int mode, OnDeleteListener l) {
        this.context = context;
        this.chapters = list;
        this.mode = mode;
        inflater = LayoutInflater.from(this.context);
        this.deleteListener = l;
    }

    @NonNull
    @Override
    public DownLoadChapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        DownLoadChapterItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.down_load_chapter_item, parent, false);
        return new DownLoadChapterViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull DownLoadChapterViewHolder holder, int position) {
        AudioChapter chapter = chapters.get(position);

        Glide.with(context).load(chapter.getImage()).transform(new RoundedCornersTransform(6)).into(holder.binding.icon);
        holder.binding.statusText.setText(chapter.getName());

        // A chapter without files counts as downloaded
        boolean isDownLoad = true;

        if (chapter.getFiles() != null && !chapter.getFiles().isEmpty()) {
            // A chapter with files counts as downloaded only if every file has a non-empty path
            // and exists on disk; the first failing file ends the loop.
            for (DownloadFile file : chapter.getFiles()) {
                if (TextUtils.isEmpty(file.getPath())) {
                    isDownLoad = false;
                    break;
                }
                String resDir = Environment.getExternalStorageDirectory().getPath();
                // Files are looked up under the external storage root in sprout/download, so a
                // path of a/b.mp3 resolves to <root>/sprout/download/a/b.mp3.
                String fullPath = resDir + File.separator + "sprout" + File.separator + "download" + File.separator + file.getPath();
                File f = new File(fullPath);
                if (!f.exists()) {
                    isDownLoad = false;
                    break;
                }
            }
        }

        holder.binding.downloadButton.setVisibility(isDownLoad ? View.GONE : View.VISIBLE);
        holder.binding.deleteButton.setVisibility(isDownLoad ? View.VISIBLE : View.GONE);
        holder.binding.sizeText.setText(isDownLoad ? "已下载" : "未下载");
        // The flag is kept on the views as tags because handleClick runs later and reads it back
        // instead of repeating the file checks.
        holder.binding.itemLayout.setTag(isDownLoad);
        holder.binding.deleteButton.setTag(isDownLoad);
        holder.binding.setOnClickListener((v) -> handleClick(chapter, holder, v));
    }

    private void handleClick(AudioChapter chapter, DownLoadChapterViewHolder holder, View v) {
        int id = v.getId();
        if (id == R.id.item_layout || id == R.id.icon) {
            // The cast relies on the tag set in onBindViewHolder. Taps on a chapter that is not
            // downloaded do nothing.
            boolean isDownload = (boolean) holder.binding.itemLayout.getTag();
            if (isDownload) {
                if (mode == 3 || mode == 5) {
                    Intent it = new Intent("com.alveren.sprout.LOCAL_AUDIO_PLAY");
                    it.putExtra("courseId", chapter.getCourseId());
                    it.putExtra("chapterId", chapter.getChapterId());
                    this.context.startActivity(it);
                    ((Activity) this.context).overridePendingTransition(R.anim.login_in, R.anim.bottom_out);
                } else if (mode == 4) {
                    Intent it = new Intent("com.alveren.sprout.LOCAL_PB_PLAY");
                    it.putExtra("courseId", chapter.getCourseId());
                    it.putExtra("chapterId", chapter.getChapterId());
                    this.context.startActivity(it);
                    ((Activity) this.context).overridePendingTransition(R.anim.login_in, R.anim.bottom_out);
                }
            }
        } else if (id == R.id.download_button) {
            // The files are passed to the service as one extra, so getFiles must return an
            // ArrayList for this cast to succeed.
            ArrayList<DownloadFile> list = (ArrayList<DownloadFile>) chapter.getFiles();
            Intent it = new Intent(context, DownLoadService.class);
            it.putExtra("files", list);
            context.startService(it);
            ToastUtils.show(context, "正在下载...");
        } else if (id == R.id.delete_button) {
            // The row index is taken through getAdapterPosition when the user confirms, so it
            // reflects any moves since binding. Removing the item is left to the listener.
            ConfirmDialog.showDialogWithVisibility((Activity) context, "确定删除吗？", () -> onDeleteConfirmed(holder), true);
        }
    }

    private void onDeleteConfirmed(DownLoadChapterViewHolder holder) {
        deleteListener.onDelete(holder.getAdapterPosition());
    }

    @Override
    public int getItemCount() {
        return chapters.size();
    }

    public interface OnDeleteListener {
        void onDelete(int index);
    }

    public class DownLoadChapterViewHolder extends RecyclerView.ViewHolder {
        public DownLoadChapterItemBinding binding;

        public DownLoadChapterViewHolder(@NonNull DownLoadChapterItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
