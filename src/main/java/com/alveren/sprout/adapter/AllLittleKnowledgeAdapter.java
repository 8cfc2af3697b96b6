/*
 * Drives one RecyclerView that mixes four kinds of row taken from a single OrderDetail list, using
 * each item's count field as its view type: 101 is a nested four-column category grid, 102 is a
 * header with a total count and a sort toggle, 104 is an empty placeholder, and any other value is
 * a knowledge entry card. The sort button only calls OnSortListener, so fetching and replacing
 * items is the caller's job. Tapping an entry card opens the player with the goods id and the id
 * of the entry's first course, and categoryId, fixed at construction, picks the header title.
 */
package com.alveren.sprout.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.donkingliang.labels.LabelsView;
import com.alveren.sprout.R;
import com.alveren.sprout.databinding.LittleKnowledgeCategoryBinding;
import com.alveren.sprout.databinding.LittleKnowledgeEmptyItemBinding;
import com.alveren.sprout.databinding.LittleKnowledgeItemBinding;
import com.alveren.sprout.databinding.LittleKnowledgeTotalItemBinding;

import java.util.List;

import transform.RoundedCornersTransform;

import app.support.AppUtils;
import util.DensityUtils;

import app.response.Course;
import app.response.Goods;
import app.response.OrderDetail;

