/*
 * Renders task rows from MemberCenterResponse.TaskItem. Each bind sets the description and title
 * text, picks a bundled icon from the item's type, and styles the action button as done or pending
 * from isStatus(). Taps on the button reach handleClick, which drops them for finished tasks and
 * otherwise passes the row position to the SignTaskClickListener. The items list, context and
 * listener come from the caller and are read on every bind.
 */
package com.alveren.sprout.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.alveren.sprout.R;
import com.alveren.sprout.databinding.SignTaskItemBinding;

import java.util.List;

import app.response.MemberCenterResponse;

public class SignTaskAdapter extends RecyclerView.Adapter<SignTaskAdapter.SignTaskViewHolder> {
    public Context context;
    public List<MemberCenterResponse.TaskItem> items;
    public LayoutInflater inflater;
    public SignTaskClickListener listener;

    public SignTaskAdapter(Context context, List<MemberCenterResponse.TaskItem> items, SignTaskClickListener listener){
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    public class SignTaskViewHolder extends RecyclerView.ViewHolder{
        public SignTaskItemBinding binding;
        public SignTaskViewHolder(@NonNull SignTaskItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @NonNull
    @Override
    public SignTaskViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        SignTaskItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.sign_task_item, parent, false);
        return new SignTaskViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull SignTaskViewHolder holder, int position) {
        MemberCenterResponse.TaskItem item = items.get(position);
        holder.binding.descriptionTextView.setText(item.getWhere());
        holder.binding.titleTextView.setText(item.getValue());
        // Types 8, 9, 10 and 11 select the avatar, sign, book and book-vip mipmaps. Any other type
        // has no case, so the image view keeps whatever bitmap it already holds; for a recycled
        // row that is the one set when it last showed another item.
        switch (item.getType()){
            case 8:
                // Each bind decodes the resource into a new Bitmap through BitmapFactory rather
                // than setting a resource id on the view.
                Bitmap avatar = BitmapFactory.decodeResource(context.getResources(), R.mipmap.avater);
                holder.binding.iconImageView.setImageBitmap(avatar);
                break;
            case 9:
                Bitmap sign = BitmapFactory.decodeResource(context.getResources(), R.mipmap.sign);
                holder.binding.iconImageView.setImageBitmap(sign);
                break;
            case 10:
                Bitmap book = BitmapFactory.decodeResource(context.getResources(), R.mipmap.book);
                holder.binding.iconImageView.setImageBitmap(book);
                break;
            case 11:
                Bitmap bookVip = BitmapFactory.decodeResource(context.getResources(), R.mipmap.bookk_vip);
                holder.binding.iconImageView.setImageBitmap(bookVip);
                break;
        }
        // Both branches set background, text colour and label together, so a recycled button never
        // keeps styling from a row in the other state. Finished tasks get the grey common
        // background with #666666 text; pending ones get the task background with white text.
        if (item.isStatus()){
            Drawable buttonBackground = context.getResources().getDrawable(R.drawable.task_button_common_bg);
            holder.binding.button.setBackground(buttonBackground);
            holder.binding.button.setTextColor(Color.parseColor("#666666"));
            holder.binding.button.setText("已完成");
        } else {
            Drawable buttonBackground = context.getResources().getDrawable(R.drawable.task_button_bg);
            holder.binding.button.setBackground(buttonBackground);
            holder.binding.button.setTextColor(Color.parseColor("#FFFFFF"));
            holder.binding.button.setText("去完成");
        }
        holder.binding.button.setOnClickListener(v -> {
            handleClick(item, position, v);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    private void handleClick(MemberCenterResponse.TaskItem item, int position, View view){
        if (view.getId() == R.id.button){
            // Finished tasks are ignored here even though the button still receives clicks, so the
            // listener is only called for tasks whose status is false.
            if (item.isStatus()){
                return;
            }
            listener.onTaskClick(position);
        }
    }

    public interface SignTaskClickListener {
        void onTaskClick(int position);
    }
}
