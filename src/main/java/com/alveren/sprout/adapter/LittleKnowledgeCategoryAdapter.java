/*
 * Shows a list of categories in a RecyclerView as clickable name labels. Each label gets one of
 * four backgrounds, which repeat every four rows. The constructor loads the four drawables once
 * from the context's resources. onBindViewHolder picks a background by position, sets the category
 * name and installs a click handler. openCategory then starts the category screen through an
 * implicit intent that carries the category's id and name. The adapter reads the caller's list
 * directly, so changes to that list appear only after the adapter is notified.
 */
package com.alveren.sprout.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.alveren.sprout.R;
import com.alveren.sprout.databinding.LittleKnowledgeCategoryItemBinding;

import java.util.List;

import app.response.CategoryList.CategoryItem;

public class LittleKnowledgeCategoryAdapter extends RecyclerView.Adapter<LittleKnowledgeCategoryAdapter.LittleKnowledgeCategoryViewHolder> {
    public Context context;
    public List<CategoryItem> categories;
    public LayoutInflater inflater;
    public Drawable background0;
    public Drawable background1;
    public Drawable background2;
    public Drawable background3;

    /**
     * Loads all four backgrounds once, and every bind reuses them. The context must be an
     * AppCompatActivity, because openCategory casts it to one for the transition.
     */
    public LittleKnowledgeCategoryAdapter(Context context, List<CategoryItem> categories) {
        this.context = context;
        this.categories = categories;
        inflater = LayoutInflater.from(context);

        background0 = this.context.getResources().getDrawable(R.drawable.button_little_knowledge_category_bg_0);
        background1 = this.context.getResources().getDrawable(R.drawable.button_little_knowledge_category_bg_1);
        background2 = this.context.getResources().getDrawable(R.drawable.button_little_knowledge_category_bg_2);
        background3 = this.context.getResources().getDrawable(R.drawable.button_little_knowledge_category_bg_3);
    }

    @NonNull
    @Override
    public LittleKnowledgeCategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LittleKnowledgeCategoryItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.little_knowledge_category_item,
                parent, false);
        LittleKnowledgeCategoryViewHolder holder = new LittleKnowledgeCategoryViewHolder(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull LittleKnowledgeCategoryViewHolder holder, int position) {
        // The remainder of the position by 4 chooses the background, so rows cycle through 0, 1,
        // 2, 3 and start again. For example, position 5 gives 5 % 4 = 1 and gets background1.
        // Positions are never negative, so one of the four branches always matches.
        if (position%4 == 0) {
            holder.binding.nameText.setBackground(background0);
        } else if (position%4 == 1) {
            holder.binding.nameText.setBackground(background1);
        } else if (position%4 == 2) {
            holder.binding.nameText.setBackground(background2);
        } else if (position%4 == 3) {
            holder.binding.nameText.setBackground(background3);
        }

        holder.binding.nameText.setText(categories.get(position).getName());

        // The lambda captures the position at bind time, so openCategory reads whatever item is at
        // that index when the tap happens.
        holder.binding.nameText.setOnClickListener(v -> openCategory(position, v));
    }

    private void openCategory(int position, View view) {
        // The system resolves the action string to the activity that declares it, and that
        // activity reads the extras under these two keys.
        Intent intent = new Intent("com.alveren.sprout.LITTLE_KNOWLEDGE");
        intent.putExtra("categoryId", categories.get(position).getId());
        intent.putExtra("categoryName", categories.get(position).getName());
        context.startActivity(intent);
        ((AppCompatActivity) context).overridePendingTransition(R.anim.enter_anim, R.anim.exit_anim);
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public class LittleKnowledgeCategoryViewHolder extends RecyclerView.ViewHolder {
        public LittleKnowledgeCategoryItemBinding binding;

        public LittleKnowledgeCategoryViewHolder(@NonNull LittleKnowledgeCategoryItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
