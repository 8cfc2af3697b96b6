/*
 * Turns a list of server-described widgets into the rows of a RecyclerView home feed. Each widget
 * name maps to a numeric view type, 101 to 115, or to 100 for anything else, and each type
 * inflates a data-binding layout. onBindViewHolder dispatches on the holder class, either to
 * inline code or to bind* helpers. These build nested grids, horizontal lists, a tab pager and an
 * image banner, and turn taps into intents from route links or fixed action strings. Banner
 * auto-advance shares currentBanner and bannerCount between a single-thread scheduler and the
 * handler thread under the adapter's lock. The avatar path fetches a list once, caches it in
 * vipTypes and reuses one VipCheckDialog.
 */
package com.alveren.sprout.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.home.HomeData;
import app.home.WidgetItem;
import app.home.WidgetState;
import app.api.ApiClient;
import app.response.KeywordList;
import app.support.ConfirmDialog;
import app.support.PreferenceHelper;
import app.support.UserSession;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.alveren.common.adapter.FeiPagerViewAdapter;
import com.alveren.sprout.R;
import com.alveren.sprout.databinding.TabWeightItemBinding;
import com.alveren.sprout.databinding.WeightAdFourBinding;
import com.alveren.sprout.databinding.WeightAdOneBinding;
import com.alveren.sprout.databinding.WeightAdThreeBinding;
import com.alveren.sprout.databinding.WeightAdTwoBinding;
import com.alveren.sprout.databinding.WeightBannerBinding;
import com.alveren.sprout.databinding.WeightBannerImageBinding;
import com.alveren.sprout.databinding.WeightBottomBinding;
import com.alveren.sprout.databinding.WeightGoodsBinding;
import com.alveren.sprout.databinding.WeightNavBinding;
import com.alveren.sprout.databinding.WeightTabBinding;
import com.alveren.sprout.databinding.WeightTipsBinding;
import com.alveren.sprout.databinding.WeightTopBinding;
import com.alveren.sprout.view.VipCheckDialog;

import app.net.ApiSubscriber;

import base.AppContext;
import transform.RoundedCornersTransform;

import util.DensityUtils;
import util.Logger;
import app.util.ToastUtils;
import util.UrlRouter;