public class AllLittleKnowledgeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public List<OrderDetail> items;
    public LayoutInflater inflater;

    public OnSortListener listener;

    /**
     * Created lazily on the first category bind and then shared by every category grid that the
     * adapter binds.
     */
    public RecyclerView.ItemDecoration itemDecoration;
    /**
     * Grid spacing in pixels, converted from 12 dp once so that the decoration does no conversion
     * on each layout pass.
     */
    public int spacing;
    /**
     * Sort icons decoded once and reused by the header row.
     */
    public Bitmap ascIcon, descIcon;

    /**
     * Set by the constructor; -1 selects the fixed all-items header title, and any other value
     * selects the count-based title.
     */
    public int categoryId = 0;

    public AllLittleKnowledgeAdapter(Context context, List<OrderDetail> items, OnSortListener l, int categoryId) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
        this.spacing = DensityUtils.dpToPx(context, 12.0F);
        this.listener = l;
        this.ascIcon = BitmapFactory.decodeResource(context.getResources(), R.mipmap.knowledge_sort_asc);
        this.descIcon = BitmapFactory.decodeResource(context.getResources(), R.mipmap.knowledge_sort_desc);
        this.categoryId = categoryId;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // viewType is the item's count value from getItemViewType. Unknown values fall through to
        // the entry card layout, so the else branch serves the ordinary entry rows.
        if (viewType == 101) {
            LittleKnowledgeCategoryBinding binding = DataBindingUtil.inflate(inflater, R.layout.little_knowledge_category, parent, false);
            viewHolder = new LittleKnowledgeCategoryViewHolder(binding);
        } else if (viewType == 102) {
            LittleKnowledgeTotalItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.little_knowledge_total_item, parent, false);
            viewHolder = new LittleKnowledgeTotalViewHolder(binding);
        } else if (viewType == 104) {
            LittleKnowledgeEmptyItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.little_knowledge_empty_item, parent, false);
            viewHolder = new LittleKnowledgeEmptyViewHolder(binding);
        } else {
            LittleKnowledgeItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.little_knowledge_item, parent, false);
            viewHolder = new LittleKnowledgeItemViewHolder(binding);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof LittleKnowledgeCategoryViewHolder) {
            LittleKnowledgeCategoryViewHolder viewHolder = (LittleKnowledgeCategoryViewHolder) holder;
            // A new inner adapter is built on each bind from this row's products, so a recycled
            // grid always shows the current item's products.
            LittleKnowledgeCategoryAdapter adapter = new LittleKnowledgeCategoryAdapter(context, items.get(position).getProducts());
            if (itemDecoration == null) {
                itemDecoration = new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);
                        // Layout position inside the nested grid; modulo 4 gives the column
                        // because the grid has four spans.
                        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
                        int column = position % 4;
                        // Each cell gives up eachWidth of horizontal space split between its left
                        // and right sides, so all cells shrink equally. With spacing 36, eachWidth
                        // is 27 and the step is 9, so columns 0 to 3 get left 0, 9, 18, 27 and
                        // right 27, 18, 9, 0; every gap between neighbors is 36, and the outer
                        // edges get 0.
                        int eachWidth = spacing * 3 / 4;
                        int left = column * (spacing - eachWidth);
                        int right = eachWidth - left;
                        // No top offset; each cell gets spacing below it.
                        outRect.set(left, 0, right, spacing);
                    }
                };
            }
            // A recycled holder already carries the decoration, and adding it again would double
            // the offsets, so it is added only to a grid that has none.
            if (viewHolder.binding.categoryList.getItemDecorationCount() == 0) {
                viewHolder.binding.categoryList.addItemDecoration(itemDecoration);
            }
            viewHolder.binding.categoryList.setLayoutManager(new GridLayoutManager(context, 4));
            viewHolder.binding.categoryList.setAdapter(adapter);
        } else if (holder instanceof LittleKnowledgeTotalViewHolder) {
            OrderDetail item = items.get(position);
            LittleKnowledgeTotalViewHolder viewHolder = (LittleKnowledgeTotalViewHolder) holder;
            viewHolder.binding.countText.setText("已更新" + items.get(position).getTotal());
            // A remark of ASC picks the ascending icon, and any other value, null included, picks
            // the descending one.
            viewHolder.binding.deleteButton.setImageBitmap("ASC".equals(item.getRemark()) ? ascIcon : descIcon);
            viewHolder.binding.deleteButton.setOnClickListener(v -> {
                onSortClick(v);
            });

            if (categoryId == -1) {
                viewHolder.binding.titleText.setText("全部小知识");
            } else {
                viewHolder.binding.titleText.setText("共" + items.get(position).getTotal() + "条小知识");
            }

        } else if (holder instanceof LittleKnowledgeItemViewHolder) {
            LittleKnowledgeItemViewHolder viewHolder = (LittleKnowledgeItemViewHolder) holder;
            OrderDetail item = items.get(position);
            // Loaded as a bitmap with rounded corners, with the placeholder shown while it loads.
            Glide.with(context).asBitmap().load(items.get(position).getInfo().getImage())
                    .placeholder(R.mipmap.image_placeholder)
                    .transform(new RoundedCornersTransform(12))
                    .into(viewHolder.binding.iconImage);
            viewHolder.binding.thirdText.setText(items.get(position).getInfo().getName());
            viewHolder.binding.fifthText.setText("已播放" + item.getInfo().getViews() + "次");
            viewHolder.binding.firstText.setText("评论" + item.getInfo().getCommentsQuantity());

            viewHolder.binding.rootLayout.setOnClickListener(v -> {
                onPlayClick(item, v);
            });

            // Each GoodsTag becomes one label whose text is the tag's name.
            viewHolder.binding.labelsView.setLabels(item.getInfo().getTags(), new LabelsView.LabelTextProvider<Goods.GoodsTag>() {
                @Override
                public CharSequence getLabelText(TextView label, int position, Goods.GoodsTag data) {
                    return data.getName();
                }
            });

            viewHolder.binding.secondText.setText(item.getInfo().getCategoryName());
            // The length is turned into display text by AppUtils.formatDuration.
            viewHolder.binding.fourthText.setText(AppUtils.formatDuration(item.getInfo().getLength()));
        }
    }

    private void onSortClick(View v) {
        listener.onSort();
    }

    /**
     * Starts the player through an implicit action with goodsId and courseId extras. courseId
     * comes from the first element of the entry's course data cast to Course, so an entry needs
     * course data whose first element is a Course. The context is cast to AppCompatActivity for
     * the transition.
     */
    private void onPlayClick(OrderDetail item, View v) {

        Intent intent = new Intent("com.alveren.sprout.KNOW_LEDGE_PLAY");
        intent.putExtra("goodsId", item.getInfo().getId());
        intent.putExtra("courseId", ((Course) item.getInfo().getCourseData().get(0)).getId());
        context.startActivity(intent);
        ((AppCompatActivity) context).overridePendingTransition(R.anim.anim_enter, R.anim.no_anim);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the item's count field, which onCreateViewHolder maps to a layout: 101, 102,
        // 104, or the entry card for anything else.
        return items.get(position).getCount();
    }

    public class LittleKnowledgeItemViewHolder extends RecyclerView.ViewHolder {
        public LittleKnowledgeItemBinding binding;

        public LittleKnowledgeItemViewHolder(@NonNull LittleKnowledgeItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public class LittleKnowledgeTotalViewHolder extends RecyclerView.ViewHolder {
        public LittleKnowledgeTotalItemBinding binding;

        public LittleKnowledgeTotalViewHolder(@NonNull LittleKnowledgeTotalItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public class LittleKnowledgeCategoryViewHolder extends RecyclerView.ViewHolder {
        public LittleKnowledgeCategoryBinding binding;

        public LittleKnowledgeCategoryViewHolder(@NonNull LittleKnowledgeCategoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }


    public class LittleKnowledgeEmptyViewHolder extends RecyclerView.ViewHolder {
        public LittleKnowledgeEmptyItemBinding binding;

        public LittleKnowledgeEmptyViewHolder(@NonNull LittleKnowledgeEmptyItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Implemented by the screen that owns the list, and called when the header's sort button is
     * tapped.
     */
    public interface OnSortListener {
        void onSort();
    }

}
