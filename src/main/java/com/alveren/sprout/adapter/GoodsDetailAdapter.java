/*
 * Renders a goods detail page as a mixed list of three row kinds, chosen from each DetailItem's
 * type: an image banner pager, a base info block bound to a Goods, and description images.
 * getItemViewType maps BANNER to 100, BASE to 101 and anything else to 102. onCreateViewHolder
 * inflates the matching layout, so onBindViewHolder can tell rows apart by holder class. The isVip
 * flag comes from the constructor or setIsVip and controls the VIP hint and the service dialog's
 * root layout. The service bottom sheet is built the first time it is shown and then reused.
 */
package com.alveren.sprout.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.transition.Transition;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.alveren.common.adapter.FeiPagerViewAdapter;
import com.alveren.sprout.R;
import com.alveren.sprout.databinding.GoodsDetailBannerBinding;
import com.alveren.sprout.databinding.GoodsDetailBaseBinding;
import com.alveren.sprout.databinding.GoodsDetailDesItemBinding;
import com.alveren.sprout.databinding.GoodsServiceDiaBinding;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.request.target.CustomTarget;

import util.DensityUtils;
import util.ImageLoader;

import app.response.DetailItem;
import app.response.Goods;

public class GoodsDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public List<DetailItem> items;
    public LayoutInflater inflater;
    /**
     * Screen width in pixels. It sets both sides of each banner page and the width that
     * description images are scaled to.
     */
    public int screenWidth;
    public boolean isVip;
    /**
     * Stays null until the first showServiceDialog call, then holds the same dialog for every
     * later show.
     */
    public BottomSheetDialog dialog;

    public GoodsDetailAdapter(Context context, List<DetailItem> items, boolean isVip) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);

        screenWidth = DensityUtils.getScreenWidth(this.context);
        this.isVip = isVip;
    }

    /**
     * Opens the service sheet only when the clicked view's id is customer_service_view; any other
     * id is ignored.
     */
    private void onServiceIconClick(View v) {
        Integer id = v.getId();
        if (id == R.id.customer_service_view) {
            showServiceDialog();
        }
    }

    /**
     * Dismisses the sheet only for the closeIcon id; clicks on other views routed through the
     * dialog binding's listener do nothing.
     */
    private void onDialogCloseClick(View v) {
        Integer id = v.getId();
        if (id == R.id.closeIcon) {
            dialog.dismiss();
        }
    }

    /**
     * A BANNER item yields 100, a BASE item yields 101, and any other type yields 102.
     */
    @Override
    public int getItemViewType(int position) {
        DetailItem item = items.get(position);
        if (item.getType() == DetailItem.DetailItemType.BANNER) {
            return 100;
        } else if (item.getType() == DetailItem.DetailItemType.BASE) {
            return 101;
        }
        return 102;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than 100 or 101 falls through to the description holder, matching
        // getItemViewType's default of 102.
        RecyclerView.ViewHolder holder = null;
        if (viewType == 100) {
            GoodsDetailBannerBinding binding = DataBindingUtil.inflate(inflater, R.layout.goods_detail_banner, parent, false);
            holder = new GoodsDetailBannerViewHolder(binding);
        } else if (viewType == 101) {
            GoodsDetailBaseBinding binding = DataBindingUtil.inflate(inflater, R.layout.goods_detail_base, parent, false);
            holder = new GoodsDetailBaseViewHolder(binding);
        } else {
            GoodsDetailDesItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.goods_detail_des_item, parent, false);
            holder = new GoodsDetailDesViewHolder(binding);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DetailItem item = items.get(position);
        if (holder instanceof GoodsDetailBannerViewHolder) {
            GoodsDetailBannerViewHolder h = (GoodsDetailBannerViewHolder)holder;
            // Sets the pager height to the screen width, and each page below is screenWidth by
            // screenWidth, so on a 1080 px wide screen every page is 1080 by 1080.
            ViewGroup.LayoutParams params = h.binding.bannerPager.getLayoutParams();
            params.height = screenWidth;
            h.binding.bannerPager.setLayoutParams(params);

            // Each bind inflates a fresh page view for every image and installs a new pager
            // adapter, so a rebound banner restarts at page 0.
            List<View> views = new ArrayList<>();
            for (int i = 0; i < item.getImages().length; ++i) {
                ImageView imageView = (ImageView)LayoutInflater.from(context).inflate(R.layout.image_pager_item, null, false);
                imageView.setLayoutParams(new ViewGroup.LayoutParams(screenWidth, screenWidth));
                ImageLoader.load(imageView, item.getImages()[i], context);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                views.add(imageView);
            }
            FeiPagerViewAdapter adapter = new FeiPagerViewAdapter(views);
            h.binding.bannerPager.setAdapter(adapter);
            h.binding.bannerPager.setCurrentItem(0);
        } else if (holder instanceof GoodsDetailBaseViewHolder) {
            GoodsDetailBaseViewHolder h = (GoodsDetailBaseViewHolder)holder;
            Goods goods = item.getGoods();
            h.binding.setGoods(goods);
            // ORs the strike-through flag into the existing paint flags, so flags already set on
            // the original price text are kept.
            h.binding.originalPriceText.getPaint().setFlags(h.binding.originalPriceText.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            h.binding.serviceIcon.setOnClickListener(v -> onServiceIconClick(v));
            // The hint is hidden for VIP users and shown otherwise. isVip is read at bind time, so
            // after setIsVip the row changes only once it is rebound.
            h.binding.vipHint.setVisibility(isVip ? View.GONE : View.VISIBLE);
        } else if (holder instanceof GoodsDetailDesViewHolder) {
            GoodsDetailDesViewHolder desHolder = (GoodsDetailDesViewHolder)holder;
            // Clears the earlier request on this recycled holder before starting a new one.
            // Without this, a late bitmap for a previous item could land in this row.
            Glide.with(context).clear(desHolder.target);
            desHolder.target = Glide.with(context).asBitmap().load(item.getDescription())
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // Keeps the bitmap's aspect ratio at full screen width. For example, a
                            // 750 by 1500 image has a ratio of 0.5, so on a 1080 px screen the
                            // view becomes 2160 px tall.
                            float ratio = (float)resource.getWidth() / (float)resource.getHeight();
                            float newHeight = screenWidth / ratio;
                            ViewGroup.LayoutParams params = desHolder.binding.image.getLayoutParams();
                            params.height = (int)newHeight;
                            desHolder.binding.image.setLayoutParams(params);
                            desHolder.binding.image.setScaleType(ImageView.ScaleType.FIT_XY);
                            desHolder.binding.image.setImageBitmap(resource);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                            desHolder.binding.image.setImageDrawable(placeholder);
                        }
                    });
        }
    }

    public final void showServiceDialog() {
        // On the first call this builds the sheet, inflates its content and sets isVip-based
        // visibility. Later calls only show the cached dialog, so a later isVip change never
        // reaches the dialog's root layout.
        if (dialog == null) {
            dialog = new BottomSheetDialog(context);
            GoodsServiceDiaBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.goods_service_dia, null, false);
            binding.rootLayout.setVisibility(isVip ? View.GONE : View.VISIBLE);
            binding.setOnClickListener(v -> onDialogCloseClick(v));
            // The content must be set before the window lookup below, because the
            // design_bottom_sheet container is searched for in the dialog's window after this
            // call.
            dialog.setContentView(binding.getRoot());
            //getWindow()是Dialog的方法
            View bottomSheetDialog = dialog.getWindow().findViewById(R.id.design_bottom_sheet);
            //设置透明背景
            bottomSheetDialog.setBackgroundResource(android.R.color.transparent);
        }

        dialog.show();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class GoodsDetailBannerViewHolder extends RecyclerView.ViewHolder {
        public GoodsDetailBannerBinding binding;
        public GoodsDetailBannerViewHolder(GoodsDetailBannerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public class GoodsDetailBaseViewHolder extends RecyclerView.ViewHolder {
        public GoodsDetailBaseBinding binding;

        public GoodsDetailBaseViewHolder(GoodsDetailBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public class GoodsDetailDesViewHolder extends RecyclerView.ViewHolder {
        public GoodsDetailDesItemBinding binding;
        public CustomTarget<Bitmap> target;

        public GoodsDetailDesViewHolder(GoodsDetailDesItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Only updates the field. Rows already bound keep the old hint until rebound, and a dialog
     * already built is not updated.
     */
    public void setIsVip(boolean isVip) {
        this.isVip = isVip;
    }
}
