/*
 * Lists BookItem entries as tiles that show the category name, item name and formatted length.
 * Each tile's background cycles through four drawables by position. Tapping a tile starts an
 * activity through an implicit intent action, passing the item's id and the id of its first
 * course.
 */
package com.alveren.sprout.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.home.HomeData.BookItem;
import app.response.Course;

import com.alveren.sprout.R;
import com.alveren.sprout.databinding.WeightTipsItemBinding;

import java.util.List;

import app.support.AppUtils;

public class WeightTipsAdapter extends RecyclerView.Adapter<WeightTipsAdapter.WeightTipsItemViewHolder> {

    public Context context;
    public LayoutInflater inflater;
    public List<BookItem> items;

    public WeightTipsAdapter(Context context, List<BookItem> items) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    private void openPlay(BookItem bookItem, View view) {
        // The activity is found by action string rather than by class, so whatever component the
        // app registers for this action receives the goodsId and courseId extras.
        Intent intent = new Intent("com.alveren.sprout.KNOW_LEDGE_PLAY");
        intent.putExtra("goodsId", bookItem.getId());
        // The course data must hold at least one entry, and the first one must be a Course; an
        // empty list makes get(0) throw IndexOutOfBoundsException.
        intent.putExtra("courseId", ((Course) bookItem.getCourseData().get(0)).getId());
        context.startActivity(intent);
    }

    @Override
    public void onBindViewHolder(@NonNull WeightTipsItemViewHolder holder, int position) {
        BookItem bookItem = items.get(position);

        holder.binding.titleView.setText(bookItem.getCategoryName());
        holder.binding.subtitleView.setText(bookItem.getName());
        holder.binding.valueView.setText(AppUtils.formatLength(bookItem.getLength()));

        // position % 4 chooses the background, so position 5 gives 1 and bg_1, and position 8
        // gives 0 and bg_0; positions are never negative, so exactly one branch matches.
        if (position % 4 == 0) {
            holder.binding.container.setBackground(context.getDrawable(R.drawable.button_little_knowledge_category_bg_0));
        } else if (position % 4 == 1) {
            holder.binding.container.setBackground(context.getDrawable(R.drawable.button_little_knowledge_category_bg_1));
        } else if (position % 4 == 2) {
            holder.binding.container.setBackground(context.getDrawable(R.drawable.button_little_knowledge_category_bg_2));
        } else if (position % 4 == 3) {
            holder.binding.container.setBackground(context.getDrawable(R.drawable.button_little_knowledge_category_bg_3));
        }

        // The lambda captures the BookItem bound here, so a tap opens the item this holder
        // currently shows; the clicked view is passed on but openPlay does not use it.
        holder.binding.container.setOnClickListener(view -> openPlay(bookItem, view));
    }

    @NonNull
    @Override
    public WeightTipsItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        WeightTipsItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.weight_tips_item, parent, false);
        WeightTipsItemViewHolder viewHolder = new WeightTipsItemViewHolder(binding);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class WeightTipsItemViewHolder extends RecyclerView.ViewHolder {
        public WeightTipsItemBinding binding;

        public WeightTipsItemViewHolder(WeightTipsItemBinding itemBinding) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;
        }
    }
}