import dialog.LoadingDialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class WeightAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Also cast to Activity in onTopClick and openLogin, so the login and VIP paths need an
     * Activity here or the cast throws ClassCastException.
     */
    public Context context;
    /**
     * Held by reference, not copied; getItemCount and every bind read positions straight from this
     * list.
     */
    public List<WidgetItem> items;
    public LayoutInflater inflater;
    public ActionListener actionListener;

    /**
     * Index of the tab that bindTab marks visible and shows first in the pager; it must be below
     * the number of tabs in the bound widget or tabs.get throws.
     */
    public int selectedTab = 0;

    /**
     * Item decorations are created lazily on the first bind that needs them and then shared by
     * every grid of the same kind; a RecyclerView only receives one when it has no decoration yet.
     */
    public RecyclerView.ItemDecoration goodsOneDecoration;
    public RecyclerView.ItemDecoration goodsThreeDecoration;
    public RecyclerView.ItemDecoration goodsTwoDecoration;

    /**
     * Last banner holder bound with a non-empty picture list; WeakHandler and bannerPageListener
     * drive its pager and indicator, and both skip work while it is null.
     */
    public WeightBannerViewHolder bannerHolder;
    /**
     * Written by BannerAutoScroll on the scheduler thread and by onPageSelected on the UI side,
     * both inside synchronized blocks on the adapter; volatile lets WeakHandler read it without
     * the lock.
     */
    public volatile int currentBanner = 0;
    /**
     * Number of banner pages, set by bindBanner; BannerAutoScroll wraps currentBanner back to 0
     * when it reaches this count.
     */
    public int bannerCount = 0;
    /**
     * Non-null only while auto-scroll is running; startBannerScroll and stopBannerScroll use null
     * as the "not running" marker.
     */
    public ScheduledExecutorService bannerScheduler;

    /**
     * Cached result of the VIP request; null or empty makes requestVipInfo ask the server again,
     * any other value is reused as is.
     */
    public String[] vipTypes;
    public LoadingDialog loadingDialog;
    public VipCheckDialog vipDialog;

    /**
     * Both measured once in the constructor: screenWidth sizes banner pages, gapPx (16dp in
     * pixels) sizes every grid decoration.
     */
    public int screenWidth;
    public int gapPx;

    /**
     * Passed through to each WeightGoodsTwoAdapter created by bindTab and bindGoodsTwo.
     */
    public String sourcePage;

    /**
     * Only stores references and pixel sizes; nothing is inflated or scheduled until the
     * RecyclerView asks for views. The ad bindings re-read the screen width each time an image
     * arrives, while bindBanner uses the width stored here.
     */
    public WeightAdapter(Context context, List<WidgetItem> items, ActionListener listener, String sourcePage) {
        this.items = items;
        this.context = context;
        inflater = LayoutInflater.from(context);
        screenWidth = DensityUtils.getScreenWidth(context);
        gapPx = DensityUtils.dp2px(context, 16);

        actionListener = listener;
        this.sourcePage = sourcePage;
    }

    @Override
    public int getItemViewType(int position) {
        // A null widget type and an unknown name both end in 100, which onCreateViewHolder turns
        // into an empty view.
        WidgetItem item = items.get(position);
        // Maps the server widget name to a view type. Every code returned here must have a
        // matching branch in onCreateViewHolder. goods_0 and goods_4 share 113 and are laid out
        // the same way. WidgetFactory leaves the type null for names it does not recognise.
        if (item.getWidgetType() == null)
            return 100;
        // Names are compared case-sensitively with equals, so only exact matches select a layout.
        if ("top".equals(item.getWidgetType().getWeightName()))
            return 101;
        else if ("pic-scroll".equals(item.getWidgetType().getWeightName()))
            return 102;
        else if ("nav".equals(item.getWidgetType().getWeightName())) // 金刚区
            return 103;
        else if ("tab".equals(item.getWidgetType().getWeightName())) // tab切换区
            return 104;
        else if ("tips".equals(item.getWidgetType().getWeightName()))
            return 105;
        else if ("adv_1".equals(item.getWidgetType().getWeightName()))
            return 106;
        else if ("adv_2".equals(item.getWidgetType().getWeightName()))
            return 107;
        else if ("adv_3".equals(item.getWidgetType().getWeightName()))
            return 108;
        else if ("adv_4".equals(item.getWidgetType().getWeightName()))
            return 109;
        else if ("goods_1".equals(item.getWidgetType().getWeightName()))
            return 110;
        else if ("goods_2".equals(item.getWidgetType().getWeightName()))
            return 111;
        else if ("goods_3".equals(item.getWidgetType().getWeightName()))
            return 112;
        else if ("goods_0".equals(item.getWidgetType().getWeightName()) ||
                "goods_4".equals(item.getWidgetType().getWeightName()))
            return 113;
        else if ("bottom_hint".equals(item.getWidgetType().getWeightName())) {
            // bottom_hint inflates weight_bottom, but onBindViewHolder has no branch for its
            // holder, so it shows the layout exactly as inflated.
            return 114;
        } else if ("book_1".equals(item.getWidgetType().getWeightName())) {
            // book_1 reuses the goods layout but gets its own holder class, so onBindViewHolder
            // can route it to bindBookMulti.
            return 115;
        } else {
            // Fallback for every name not listed above.
            return 100;
        }
    }

    /**
     * Holds the adapter only weakly, so a message still waiting in the queue does not keep the
     * adapter and its views alive. Each message moves the banner pager and its indicator to
     * currentBanner; the message content itself is ignored.
     */
    public static class WeakHandler extends Handler {
        public WeakReference<WeightAdapter> adapterRef;

        public WeakHandler(WeightAdapter adapter) {
            adapterRef = new WeakReference<>(adapter);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            // Adapter already collected: the message is dropped.
            WeightAdapter adapter = adapterRef.get();
            if (adapter == null) {
                return;
            }
            // No banner has been bound with data yet, so there is nothing to move.
            if (adapter.bannerHolder == null)
                return;
            // Runs on the handler's thread, so the view changes stay off the scheduler thread;
            // setCurrentItem also fires onPageSelected, which writes the same value back.
            adapter.bannerHolder.binding.viewPager.setCurrentItem(adapter.currentBanner);
            adapter.bannerHolder.binding.viewPagerIndicator.setSelected(adapter.currentBanner);
        }
    }

    /**
     * Created while the adapter is constructed; the no-argument Handler constructor binds it to
     * that thread's looper, and handleMessage runs there.
     */
    public Handler bannerHandler = new WeakHandler(this);

    /**
     * Scheduled tick that advances the banner index and asks bannerHandler to apply it; it never
     * touches views directly.
     */
    public class BannerAutoScroll implements Runnable {
        @Override
        public void run() {
            // Shares the adapter lock with onPageSelected, so a user swipe cannot interleave
            // between the increment and the wrap.
            synchronized (WeightAdapter.this) {
                currentBanner++;
                // Example with bannerCount 3: index 2 becomes 3, which is at least 3, so it wraps
                // to 0. With bannerCount 0 the index always resets to 0.
                currentBanner = (currentBanner >= bannerCount) ? 0 : currentBanner;
                // An empty message is enough, because WeakHandler reads currentBanner itself.
                bannerHandler.obtainMessage().sendToTarget();
            }
        }
    }

    /**
     * Dispatches on the holder's class, not on the view type. Holders with no branch, namely the
     * bottom hint and the empty fallback, are left as created.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof WeightTopViewHolder) {
            WeightTopViewHolder h = (WeightTopViewHolder) holder;
            // The top layout reports its clicks through a data-binding variable; onTopClick tells
            // the views apart by id.
            h.binding.setOnClickListener(v -> onTopClick(v));
            // The stored age choice picks the title: 0 to 3 map to the four labels, and any other
            // stored value keeps the default label set above.
            int type = PreferenceHelper.getIntPref(AppContext.getContext(), "CHILD_AGE");
            String title = "全部";
            switch (type) {
                case 0:
                    title = "全部";
                    break;
                case 1:
                    title = "0-2岁";
                    break;
                case 2:
                    title = "3-6岁";
                    break;
                case 3:
                    title = "7岁+";
                    break;
            }
            h.binding.titleView.setText(title);
            h.binding.actionText.setText(items.get(position).getName());
            // The text is filled in but the view is hidden right away; a GONE view takes no taps.
            h.binding.actionText.setVisibility(View.GONE);
        } else if (holder instanceof WeightBannerViewHolder) {
            bindBanner((WeightBannerViewHolder) holder, items.get(position));
        } else if (holder instanceof WeightNavViewHolder) {
            bindNav((WeightNavViewHolder) holder, items.get(position));
        } else if (holder instanceof WeightTabViewHolder) {
            bindTab((WeightTabViewHolder) holder, items.get(position));
        } else if (holder instanceof WeightTipsViewHolder) {
            bindTips((WeightTipsViewHolder) holder, items.get(position));
        } else if (holder instanceof WeightAdOneViewHolder) {
            WeightAdOneViewHolder h = (WeightAdOneViewHolder) holder;
            // The single-image ad reads only entry 0, so its ad list must hold at least one entry
            // or get(0) throws.
            HomeData.AdvItem item = items.get(position).getData().getAdvData().get(0);
            // Loads into a CustomTarget rather than straight into the view, so the view can be
            // resized from the bitmap's own aspect ratio once it arrives.
            RequestBuilder builder = Glide.with(context).asBitmap().load(item.getImage())
                    .transform(new RoundedCornersTransform(24));
            builder.into(new CustomTarget<Bitmap>() {

                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    // Example: screen 1080px at density 3 gives width 1080 - 120 = 960; a 750x300
                    // image has ratio 2.5, so the view becomes 960x384.
                    float bitmapRatio = (float) ((float) resource.getWidth() / (float) resource.getHeight());
                    int screenWidth = DensityUtils.getScreenWidth(context);
                    int width = screenWidth - DensityUtils.dp2px(context, 40);
                    ViewGroup.LayoutParams params = h.binding.imageView.getLayoutParams();
                    params.width = width;
                    params.height = (int) (width / bitmapRatio);

                    h.binding.imageView.setLayoutParams(params);
                    h.binding.imageView.setImageBitmap(resource);
                }

                // Nothing is done when Glide clears the request; the view keeps whatever bitmap it
                // already holds.
                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {

                }
            });
            // The listener captures this bind's item, so a tap routes with the data the row was
            // bound with.
            h.binding.imageView.setOnClickListener(v -> onAdOneClick(item, v));
        } else if (holder instanceof WeightAdTwoViewHolder) {
            // Two-image ad: entries 0 and 1 are both read, so the list needs at least two.
            WeightAdTwoViewHolder h = (WeightAdTwoViewHolder) holder;

            List<HomeData.AdvItem> adv = items.get(position).getData().getAdvData();
            RequestBuilder builder = Glide.with(context).asBitmap().load(adv.get(0).getImage())
                    .transform(new RoundedCornersTransform(24));
            builder.into(new CustomTarget<Bitmap>() {

                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    float bitmapRatio = (float) ((float) resource.getWidth() / (float) resource.getHeight());
                    int screenWidth = DensityUtils.getScreenWidth(context);
                    // Two columns share the width left after 56dp. Example at 1080px, density 3:
                    // (1080 - 168) / 2 = 456; a 600x400 image (ratio 1.5) gets height 304.
                    int width = (screenWidth - DensityUtils.dp2px(context, 56)) / 2;
                    ViewGroup.LayoutParams params = h.binding.imageOne.getLayoutParams();
                    params.width = width;
                    params.height = (int) (width / bitmapRatio);

                    h.binding.imageOne.setLayoutParams(params);
                    h.binding.imageOne.setImageBitmap(resource);
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {

                }
            });
            h.binding.imageOne.setOnClickListener(v -> onAdTwoFirstClick(adv, v));

            // The builder variable is reused for the second request; the first request has already
            // been started by into.
            builder = Glide.with(context).asBitmap().load(adv.get(1).getImage())
                    .transform(new RoundedCornersTransform(24));
            builder.into(new CustomTarget<Bitmap>() {

                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    float bitmapRatio = (float) ((float) resource.getWidth() / (float) resource.getHeight());
                    int screenWidth = DensityUtils.getScreenWidth(context);
                    int width = (screenWidth - DensityUtils.dp2px(context, 56)) / 2;
                    ViewGroup.LayoutParams params = h.binding.imageTwo.getLayoutParams();
                    params.width = width;
                    params.height = (int) (width / bitmapRatio);

                    h.binding.imageTwo.setLayoutParams(params);
                    h.binding.imageTwo.setImageBitmap(resource);
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {

                }
            });
            h.binding.imageTwo.setOnClickListener(v -> onAdTwoSecondClick(adv, v));
        } else if (holder instanceof WeightAdThreeViewHolder) {
            // Three-image ad: entries 0, 1 and 2 are read. Entry 1 is shown in imageThree and
            // entry 2 in imageTwo; each view's click handler uses the same index as its image.
            WeightAdThreeViewHolder h = (WeightAdThreeViewHolder) holder;

            List<HomeData.AdvItem> adv = items.get(position).getData().getAdvData();
            RequestBuilder builder = Glide.with(context).asBitmap().load(adv.get(0).getImage())
                    .transform(new RoundedCornersTransform(24));
            builder.into(new CustomTarget<Bitmap>() {

                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    float bitmapRatio = (float) ((float) resource.getWidth() / (float) resource.getHeight());
                    int screenWidth = DensityUtils.getScreenWidth(context);
                    // Example at 1080px, density 3: (1080 - 216) / 3 = 288 pixels per image.
                    int width = (screenWidth - DensityUtils.dp2px(context, 72)) / 3;
                    ViewGroup.LayoutParams params = h.binding.imageOne.getLayoutParams();
                    params.width = width;
                    params.height = (int) (width / bitmapRatio);

                    h.binding.imageOne.setLayoutParams(params);
                    h.binding.imageOne.setImageBitmap(resource);
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {

                }
            });
            h.binding.imageOne.setOnClickListener(v -> onAdThreeFirstClick(adv, v));

            builder = Glide.with(context).asBitmap().load(adv.get(1).getImage())
                    .transform(new RoundedCornersTransform(24));
            builder.into(new CustomTarget<Bitmap>() {

                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    float bitmapRatio = (float) ((float) resource.getWidth() / (float) resource.getHeight());
                    int screenWidth = DensityUtils.getScreenWidth(context);
                    int width = (screenWidth - DensityUtils.dp2px(context, 72)) / 3;
                    ViewGroup.LayoutParams params = h.binding.imageThree.getLayoutParams();
                    params.width = width;
                    params.height = (int) (width / bitmapRatio);

                    h.binding.imageThree.setLayoutParams(params);
                    h.binding.imageThree.setImageBitmap(resource);
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {

                }
            });
            h.binding.imageThree.setOnClickListener(v -> onAdThreeSecondClick(adv, v));

            builder = Glide.with(context).asBitmap().load(adv.get(2).getImage())
                    .transform(new RoundedCornersTransform(24));
            builder.into(new CustomTarget<Bitmap>() {

                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    float bitmapRatio = (float) ((float) resource.getWidth() / (float) resource.getHeight());
                    int screenWidth = DensityUtils.getScreenWidth(context);
                    int width = (screenWidth - DensityUtils.dp2px(context, 72)) / 3;
                    ViewGroup.LayoutParams params = h.binding.imageTwo.getLayoutParams();
                    params.width = width;
                    params.height = (int) (width / bitmapRatio);

                    h.binding.imageTwo.setLayoutParams(params);
                    h.binding.imageTwo.setImageBitmap(resource);
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {

                }
            });
            h.binding.imageTwo.setOnClickListener(v -> onAdThreeThirdClick(adv, v));
        } else if (holder instanceof WeightAdFourViewHolder) {
            // Four-image ad: no rounded-corner transform, and four entries are required. Entries 0
            // to 3 land in imageTwo, imageFour, imageThree and imageOne in that order, each paired
            // with the click handler for the same index.
            WeightAdFourViewHolder h = (WeightAdFourViewHolder) holder;

            List<HomeData.AdvItem> adv = items.get(position).getData().getAdvData();
            RequestBuilder builder = Glide.with(context).asBitmap().load(adv.get(0).getImage());
            builder.into(new CustomTarget<Bitmap>() {

                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    float bitmapRatio = (float) ((float) resource.getWidth() / (float) resource.getHeight());
                    int screenWidth = DensityUtils.getScreenWidth(context);
                    // Example at 1080px, density 3: (1080 - 120) / 4 = 240 pixels per image, with
                    // height following each bitmap's ratio.
                    int width = (screenWidth - DensityUtils.dp2px(context, 40)) / 4;
                    ViewGroup.LayoutParams params = h.binding.imageTwo.getLayoutParams();
                    params.width = width;
                    params.height = (int) (width / bitmapRatio);

                    h.binding.imageTwo.setLayoutParams(params);
                    h.binding.imageTwo.setImageBitmap(resource);
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {

                }
            });
            h.binding.imageTwo.setOnClickListener(v -> onAdFourFirstClick(adv, v));

            builder = Glide.with(context).asBitmap().load(adv.get(1).getImage());
            builder.into(new CustomTarget<Bitmap>() {

                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    float bitmapRatio = (float) ((float) resource.getWidth() / (float) resource.getHeight());
                    int screenWidth = DensityUtils.getScreenWidth(context);
                    int width = (screenWidth - DensityUtils.dp2px(context, 40)) / 4;
                    ViewGroup.LayoutParams params = h.binding.imageFour.getLayoutParams();
                    params.width = width;
                    params.height = (int) (width / bitmapRatio);

                    h.binding.imageFour.setLayoutParams(params);
                    h.binding.imageFour.setImageBitmap(resource);
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {

                }
            });
            h.binding.imageFour.setOnClickListener(v -> onAdFourSecondClick(adv, v));

            builder = Glide.with(context).asBitmap().load(adv.get(2).getImage());
            builder.into(new CustomTarget<Bitmap>() {

                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    float bitmapRatio = (float) ((float) resource.getWidth() / (float) resource.getHeight());
                    int screenWidth = DensityUtils.getScreenWidth(context);
                    int width = (screenWidth - DensityUtils.dp2px(context, 40)) / 4;
                    ViewGroup.LayoutParams params = h.binding.imageThree.getLayoutParams();
                    params.width = width;
                    params.height = (int) (width / bitmapRatio);

                    h.binding.imageThree.setLayoutParams(params);
                    h.binding.imageThree.setImageBitmap(resource);
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {

                }
            });
            h.binding.imageThree.setOnClickListener(v -> onAdFourThirdClick(adv, v));

            builder = Glide.with(context).asBitmap().load(adv.get(3).getImage());
            builder.into(new CustomTarget<Bitmap>() {

                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    float bitmapRatio = (float) ((float) resource.getWidth() / (float) resource.getHeight());
                    int screenWidth = DensityUtils.getScreenWidth(context);
                    int width = (screenWidth - DensityUtils.dp2px(context, 40)) / 4;
                    ViewGroup.LayoutParams params = h.binding.imageOne.getLayoutParams();
                    params.width = width;
                    params.height = (int) (width / bitmapRatio);

                    h.binding.imageOne.setLayoutParams(params);
                    h.binding.imageOne.setImageBitmap(resource);
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {

                }
            });
            h.binding.imageOne.setOnClickListener(v -> onAdFourFourthClick(adv, v));
        } else if (holder instanceof WeightGoodsOneViewHolder) {
            // The four goods holders share one layout; the holder class alone selects which bind
            // method runs.
            bindGoodsOne((WeightGoodsOneViewHolder) holder, items.get(position));
        } else if (holder instanceof WeightGoodsTwoViewHolder) {
            bindGoodsTwo((WeightGoodsTwoViewHolder) holder, items.get(position));
        } else if (holder instanceof WeightGoodsThreeViewHolder) {
            bindGoodsThree((WeightGoodsThreeViewHolder) holder, items.get(position));
        } else if (holder instanceof WeightGoodsMultiViewHolder) {
            bindGoodsMulti((WeightGoodsMultiViewHolder) holder, items.get(position));
        } else if (holder instanceof WeightBookMultiViewHolder) {
            bindBookMulti((WeightBookMultiViewHolder) holder, items.get(position));
        }
    }

    /**
     * Every type code from getItemViewType needs a branch here. Layouts are inflated with the
     * parent for correct layout params but not attached, since RecyclerView attaches the view
     * itself.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == 101) {
            WeightTopBinding binding = DataBindingUtil.inflate(inflater,
                    R.layout.weight_top, parent, false);
            holder = new WeightTopViewHolder(binding);
        } else if (viewType == 102) {
            WeightBannerBinding binding = DataBindingUtil.inflate(inflater,
                    R.layout.weight_banner, parent, false);
            holder = new WeightBannerViewHolder(binding);
        } else if (viewType == 103) {
            WeightNavBinding binding = DataBindingUtil.inflate(inflater,
                    R.layout.weight_nav, parent, false);
            holder = new WeightNavViewHolder(binding);
        } else if (viewType == 104) {
            WeightTabBinding binding = DataBindingUtil.inflate(inflater,
                    R.layout.weight_tab, parent, false);
            holder = new WeightTabViewHolder(binding);
        } else if (viewType == 105) {
            WeightTipsBinding binding = DataBindingUtil.inflate(inflater,
                    R.layout.weight_tips, parent, false);
            holder = new WeightTipsViewHolder(binding);
        } else if (viewType == 106) {
            WeightAdOneBinding binding = DataBindingUtil.inflate(inflater,
                    R.layout.weight_ad_one, parent, false);
            holder = new WeightAdOneViewHolder(binding);
        } else if (viewType == 107) {
            WeightAdTwoBinding binding = DataBindingUtil.inflate(inflater,
                    R.layout.weight_ad_two, parent, false);
            holder = new WeightAdTwoViewHolder(binding);
        } else if (viewType == 108) {
            WeightAdThreeBinding binding = DataBindingUtil.inflate(inflater,
                    R.layout.weight_ad_three, parent, false);
            holder = new WeightAdThreeViewHolder(binding);
        } else if (viewType == 109) {
            WeightAdFourBinding binding = DataBindingUtil.inflate(inflater,
                    R.layout.weight_ad_four, parent, false);
            holder = new WeightAdFourViewHolder(binding);
        } else if (viewType == 110) {
            // Codes 110 to 113 and 115 all inflate weight_goods; only the holder class differs.
            WeightGoodsBinding binding = DataBindingUtil.inflate(inflater,
                    R.layout.weight_goods, parent, false);
            holder = new WeightGoodsOneViewHolder(binding);
        } else if (viewType == 111) {
            WeightGoodsBinding binding = DataBindingUtil.inflate(inflater,
                    R.layout.weight_goods, parent, false);
            holder = new WeightGoodsTwoViewHolder(binding);
        } else if (viewType == 112) {
            WeightGoodsBinding binding = DataBindingUtil.inflate(inflater,
                    R.layout.weight_goods, parent, false);
            holder = new WeightGoodsThreeViewHolder(binding);
        } else if (viewType == 113) {
            WeightGoodsBinding binding = DataBindingUtil.inflate(inflater,
                    R.layout.weight_goods, parent, false);
            holder = new WeightGoodsMultiViewHolder(binding);
        } else if (viewType == 114) {
            WeightBottomBinding binding = DataBindingUtil.inflate(inflater,
                    R.layout.weight_bottom, parent, false);
            holder = new WeightBottomViewHolder(binding);
        } else if (viewType == 115) {
            WeightGoodsBinding binding = DataBindingUtil.inflate(inflater,
                    R.layout.weight_goods, parent, false);
            holder = new WeightBookMultiViewHolder(binding);
        } else {
            // Unrecognised widgets get an empty view and are not bound.
            holder = new RecyclerView.ViewHolder(new View(parent.getContext())) {
            };
        }
        return holder;
    }

    @Override
    public int getItemCount() {
        // One row per widget; row order is list order.
        return items.size();
    }

    /**
     * Watches the RecyclerView's own window attach and detach, so banner scrolling pauses while
     * the list is off screen.
     */
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        recyclerView.addOnAttachStateChangeListener(bannerAttachListener);
    }

    /**
     * Removes the watcher and stops the scheduler, so an adapter taken off its list leaves no
     * thread behind.
     */
    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        recyclerView.removeOnAttachStateChangeListener(bannerAttachListener);
        stopBannerScroll();
    }

    /**
     * Restarts scrolling on attach only if a banner has been bound; stops it on every detach.
     */
    private final View.OnAttachStateChangeListener bannerAttachListener = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
            if (bannerHolder != null) {
                startBannerScroll();
            }
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            stopBannerScroll();
        }
    };

    /**
     * Starts the scheduler unless it runs. The first tick comes after 3 seconds, then one every 3
     * seconds.
     */
    private void startBannerScroll() {
        // The null check makes repeated calls no-ops, so binding several times never adds a second
        // timer.
        if (bannerScheduler == null) {
            bannerScheduler = Executors.newSingleThreadScheduledExecutor();
            // 3秒钟切换到下一个
            bannerScheduler.scheduleAtFixedRate(new BannerAutoScroll(), 3, 3, TimeUnit.SECONDS);
        }
    }

    /**
     * shutdownNow drops pending ticks and interrupts a running one. The field is cleared because a
     * shut-down executor cannot be restarted, so the next start builds a new one.
     */
    private void stopBannerScroll() {
        if (bannerScheduler != null) {
            bannerScheduler.shutdownNow();
            bannerScheduler = null;
        }
    }

    /**
     * Holder classes only keep their binding; all content is set during binding, because holders
     * are recycled across positions of the same view type.
     */
    public class WeightTopViewHolder extends RecyclerView.ViewHolder {
        public WeightTopBinding binding;

        public WeightTopViewHolder(WeightTopBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public class WeightBannerViewHolder extends RecyclerView.ViewHolder {
        public WeightBannerBinding binding;

        public WeightBannerViewHolder(WeightBannerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public class WeightNavViewHolder extends RecyclerView.ViewHolder {
        public WeightNavBinding binding;

        public WeightNavViewHolder(WeightNavBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public class WeightTabViewHolder extends RecyclerView.ViewHolder {
        public WeightTabBinding binding;

        public WeightTabViewHolder(WeightTabBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public class WeightTipsViewHolder extends RecyclerView.ViewHolder {
        public WeightTipsBinding binding;

        public WeightTipsViewHolder(WeightTipsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public class WeightAdOneViewHolder extends RecyclerView.ViewHolder {
        public WeightAdOneBinding binding;

        public WeightAdOneViewHolder(@NonNull WeightAdOneBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public class WeightAdTwoViewHolder extends RecyclerView.ViewHolder {
        public WeightAdTwoBinding binding;

        public WeightAdTwoViewHolder(@NonNull WeightAdTwoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public class WeightAdThreeViewHolder extends RecyclerView.ViewHolder {
        public WeightAdThreeBinding binding;

        public WeightAdThreeViewHolder(@NonNull WeightAdThreeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public class WeightAdFourViewHolder extends RecyclerView.ViewHolder {
        public WeightAdFourBinding binding;

        public WeightAdFourViewHolder(@NonNull WeightAdFourBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * The goods holders differ only by class; each wraps the same WeightGoodsBinding.
     */
    public class WeightGoodsOneViewHolder extends RecyclerView.ViewHolder {
        public WeightGoodsBinding binding;

        public WeightGoodsOneViewHolder(@NonNull WeightGoodsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public class WeightGoodsTwoViewHolder extends RecyclerView.ViewHolder {
        public WeightGoodsBinding binding;

        public WeightGoodsTwoViewHolder(@NonNull WeightGoodsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public class WeightGoodsThreeViewHolder extends RecyclerView.ViewHolder {
        public WeightGoodsBinding binding;

        public WeightGoodsThreeViewHolder(@NonNull WeightGoodsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public class WeightGoodsMultiViewHolder extends RecyclerView.ViewHolder {
        public WeightGoodsBinding binding;

        public WeightGoodsMultiViewHolder(@NonNull WeightGoodsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Never reached by onBindViewHolder, so this binding is only used as inflated.
     */
    public class WeightBottomViewHolder extends RecyclerView.ViewHolder {
        public WeightBottomBinding binding;

        public WeightBottomViewHolder(@NonNull WeightBottomBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public class WeightBookMultiViewHolder extends RecyclerView.ViewHolder {
        public WeightGoodsBinding binding;

        public WeightBookMultiViewHolder(@NonNull WeightGoodsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Tell the three tappable areas of the top layout apart by view id; other ids do nothing.
     */
    private void onTopClick(View v) {
        if (v.getId() == R.id.search_view) {
            // Implicit intent by action string alone; if no activity declares that action,
            // startActivity throws ActivityNotFoundException.
            Intent intent = new Intent("com.alveren.sprout.SEARCH");
            context.startActivity(intent);
        } else if (v.getId() == R.id.image_view) {
            // Logged-in users go to the VIP flow; others first see a confirmation dialog whose
            // confirm action opens login.
            if (UserSession.isLoggedIn()) {
                requestVipInfo();
            } else {
                ConfirmDialog.showDialog((Activity) context, context.getString(R.string.confirm_login_msg), () -> {
                    openLogin();
                });
            }
        } else if (v.getId() == R.id.action_text) {
            // Forwarded only when a listener was given to the constructor.
            if (actionListener != null) {
                actionListener.onAction();
            }
        }
    }

    /**
     * An empty link does nothing. A link UrlRouter cannot parse shows an error toast and stops.
     * Otherwise the route's action becomes the intent action and every parameter pair becomes a
     * String extra.
     */
    private void onBannerClick(HomeData.PicScrollItem item, View v) {
        int type = item.getUrlType();
        Logger.debug("url = " + item.getUrlLink());
        if (!TextUtils.isEmpty(item.getUrlLink())) {
            UrlRouter.RouteInfo routeInfo = UrlRouter.parse(item.getUrlLink());
            if (routeInfo == null) {
                ToastUtils.showToast(context, "对不起，出错了！");
                return;
            }
            Logger.debug("action = " + routeInfo.action);

            Intent intent = new Intent(routeInfo.action);
            Map<String, String> params = routeInfo.params;
            if (params != null) {
                // Map entries are unique by key, so each extra is put once; iteration order only
                // affects the debug log.
                for (Map.Entry<String, String> param : params.entrySet()) {
                    String k = param.getKey();
                    String val = param.getValue();
                    Logger.debug("key = " + k + "    val = " + val);
                    intent.putExtra(k, val);
                }
            }
            context.startActivity(intent);
        }
    }

    /**
     * Same routing as onBannerClick, but an unparsable link is ignored silently with no toast.
     */
    private void onAdOneClick(HomeData.AdvItem item, View v) {
        if (!TextUtils.isEmpty(item.getUrlLink())) {
            UrlRouter.RouteInfo routeInfo = UrlRouter.parse(item.getUrlLink());
            if (routeInfo == null) {
                return;
            }

            Intent intent = new Intent(routeInfo.action);
            Map<String, String> params = routeInfo.params;
            if (params != null) {
                for (Map.Entry<String, String> param : params.entrySet()) {
                    String k = param.getKey();
                    String val = param.getValue();
                    intent.putExtra(k, val);
                }
            }
            context.startActivity(intent);
        }
    }

    /**
     * The ad handlers differ only in the index they read from the list captured at bind time. This
     * one uses entry 0; an empty link does nothing and an unparsable one returns quietly.
     */
    private void onAdTwoFirstClick(List<HomeData.AdvItem> items, View v) {
        int pos = 0;
        if (!TextUtils.isEmpty(items.get(pos).getUrlLink())) {
            UrlRouter.RouteInfo routeInfo = UrlRouter.parse(items.get(pos).getUrlLink());
            if (routeInfo == null) {
                return;
            }

            Intent intent = new Intent(routeInfo.action);
            Map<String, String> params = routeInfo.params;
            if (params != null) {
                for (Map.Entry<String, String> param : params.entrySet()) {
                    String k = param.getKey();
                    String val = param.getValue();
                    intent.putExtra(k, val);
                }
            }
            context.startActivity(intent);
        }
    }

    /**
     * Entry 1 of the two-image ad list; same routing as the other ad handlers.
     */
    private void onAdTwoSecondClick(List<HomeData.AdvItem> items, View v) {
        int pos = 1;
        if (!TextUtils.isEmpty(items.get(pos).getUrlLink())) {
            UrlRouter.RouteInfo routeInfo = UrlRouter.parse(items.get(pos).getUrlLink());
            if (routeInfo == null) {
                return;
            }

            Intent intent = new Intent(routeInfo.action);
            Map<String, String> params = routeInfo.params;
            if (params != null) {
                for (Map.Entry<String, String> param : params.entrySet()) {
                    String k = param.getKey();
                    String val = param.getValue();
                    intent.putExtra(k, val);
                }
            }
            context.startActivity(intent);
        }
    }

    /**
     * Entry 0 of the three-image ad list, shown in imageOne.
     */
    private void onAdThreeFirstClick(List<HomeData.AdvItem> items, View v) {
        int pos = 0;
        if (!TextUtils.isEmpty(items.get(pos).getUrlLink())) {
            UrlRouter.RouteInfo routeInfo = UrlRouter.parse(items.get(pos).getUrlLink());
            if (routeInfo == null) {
                return;
            }

            Intent intent = new Intent(routeInfo.action);
            Map<String, String> params = routeInfo.params;
            if (params != null) {
                for (Map.Entry<String, String> param : params.entrySet()) {
                    String k = param.getKey();
                    String val = param.getValue();
                    intent.putExtra(k, val);
                }
            }
            context.startActivity(intent);
        }
    }

    /**
     * Entry 1 of the three-image ad list, which bind shows in imageThree.
     */
    private void onAdThreeSecondClick(List<HomeData.AdvItem> items, View v) {
        int pos = 1;
        if (!TextUtils.isEmpty(items.get(pos).getUrlLink())) {
            UrlRouter.RouteInfo routeInfo = UrlRouter.parse(items.get(pos).getUrlLink());
            if (routeInfo == null) {
                return;
            }

            Intent intent = new Intent(routeInfo.action);
            Map<String, String> params = routeInfo.params;
            if (params != null) {
                for (Map.Entry<String, String> param : params.entrySet()) {
                    String k = param.getKey();
                    String val = param.getValue();
                    intent.putExtra(k, val);
                }
            }
            context.startActivity(intent);
        }
    }

    /**
     * Entry 2 of the three-image ad list, which bind shows in imageTwo.
     */
    private void onAdThreeThirdClick(List<HomeData.AdvItem> items, View v) {
        int pos = 2;
        if (!TextUtils.isEmpty(items.get(pos).getUrlLink())) {
            UrlRouter.RouteInfo routeInfo = UrlRouter.parse(items.get(pos).getUrlLink());
            if (routeInfo == null) {
                return;
            }

            Intent intent = new Intent(routeInfo.action);
            Map<String, String> params = routeInfo.params;
            if (params != null) {
                for (Map.Entry<String, String> param : params.entrySet()) {
                    String k = param.getKey();
                    String val = param.getValue();
                    intent.putExtra(k, val);
                }
            }
            context.startActivity(intent);
        }
    }

    /**
     * Entry 0 of the four-image ad list, which bind shows in imageTwo.
     */
    private void onAdFourFirstClick(List<HomeData.AdvItem> items, View v) {
        int pos = 0;
        if (!TextUtils.isEmpty(items.get(pos).getUrlLink())) {
            UrlRouter.RouteInfo routeInfo = UrlRouter.parse(items.get(pos).getUrlLink());
            if (routeInfo == null) {
                return;
            }

            Intent intent = new Intent(routeInfo.action);
            Map<String, String> params = routeInfo.params;
            if (params != null) {
                for (Map.Entry<String, String> param : params.entrySet()) {
                    String k = param.getKey();
                    String val = param.getValue();
                    intent.putExtra(k, val);
                }
            }
            context.startActivity(intent);
        }
    }

    /**
     * Entry 1 of the four-image ad list, shown in imageFour.
     */
    private void onAdFourSecondClick(List<HomeData.AdvItem> items, View v) {
        int pos = 1;
        if (!TextUtils.isEmpty(items.get(pos).getUrlLink())) {
            UrlRouter.RouteInfo routeInfo = UrlRouter.parse(items.get(pos).getUrlLink());
            if (routeInfo == null) {
                return;
            }

            Intent intent = new Intent(routeInfo.action);
            Map<String, String> params = routeInfo.params;
            if (params != null) {
                for (Map.Entry<String, String> param : params.entrySet()) {
                    String k = param.getKey();
                    String val = param.getValue();
                    intent.putExtra(k, val);
                }
            }
            context.startActivity(intent);
        }
    }

    /**
     * Entry 2 of the four-image ad list, shown in imageThree.
     */
    private void onAdFourThirdClick(List<HomeData.AdvItem> items, View v) {
        int pos = 2;
        if (!TextUtils.isEmpty(items.get(pos).getUrlLink())) {
            UrlRouter.RouteInfo routeInfo = UrlRouter.parse(items.get(pos).getUrlLink());
            if (routeInfo == null) {
                return;
            }

            Intent intent = new Intent(routeInfo.action);
            Map<String, String> params = routeInfo.params;
            if (params != null) {
                for (Map.Entry<String, String> param : params.entrySet()) {
                    String k = param.getKey();
                    String val = param.getValue();
                    intent.putExtra(k, val);
                }
            }
            context.startActivity(intent);
        }
    }

    /**
     * Entry 3 of the four-image ad list, shown in imageOne.
     */
    private void onAdFourFourthClick(List<HomeData.AdvItem> items, View v) {
        int pos = 3;
        if (!TextUtils.isEmpty(items.get(pos).getUrlLink())) {
            UrlRouter.RouteInfo routeInfo = UrlRouter.parse(items.get(pos).getUrlLink());
            if (routeInfo == null) {
                return;
            }

            Intent intent = new Intent(routeInfo.action);
            Map<String, String> params = routeInfo.params;
            if (params != null) {
                for (Map.Entry<String, String> param : params.entrySet()) {
                    String k = param.getKey();
                    String val = param.getValue();
                    intent.putExtra(k, val);
                }
            }
            context.startActivity(intent);
        }
    }

    /**
     * Four-column grid; a new adapter is created on every bind, so recycled holders always show
     * the current item's nav data.
     */
    public final void bindNav(WeightNavViewHolder holder, WidgetItem item) {
        holder.binding.recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        WeightNavAdapter adapter = new WeightNavAdapter(context, item.getData().getNavData());
        holder.binding.recyclerView.setAdapter(adapter);
    }

    /**
     * Makes exactly one WidgetState visible, redraws the tab strip, switches the pager and resizes
     * the pager to the chosen page.
     */
    private void onTabSelected(List<WidgetState> tabs, WeightTabViewHolder holder, List<View> views, int position) {
        for (WidgetState tab : tabs) {
            tab.setVisible(false);
        }
        tabs.get(position).setVisible(true);
        // tabAdapter is the one made by the latest bindTab, which is also the adapter this
        // callback's tab strip shows when a single tab widget is on screen.
        if (tabAdapter != null) {
            tabAdapter.notifyDataSetChanged();
        }

        holder.binding.viewPager.setCurrentItem(position);

        View v = views.get(position);
        ViewGroup.LayoutParams params = holder.binding.viewPager.getLayoutParams();
        // getHeight is the page's height from its last layout. bindTab sets the offscreen limit to
        // the tab count, so every page stays attached and gets laid out, not only the visible one.
        params.height = v.getHeight();
        holder.binding.viewPager.setLayoutParams(params);
    }

    /**
     * Replaced on every bindTab call; onTabSelected notifies whichever instance is current.
     */
    public WeightTabAdapter tabAdapter;

    /**
     * Builds one WidgetState and one page view per tab. Each tab's data is a list of goods groups:
     * group 0 shows a featured entry plus a two-column grid of the rest, and group 1 shows a plain
     * two-column grid. The pager starts at selectedTab.
     */
    public final void bindTab(WeightTabViewHolder holder, WidgetItem item) {
        List<HomeData.TabItem> tabItems = item.getData().getTabData();
        List<WidgetState> tabs = new ArrayList<>();
        for (HomeData.TabItem tabItem : tabItems) {
            WidgetState tab = new WidgetState();
            tab.setTitle(tabItem.getName());
            tabs.add(tab);
        }

        List<View> views = new ArrayList<>();
        for (HomeData.TabItem tabItem : tabItems) {
            // Inflated with no parent because the view goes into the pager, which attaches it
            // later.
            TabWeightItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                    R.layout.tab_weight_item, null, false);

            // Tabs with no groups skip this block and keep the layout's default visibility for the
            // featured area.
            if (tabItem.getData().size() >= 1) {
                List<HomeData.GoodsInfo> goodsTop = new ArrayList<>(tabItem.getData().get(0));
                if (!goodsTop.isEmpty() && goodsTop.size() > 0) {
                    binding.firstLayout.setVisibility(View.VISIBLE);
                    binding.firstImage.setVisibility(View.VISIBLE);
                    binding.firstName.setVisibility(View.VISIBLE);
                    binding.firstDescription.setVisibility(View.VISIBLE);
                    HomeData.GoodsInfo g = goodsTop.get(0);
                    // Takes the featured entry out of the group, so the grid below only holds the
                    // remaining items. Only a copy of the group is changed, so rebinding keeps the data.
                    goodsTop.remove(0);
                    RequestBuilder builder = Glide.with(context).asBitmap().load(g.getImage())
                            .placeholder(R.mipmap.image_placeholder)
                            .transform(new RoundedCornersTransform(12));
                    builder.into(binding.firstImage);
                    binding.firstName.setText(g.getName());
                    binding.firstDescription.setText(g.getDescription());

                    // The grid appears only when at least two entries remain after the featured
                    // one. Example: a group of three gives one featured item and a two-item grid;
                    // a group of two leaves one entry and the grid stays hidden.
                    if (goodsTop.size() > 1) {
                        binding.firstRecyclerView.setVisibility(View.VISIBLE);
                        if (goodsTwoDecoration == null) {
                            // Spacing for a two-column grid. Example with gapPx 48: gap is 24;
                            // column 0 gets right 24, column 1 gets left 24, so 48 pixels separate
                            // the columns and each cell has 48 below.
                            goodsTwoDecoration = new RecyclerView.ItemDecoration() {
                                @Override
                                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                                    super.getItemOffsets(outRect, view, parent, state);
                                    int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
                                    int gap = 1 * gapPx / 2;
                                    int column = position % 2;
                                    outRect.set(column * (gapPx - gap), 0, gap - column * (gapPx - gap), gapPx);
                                }
                            };
                        }
                        GridLayoutManager manager2 = new GridLayoutManager(context, 2);
                        binding.firstRecyclerView.setLayoutManager(manager2);
                        // Page views are new on each bind, so the count is 0 here; the check keeps
                        // the shared decoration from stacking on a reused list.
                        if (binding.firstRecyclerView.getItemDecorationCount() == 0) {
                            binding.firstRecyclerView.addItemDecoration(goodsTwoDecoration);
                        }
                        // Gets the copied list after the featured entry has been removed.
                        WeightGoodsTwoAdapter adapter2 = new WeightGoodsTwoAdapter(context, goodsTop, sourcePage);
                        binding.firstRecyclerView.setAdapter(adapter2);
                    } else {
                        binding.firstRecyclerView.setVisibility(View.GONE);
                    }
                } else {
                    binding.firstImage.setVisibility(View.GONE);
                    binding.firstName.setVisibility(View.GONE);
                    binding.firstDescription.setVisibility(View.GONE);
                    binding.firstLayout.setVisibility(View.GONE);
                }
            }

            // The second group is only read, never changed, so it is passed without copying.
            if (tabItem.getData().size() > 1) {
                List<HomeData.GoodsInfo> goodsBottom = tabItem.getData().get(1);
                if (!goodsBottom.isEmpty() && goodsBottom.size() > 0) {
                    binding.secondLayout.setVisibility(View.VISIBLE);
                    binding.secondRecyclerView.setVisibility(View.VISIBLE);
                    // Same lazily created instance as the goods_2 grids; whichever bind runs first
                    // creates it.
                    if (goodsTwoDecoration == null) {
                        goodsTwoDecoration = new RecyclerView.ItemDecoration() {
                            @Override
                            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                                super.getItemOffsets(outRect, view, parent, state);
                                int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
                                int gap = 1 * gapPx / 2;
                                int column = position % 2;
                                outRect.set(column * (gapPx - gap), 0, gap - column * (gapPx - gap), gapPx);
                            }
                        };
                    }
                    GridLayoutManager manager2 = new GridLayoutManager(context, 2);
                    binding.secondRecyclerView.setLayoutManager(manager2);
                    if (binding.secondRecyclerView.getItemDecorationCount() == 0) {
                        binding.secondRecyclerView.addItemDecoration(goodsTwoDecoration);
                    }
                    WeightGoodsTwoAdapter adapter2 = new WeightGoodsTwoAdapter(context, goodsBottom, sourcePage);
                    binding.secondRecyclerView.setAdapter(adapter2);
                } else {
                    binding.secondLayout.setVisibility(View.GONE);
                    binding.secondRecyclerView.setVisibility(View.GONE);
                }
            } else {
                // Tabs with fewer than two groups hide the bottom grid entirely.
                binding.secondLayout.setVisibility(View.GONE);
                binding.secondRecyclerView.setVisibility(View.GONE);
            }

            // Pages are collected in tab order, so a tab's position indexes both tabs and views.
            views.add(binding.getRoot());
        }

        // Resets every flag so that only selectedTab is highlighted on a fresh bind.
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).setVisible(false);
        }
        tabs.get(selectedTab).setVisible(true);

        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        holder.binding.recyclerView.setLayoutManager(manager);
        // The callback captures this bind's tabs, holder and page list, so a tap acts on the
        // widget it was bound with.
        tabAdapter = new WeightTabAdapter(context, tabs, (position) -> {
            onTabSelected(tabs, holder, views, position);
        });
        holder.binding.recyclerView.setAdapter(tabAdapter);

        // Measure the first page so the pager starts with its height
        int width = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        // The pager's first height comes from page 0 even when selectedTab points elsewhere, and
        // views.get(0) needs at least one tab.
        View v = views.get(0);
        v.measure(width, height);
        int h = v.getMeasuredHeight();
        ViewGroup.LayoutParams params = holder.binding.viewPager.getLayoutParams();
        params.height = h;
        holder.binding.viewPager.setLayoutParams(params);

        // Takes the prebuilt page views in tab order.
        FeiPagerViewAdapter adapter = new FeiPagerViewAdapter(views);
        holder.binding.viewPager.setAdapter(adapter);
        // Keeps every tab page alive, which onTabSelected relies on when it reads a page's height.
        holder.binding.viewPager.setOffscreenPageLimit(tabItems.size());
        holder.binding.viewPager.setCurrentItem(selectedTab);
    }

    /**
     * The "more" label opens the tips list. A tap on the list opens the first tip with its first
     * course, so both lists must be non-empty or get(0) throws.
     */
    private void onTipsClick(WidgetItem item, View v) {
        if (v.getId() == R.id.text_right) { // more
            Intent intent = new Intent("com.alveren.sprout.LITTLE_KNOWLEDGE");
            context.startActivity(intent);
        } else if (v.getId() == R.id.recycler_view) { // item click
            Intent intent = new Intent("com.alveren.sprout.KNOW_LEDGE_PLAY");
            intent.putExtra("goodsId", item.getData().getTipsData().getData().get(0).getId());
            intent.putExtra("courseId", item.getData().getTipsData().getData().get(0).getCourseData().get(0).getId());
            context.startActivity(intent);
        }
    }

    /**
     * Vertical list of tips; the layout sends its clicks through a binding variable to
     * onTipsClick.
     */
    public final void bindTips(WeightTipsViewHolder holder, WidgetItem item) {
        WeightTipsAdapter adapter = new WeightTipsAdapter(context, item.getData().getTipsData().getData());
        holder.binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        holder.binding.recyclerView.setAdapter(adapter);
        holder.binding.setOnClickListener((v) -> onTipsClick(item, v));
        // The count in the label comes from getTotal, not from the size of the list shown.
        holder.binding.textRight.setText("共" + item.getData().getTipsData().getTotal() + "条");
    }

    /**
     * Vertical list with a 16dp gap above every row except the first, plus an optional "more"
     * button shown only when the widget has a url type.
     */
    public final void bindGoodsOne(WeightGoodsOneViewHolder holder, WidgetItem item) {
        holder.binding.textTwo.setText(item.getData().getTitle());

        // Casts to LinearLayout params, so the list's parent in weight_goods must be a
        // LinearLayout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.binding.recyclerView.getLayoutParams();
        params.topMargin = DensityUtils.dp2px(context, 16);
        holder.binding.recyclerView.setLayoutParams(params);
        if (goodsOneDecoration == null) {
            goodsOneDecoration = new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    // RecyclerView clears the rect before calling this, so row 0 keeps zero
                    // offsets. Example at density 3: rows 0, 1, 2 get top offsets 0, 48, 48.
                    int position = parent.getChildAdapterPosition(view);
                    if (position != 0) {
                        outRect.top = DensityUtils.dp2px(context, 16);
                    } else {
                        outRect.bottom = 0;
                    }
                }
            };
        }
        LinearLayoutManager manager = new LinearLayoutManager(context);
        holder.binding.recyclerView.setLayoutManager(manager);
        // Adds the shared decoration only once per list, so rebinding a recycled holder does not
        // double the spacing.
        if (holder.binding.recyclerView.getItemDecorationCount() == 0) {
            holder.binding.recyclerView.addItemDecoration(goodsOneDecoration);
        }
        WeightGoodsOneAdapter adapter = new WeightGoodsOneAdapter(context, item.getData().getGoodsData().getGoodsList());
        holder.binding.recyclerView.setAdapter(adapter);

        int p = DensityUtils.dp2px(context, 16);
        String urlType = item.getData().getGoodsData().getUrlType();
        int type = item.getData().getGoodsData().getGoodsType();
        // With a button the bottom padding grows by 16dp to make room for it; without one the
        // padding drops to zero, so a recycled holder never keeps the previous row's layout.
        if (!TextUtils.isEmpty(urlType)) {
            holder.binding.linearLayout.setPadding(p, 0, p, p);
            holder.binding.textOne.setVisibility(View.VISIBLE);
            // urlType and type are read at bind time and captured, so the tap uses the values the
            // row was bound with.
            holder.binding.textOne.setOnClickListener((v) -> onGoodsOneMoreClick(urlType, item, type, v));
        } else {
            holder.binding.linearLayout.setPadding(p, 0, p, 0);
            holder.binding.textOne.setVisibility(View.GONE);
        }
    }

    /**
     * Chooses the destination from urlType and goods type. "1" uses the link itself as the intent
     * action. "2" opens a detail screen with the link as id. "3" opens a list or category screen.
     * Any other urlType or type does nothing. Example: urlType "3" with type 4 opens the category
     * list with categoryId = link, type "4" and name = title.
     */
    private void onGoodsOneMoreClick(String urlType, WidgetItem item, int type, View v) {
        if ("1".equals(urlType)) {
            Intent intent = new Intent(item.getData().getGoodsData().getUrlLink());
            context.startActivity(intent);
        } else if ("2".equals(urlType)) {
            if (type == 6) { // 百科
                Intent intent = new Intent("com.alveren.sprout.LITTLE_KNOWLEDGE_LIST");
                context.startActivity(intent);
            } else if (type == 1 || type == 2) { // 商品 商品合集
                Intent intent = new Intent("com.alveren.sprout.GOODS_DETAIL");
                intent.putExtra("goodsId", item.getData().getGoodsData().getUrlLink());
                context.startActivity(intent);
            } else if (type == 3 || type == 4 || type == 5) { // 音频 专辑 音频合集
                Intent intent = new Intent("com.alveren.sprout.AUDIO_DETAIL");
                intent.putExtra("id", item.getData().getGoodsData().getUrlLink());
                context.startActivity(intent);
            }
        } else if ("3".equals(urlType)) {
            if (type == 1 || type == 2) { // 商品 商品合集
                Intent intent = new Intent("com.alveren.sprout.SHOPPING_MALL");
                context.startActivity(intent);
            } else if (type == 6) { // 百科
                Intent intent = new Intent("com.alveren.sprout.LITTLE_KNOWLEDGE_LIST");
                context.startActivity(intent);
            } else if (type == 3 || type == 4 || type == 5) { // 音频 专辑 音频合集
                Intent intent = new Intent("com.alveren.sprout.SINGLE_CATEGORY_LIST");
                intent.putExtra("categoryId", item.getData().getGoodsData().getUrlLink());
                intent.putExtra("type", String.valueOf(type));
                intent.putExtra("name", item.getData().getTitle());
                context.startActivity(intent);
            }
        }
    }

    /**
     * Same branching as onGoodsOneMoreClick, wired to the two-column goods widget.
     */
    private void onGoodsTwoMoreClick(String urlType, WidgetItem item, int type, View v) {
        if ("1".equals(urlType)) {
            Intent intent = new Intent(item.getData().getGoodsData().getUrlLink());
            context.startActivity(intent);
        } else if ("2".equals(urlType)) {
            if (type == 6) { // 百科
                Intent intent = new Intent("com.alveren.sprout.LITTLE_KNOWLEDGE_LIST");
                context.startActivity(intent);
            } else if (type == 1 || type == 2) { // 商品 商品合集
                Intent intent = new Intent("com.alveren.sprout.GOODS_DETAIL");
                intent.putExtra("goodsId", item.getData().getGoodsData().getUrlLink());
                context.startActivity(intent);
            } else if (type == 3 || type == 4 || type == 5) { // 音频 专辑 音频合集
                Intent intent = new Intent("com.alveren.sprout.AUDIO_DETAIL");
                intent.putExtra("id", item.getData().getGoodsData().getUrlLink());
                context.startActivity(intent);
            }
        } else if ("3".equals(urlType)) {
            if (type == 1 || type == 2) { // 商品 商品合集
                Intent intent = new Intent("com.alveren.sprout.SHOPPING_MALL");
                context.startActivity(intent);
            } else if (type == 6) { // 百科
                Intent intent = new Intent("com.alveren.sprout.LITTLE_KNOWLEDGE_LIST");
                context.startActivity(intent);
            } else if (type == 3 || type == 4 || type == 5) { // 音频 专辑 音频合集
                Intent intent = new Intent("com.alveren.sprout.SINGLE_CATEGORY_LIST");
                intent.putExtra("categoryId", item.getData().getGoodsData().getUrlLink());
                intent.putExtra("type", String.valueOf(type));
                intent.putExtra("name", item.getData().getTitle());
                context.startActivity(intent);
            }
        }
    }

    /**
     * Same branching as onGoodsOneMoreClick, wired to the three-column goods widget.
     */
    private void onGoodsThreeMoreClick(String urlType, WidgetItem item, int type, View v) {
        if ("1".equals(urlType)) {
            Intent intent = new Intent(item.getData().getGoodsData().getUrlLink());
            context.startActivity(intent);
        } else if ("2".equals(urlType)) {
            if (type == 6) { // 百科
                Intent intent = new Intent("com.alveren.sprout.LITTLE_KNOWLEDGE_LIST");
                context.startActivity(intent);
            } else if (type == 1 || type == 2) { // 商品 商品合集
                Intent intent = new Intent("com.alveren.sprout.GOODS_DETAIL");
                intent.putExtra("goodsId", item.getData().getGoodsData().getUrlLink());
                context.startActivity(intent);
            } else if (type == 3 || type == 4 || type == 5) { // 音频 专辑 音频合集
                Intent intent = new Intent("com.alveren.sprout.AUDIO_DETAIL");
                intent.putExtra("id", item.getData().getGoodsData().getUrlLink());
                context.startActivity(intent);
            }
        } else if ("3".equals(urlType)) {
            if (type == 1 || type == 2) { // 商品 商品合集
                Intent intent = new Intent("com.alveren.sprout.SHOPPING_MALL");
                context.startActivity(intent);
            } else if (type == 6) { // 百科
                Intent intent = new Intent("com.alveren.sprout.LITTLE_KNOWLEDGE_LIST");
                context.startActivity(intent);
            } else if (type == 3 || type == 4 || type == 5) { // 音频 专辑 音频合集
                Intent intent = new Intent("com.alveren.sprout.SINGLE_CATEGORY_LIST");
                intent.putExtra("categoryId", item.getData().getGoodsData().getUrlLink());
                intent.putExtra("type", String.valueOf(type));
                intent.putExtra("name", item.getData().getTitle());
                context.startActivity(intent);
            }
        }
    }

    /**
     * Same branching as onGoodsOneMoreClick, wired to the horizontal goods widget.
     */
    private void onGoodsMultiMoreClick(String urlType, WidgetItem item, int type, View v) {
        if ("1".equals(urlType)) {
            Intent intent = new Intent(item.getData().getGoodsData().getUrlLink());
            context.startActivity(intent);
        } else if ("2".equals(urlType)) {
            if (type == 6) { // 百科
                Intent intent = new Intent("com.alveren.sprout.LITTLE_KNOWLEDGE_LIST");
                context.startActivity(intent);
            } else if (type == 1 || type == 2) { // 商品 商品合集
                Intent intent = new Intent("com.alveren.sprout.GOODS_DETAIL");
                intent.putExtra("goodsId", item.getData().getGoodsData().getUrlLink());
                context.startActivity(intent);
            } else if (type == 3 || type == 4 || type == 5) { // 音频 专辑 音频合集
                Intent intent = new Intent("com.alveren.sprout.AUDIO_DETAIL");
                intent.putExtra("id", item.getData().getGoodsData().getUrlLink());
                context.startActivity(intent);
            }
        } else if ("3".equals(urlType)) {
            if (type == 1 || type == 2) { // 商品 商品合集
                Intent intent = new Intent("com.alveren.sprout.SHOPPING_MALL");
                context.startActivity(intent);
            } else if (type == 6) { // 百科
                Intent intent = new Intent("com.alveren.sprout.LITTLE_KNOWLEDGE_LIST");
                context.startActivity(intent);
            } else if (type == 3 || type == 4 || type == 5) { // 音频 专辑 音频合集
                Intent intent = new Intent("com.alveren.sprout.SINGLE_CATEGORY_LIST");
                intent.putExtra("categoryId", item.getData().getGoodsData().getUrlLink());
                intent.putExtra("type", String.valueOf(type));
                intent.putExtra("name", item.getData().getTitle());
                context.startActivity(intent);
            }
        }
    }

    /**
     * Two-column grid using the shared goodsTwoDecoration; sourcePage is passed on to the item
     * adapter.
     */
    public final void bindGoodsTwo(WeightGoodsTwoViewHolder holder, WidgetItem item) {
        holder.binding.textTwo.setText(item.getData().getTitle());
        if (goodsTwoDecoration == null) {
            goodsTwoDecoration = new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
                    int gap = 1 * gapPx / 2;
                    int column = position % 2;
                    outRect.set(column * (gapPx - gap), 0, gap - column * (gapPx - gap), gapPx);
                }
            };
        }
        GridLayoutManager manager = new GridLayoutManager(context, 2);
        holder.binding.recyclerView.setLayoutManager(manager);
        if (holder.binding.recyclerView.getItemDecorationCount() == 0) {
            holder.binding.recyclerView.addItemDecoration(goodsTwoDecoration);
        }
        WeightGoodsTwoAdapter adapter = new WeightGoodsTwoAdapter(context, item.getData().getGoodsData().getGoodsList(), sourcePage);
        holder.binding.recyclerView.setAdapter(adapter);

        String urlType = item.getData().getGoodsData().getUrlType();
        int type = item.getData().getGoodsData().getGoodsType();
        int p = DensityUtils.dp2px(context, 16);
        // Same padding and button rule as bindGoodsOne: a 16dp bottom padding only when the "more"
        // button shows.
        if (!TextUtils.isEmpty(urlType)) {
            holder.binding.linearLayout.setPadding(p, 0, p, p);
            holder.binding.textOne.setVisibility(View.VISIBLE);
            holder.binding.textOne.setOnClickListener((v) -> onGoodsTwoMoreClick(urlType, item, type, v));
        } else {
            holder.binding.linearLayout.setPadding(p, 0, p, 0);
            holder.binding.textOne.setVisibility(View.GONE);
        }

    }

    /**
     * Three-column grid with its own decoration and the same "more" button rule as the other goods
     * widgets.
     */
    public final void bindGoodsThree(WeightGoodsThreeViewHolder holder, WidgetItem item) {
        holder.binding.textTwo.setText(item.getData().getTitle());
        if (goodsThreeDecoration == null) {
            goodsThreeDecoration = new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
                    // Splits two gaps over three columns. Example with gapPx 48: gap is 32; column
                    // 0 gets (0, 32), column 1 gets (16, 16), column 2 gets (32, 0) as left and
                    // right, so each column loses 32 and neighbouring columns sit 48 apart.
                    int gap = 2 * gapPx / 3;
                    int column = position % 3;
                    outRect.set(column * (gapPx - gap), 0, gap - column * (gapPx - gap), gapPx);
                }
            };
        }
        GridLayoutManager manager = new GridLayoutManager(context, 3);
        holder.binding.recyclerView.setLayoutManager(manager);
        if (holder.binding.recyclerView.getItemDecorationCount() == 0) {
            holder.binding.recyclerView.addItemDecoration(goodsThreeDecoration);
        }
        WeightGoodsThreeAdapter adapter = new WeightGoodsThreeAdapter(context, item.getData().getGoodsData().getGoodsList());
        holder.binding.recyclerView.setAdapter(adapter);

        String urlType = item.getData().getGoodsData().getUrlType();
        int type = item.getData().getGoodsData().getGoodsType();
        int p = DensityUtils.dp2px(context, 16);
        if (!TextUtils.isEmpty(urlType)) {
            holder.binding.linearLayout.setPadding(p, 0, p, p);
            holder.binding.textOne.setVisibility(View.VISIBLE);
            holder.binding.textOne.setOnClickListener((v) -> onGoodsThreeMoreClick(urlType, item, type, v));
        } else {
            holder.binding.textOne.setVisibility(View.GONE);
            holder.binding.linearLayout.setPadding(p, 0, p, 0);
        }
    }

    /**
     * Horizontal list with no decoration and no side padding; only the visibility of the "more"
     * button depends on the url type.
     */
    public final void bindGoodsMulti(WeightGoodsMultiViewHolder holder, WidgetItem item) {
        holder.binding.textTwo.setText(item.getData().getTitle());
        int p = DensityUtils.dp2px(context, 16);
        holder.binding.linearLayout.setPadding(0, 0, 0, p);

        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        holder.binding.recyclerView.setLayoutManager(manager);
        WeightGoodsMultiAdapter adapter = new WeightGoodsMultiAdapter(context, item.getData().getGoodsData().getGoodsList());
        holder.binding.recyclerView.setAdapter(adapter);

        String urlType = item.getData().getGoodsData().getUrlType();
        int type = item.getData().getGoodsData().getGoodsType();
        if (!TextUtils.isEmpty(urlType)) {
            holder.binding.textOne.setVisibility(View.VISIBLE);
            holder.binding.textOne.setOnClickListener((v) -> onGoodsMultiMoreClick(urlType, item, type, v));
        } else {
            holder.binding.textOne.setVisibility(View.GONE);
        }
    }

    /**
     * Builds one pager page per picture and records the holder, count and listener that
     * auto-scroll needs. An empty list skips all of this, so bannerHolder and bannerCount keep
     * their earlier values.
     */
    public final void bindBanner(WeightBannerViewHolder holder, WidgetItem item) {
        if (!item.getData().getPicScrollData().isEmpty()) {
            // Set before loading so WeakHandler and onPageSelected drive this holder from now on.
            bannerHolder = holder;

            List<HomeData.PicScrollItem> itemList = item.getData().getPicScrollData();
            List<View> views = new ArrayList<>(itemList.size());
            // Width of each banner image: the stored screen width minus 40dp.
            int bannerWidth = screenWidth - DensityUtils.dp2px(context, 40);
            for (int i = 0; i < itemList.size(); i++) {
                WeightBannerImageBinding imageBinding = DataBindingUtil.inflate(inflater,
                        R.layout.weight_banner_image, null, false);
                HomeData.PicScrollItem scrollItem = itemList.get(i);
                RequestBuilder builder = Glide.with(context).asBitmap().load(scrollItem.getImage())
                        .transform(new RoundedCornersTransform(16));
                builder.into(new CustomTarget<Bitmap>() {

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // Each finished load sets the image's height from its own ratio and also
                        // sets the whole banner's height, so the last image to arrive decides the
                        // banner height. Example: width 960 with a 1200x500 image (ratio 2.4)
                        // gives 400.
                        float bitmapRatio = (float) ((float) resource.getWidth() / (float) resource.getHeight());

                        int h = (int) (bannerWidth / bitmapRatio);
                        ViewGroup.LayoutParams params2 = imageBinding.imageView.getLayoutParams();
                        params2.height = h;
                        imageBinding.imageView.setLayoutParams(params2);
                        imageBinding.imageView.setImageBitmap(resource);

                        ViewGroup.LayoutParams params = holder.binding.rootLayout.getLayoutParams();
                        params.height = h;
                        holder.binding.rootLayout.setLayoutParams(params);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
                // The listener captures this page's picture item, so each page routes its own
                // link.
                imageBinding.imageView.setOnClickListener(v -> onBannerClick(scrollItem,v));

                views.add(imageBinding.getRoot());
            }
            int m = DensityUtils.dp2px(context, 20);
            holder.binding.viewPager.setPageMargin(m);
            // Set before scrolling starts, so the first tick wraps at the right count.
            bannerCount = views.size();
            FeiPagerViewAdapter adapter = new FeiPagerViewAdapter(views);
            holder.binding.viewPager.setAdapter(adapter);
            // Keeps every banner page alive, so pages already sized by their loads are not
            // rebuilt.
            holder.binding.viewPager.setOffscreenPageLimit(itemList.size());
            holder.binding.viewPagerIndicator.setLength(views.size());
            // The shared listener keeps currentBanner in step with swipes.
            holder.binding.viewPager.addOnPageChangeListener(bannerPageListener);
        }
        // One scheduler per adapter, started by the first banner bind, even when the banner list
        // is empty.
        startBannerScroll();
    }

    /**
     * Only page selection matters; the scroll callbacks are left empty.
     */
    public ViewPager.OnPageChangeListener bannerPageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Same lock as BannerAutoScroll, so the next tick continues from the page the user
            // chose. Example: a swipe to page 2 of 4 makes the next tick show page 3.
            synchronized (WeightAdapter.this) {
                currentBanner = position;
            }
            // Keeps the indicator in step with manual swipes as well as with automatic moves.
            if (bannerHolder != null) {
                bannerHolder.binding.viewPagerIndicator.setSelected(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    /**
     * Horizontal list of the book's courses; the adapter also receives the book's goods id and
     * type, so both getBookData and getGoodsInfo must be non-null.
     */
    public final void bindBookMulti(WeightBookMultiViewHolder holder, WidgetItem item) {
        holder.binding.textTwo.setText(item.getData().getTitle());
        int p = DensityUtils.dp2px(context, 16);
        holder.binding.linearLayout.setPadding(0, 0, 0, p);

        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        holder.binding.recyclerView.setLayoutManager(manager);
        WeightBookMultiAdapter adapter = new WeightBookMultiAdapter(context,
                item.getData().getBookData().getCourseData(),
                item.getData().getBookData().getGoodsInfo().getId(),
                item.getData().getBookData().getGoodsInfo().getType());
        holder.binding.recyclerView.setAdapter(adapter);
    }

    /**
     * The transition override must follow startActivity to apply to this launch; it needs the
     * context to be an Activity.
     */
    private void openLogin() {
        Intent intent = new Intent("com.alveren.sprout.LOGIN");
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.anim_enter, R.anim.no_anim);
    }

    private void openVipCenter() {
        Intent intent = new Intent("com.alveren.sprout.VIP_CENTER");
        context.startActivity(intent);
    }

    /**
     * Requests the list only when no non-empty copy is cached; later taps skip straight to the
     * dialog. A loading dialog covers the request and is dismissed on success, failure and error
     * alike.
     */
    public final void requestVipInfo() {
        if (vipTypes == null || vipTypes.length == 0) {
            loadingDialog = new LoadingDialog();
            loadingDialog.show(context);

            ApiClient.requestIdioms(new ApiSubscriber<KeywordList>() {
                @Override
                public void onNext(KeywordList keywords) {
                    loadingDialog.dismiss();
                    // Only a successful response fills the cache and opens the dialog; a failed
                    // one shows the server's message and leaves the cache empty, so the next tap
                    // asks again.
                    if (keywords.isSuccess()) {
                        vipTypes = keywords.getData();
                        showVipDialog();
                    } else {
                        ToastUtils.showToast(context, keywords.getMessage());
                    }
                }

                @Override
                public void onError(Throwable t) {
                    // Network or parsing errors show a generic network toast and leave vipTypes
                    // unchanged.
                    t.printStackTrace();
                    loadingDialog.dismiss();
                    ToastUtils.showToastRes(context, R.string.network_error);
                }

                @Override
                public void onCompleted() {

                }
            });
        } else {
            showVipDialog();
        }
    }

    /**
     * The dialog is built once with the vipTypes held at that moment and reused afterwards, so
     * later changes to the array reference do not reach it. Each call shows it and then starts its
     * check.
     */
    public final void showVipDialog() {
        if (vipDialog == null) {
            vipDialog = new VipCheckDialog(context, vipTypes, () -> {
                openVipCenter();
            });
        }
        vipDialog.show();
        vipDialog.startCheck();
    }

    /**
     * Single callback for a tap on the top row's action text, called from onTopClick when a
     * listener was given.
     */
    public interface ActionListener {
        void onAction();
    }

}
