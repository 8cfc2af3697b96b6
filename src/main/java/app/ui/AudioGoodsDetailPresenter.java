/*
 * Drives an audio goods detail screen: it loads one goods record, fills the bound views and three
 * tab pages from it, and handles favourites, comments, playback and paid purchase. initWithGoodsId
 * must run first, because it sets goodsId and creates the pay handler, the WeChat API object and
 * the icon bitmaps that the later steps use. Purchase runs as a chain of callbacks: login check,
 * VIP option list, confirm dialog, pay-type sheet, order creation, pay parameters, then Alipay on
 * a worker thread or a WeChat request. Results come back through PayHandler or onPayEvent, and
 * each opens the first course on success. Shared fields such as goodsDetail, createdOrder and
 * payInfo carry data from one step to the next.
 */
package app.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.alveren.common.lazy.LazyBaseFragment;
import com.alveren.common.lazy.LazyFragmentPagerAdapter;
import com.alveren.sprout.R;
import com.alveren.sprout.adapter.TabAdapter;
import com.alveren.sprout.databinding.AudioGoodsDetailBinding;
import com.alveren.sprout.databinding.CheckPayTypeDiaBinding;
import com.alveren.sprout.fragments.AudioGoodsDetailCommentFragment;
import com.alveren.sprout.fragments.AudioGoodsDetailCourseFragment;
import com.alveren.sprout.fragments.AudioGoodsDetailDesFragment;
import com.alveren.sprout.view.VipCheckDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.api.ApiClient;
import base.BaseResponse;
import transform.RoundedCornersTransform;
import dialog.LoadingDialog;
import event.EventMessage;
import app.net.ApiSubscriber;
import app.response.GoodsResponse;
import app.response.KeywordList;
import app.response.PayParamsResponse;
import app.response.PayResultResponse;
import app.response.TabItem;
import app.support.ConfirmDialog;
import app.support.StatusBarHelper;
import app.support.UserSession;
import util.DensityUtils;
import app.util.ToastUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds no lifecycle of its own: the owning activity builds it with the binding, calls
 * initWithGoodsId once, and forwards pay events to onPayEvent.
 */
public class AudioGoodsDetailPresenter {
    public AudioGoodsDetailBinding binding;
    public AppCompatActivity activity;
    /**
     * Stays null until the first successful detail response, and most methods below read it
     * without a null check.
     */
    public GoodsResponse goodsDetail;
    public String goodsId;
    public int purchaseMode = 1;  // 1开通VIP  2单品购买
    public List<TabItem> tabItems;
    public int selectedTab = 0;
    /**
     * Created once on the first detail load and reused by later loads, which push fresh data into
     * the existing pages.
     */
    public List<LazyBaseFragment> fragments;
    public TabAdapter tabAdapter;
    /**
     * Caches the option list fetched for the VIP check dialog, so the request is made only while
     * this is null or empty.
     */
    public String[] vipOptions;
    /**
     * Built on first use with the options known at that moment and reused after that.
     */
    public VipCheckDialog vipCheckDialog;
    public LoadingDialog vipLoadingDialog;
    /**
     * Set by submitPayOrder before startPay runs; startPay and payWithAlipay read their pay
     * parameters from it.
     */
    public PayParamsResponse payInfo;
    public LoadingDialog payLoadingDialog;
    public PayHandler payHandler;
    /**
     * Set when order creation succeeds; submitPayOrder takes the order id and pay type from it.
     */
    public PayResultResponse createdOrder;
    /**
     * Built lazily and reused, so the selected pay method and its check marks persist between
     * openings.
     */
    public BottomSheetDialog payTypeDialog;
    public int payType = 1;  // 1支付宝  2微信

    public AudioGoodsDetailPresenter(AppCompatActivity activity, AudioGoodsDetailBinding binding) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * Single click handler bound to the whole layout in initWithGoodsId, and it dispatches on view
     * id. Both buy entry points first check login; a guest gets a confirm dialog whose action
     * opens the login screen. text_buy and text_price set purchaseMode 1, and text_vip sets 2;
     * onVipCheckConfirmed later branches on that value.
     */
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                activity.finish();
                activity.overridePendingTransition(R.anim.stay, R.anim.background_remove_animation);
                break;
            case R.id.text_buy:
            case R.id.text_price:
                if(UserSession.isLoggedIn()){
                    purchaseMode = 1;
                    loadVipOptions();
                } else {
                    ConfirmDialog.showDialog(activity,
                            activity.getString(R.string.requires_login), () -> loginForBuy());
                }
                break;
            case R.id.text_vip:
                if(UserSession.isLoggedIn()){
                    purchaseMode = 2;
                    loadVipOptions();
                }else {
                    ConfirmDialog.showDialog(activity,
                            activity.getString(R.string.requires_login), () -> loginForPlay());
                }
                break;
            case R.id.button_play:
                // Play needs a loaded detail with at least one course and always opens the first
                // one. The dialog's action does nothing, so it only informs.
                if (goodsDetail == null || hasNoCourses()) {
                    ConfirmDialog.showDialogWithVisibility(activity, "当前没有可播放的章节，请选择其他", () -> noopPlay(), false);
                } else {
                    openPlayer(goodsDetail.getData().getCourseData().get(0).getId());
                }
                break;
            case R.id.buttonPlay:
                // Trial also needs a free count above zero. A detail with freeNum 0 shows the
                // no-trial dialog even when courses exist.
                if (goodsDetail == null || hasNoCourses() ||
                        goodsDetail.getData().getFreeNum() <= 0) {
                    ConfirmDialog.showDialogWithVisibility(activity, "当前没有可试听的章节，请购买或开通VIP", () -> noopTrial(), false);
                } else {
                    openPlayer(goodsDetail.getData().getCourseData().get(0).getId());
                }
                break;
            case R.id.button_collect:  // 收藏
                if(UserSession.isLoggedIn()){
                    toggleFavorite();
                }else {
                    ConfirmDialog.showDialog(activity, "您还没有登录，是否现在登录？", () -> loginForFavorite());
                }
                break;
            case R.id.text_send :
                if(UserSession.isLoggedIn()){
                    submitComment();
                }else {
                    ConfirmDialog.showDialog(activity, "您还没有登录，是否现在登录？", () -> loginForComment());
                }
                break;
        }
    }

    /**
     * Opens the login screen by implicit action. The other login helpers below do the same, and
     * loginForVip differs only in its enter animation.
     */
    private void loginForBuy() {
        Intent intent = new Intent("com.alveren.sprout.LOGIN");
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.voice_play_enter, R.anim.stay);
    }

    /**
     * Whether the loaded detail has no course to open: none sent, or an empty list.
     */
    private boolean hasNoCourses() {
        return goodsDetail.getData().getCourseData() == null || goodsDetail.getData().getCourseData().isEmpty();
    }

    public static void noopPlay() {
    }

    public static void noopTrial() {
    }

    /**
     * Requires goodsDetail to be loaded. Both branches pass the same goodsId and courseId extras
     * and the same transition, and only the target action differs.
     */
    public final void openPlayer(String courseId) {
        // Goods of type 4 go to the PB_PLAY screen and every other type goes to AUDIO_PLAY.
        if (goodsDetail.getData().getType() == 4) {
            Intent intent = new Intent("com.alveren.sprout.PB_PLAY");
            intent.putExtra("goodsId", goodsId);
            intent.putExtra("courseId", courseId);
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.voice_play_enter, R.anim.stay);
        } else {
            Intent intent = new Intent("com.alveren.sprout.AUDIO_PLAY");
            intent.putExtra("goodsId", goodsId);
            intent.putExtra("courseId", courseId);
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.voice_play_enter, R.anim.stay);
        }
    }

    // 收藏
    public LoadingDialog progressDialog;
    /**
     * Sends a one-item goodsIds list. The same call is used whether the item is favourited or not,
     * and the local state flips only after the server reports success. progressDialog is shared
     * with createOrder and submitComment, and each callback dismisses whichever dialog the field
     * holds when it runs.
     */
    public final void toggleFavorite() {
        progressDialog = new LoadingDialog();
        List goodsIds = new ArrayList<>();
        goodsIds.add(this.goodsId);
        Map params = new HashMap();
        params.put("goodsIds", goodsIds);
        progressDialog.show(activity);
        ApiClient.requestConfirmCollection(params, new ApiSubscriber<BaseResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable throwable) {
                progressDialog.dismiss();
                ToastUtils.showResource(activity, R.string.message_network_error);
            }

            @Override
            public void onNext(BaseResponse response) {
                progressDialog.dismiss();
                if (response.isSuccess()) {
                    // Toggles between 10 and 0, for example 10 becomes 0 and then shows
                    // favoriteOffBitmap. buttonShare is the view that shows the favourite icon.
                    goodsDetail.getData().setCollectionStatus(goodsDetail.getData().getCollectionStatus() == 10 ? 0 : 10);
                    binding.buttonShare.setImageBitmap(goodsDetail.getData().getCollectionStatus() == 10 ? favoriteOnBitmap : favoriteOffBitmap);
                } else {
                    ToastUtils.show(activity, response.getMessage());
                }
            }
        });
    }

    // 单品购买
    private void loginForPlay() {
        Intent intent = new Intent("com.alveren.sprout.LOGIN");
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.voice_play_enter, R.anim.stay);
    }

    // 收藏
    private void loginForFavorite() {
        Intent intent = new Intent("com.alveren.sprout.LOGIN");
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.voice_play_enter, R.anim.stay);
    }

    // 留言
    private void loginForComment() {
        Intent intent = new Intent("com.alveren.sprout.LOGIN");
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.voice_play_enter, R.anim.stay);
    }

    // 创建订单
    public final void createOrder() {
        // Builds an order for exactly one unit of the current goods with integralPrice "0" and the
        // pay method chosen in the pay-type sheet. It runs only from the sheet's pay button, and
        // on success it chains straight into submitPayOrder.
        Map params = new HashMap();
        Map<String, Object> goodsData = new HashMap<>();
        goodsData.put("goodsId", this.goodsId);
        goodsData.put("number", 1);
        params.put("goodsData", goodsData);
        params.put("integralPrice", "0");
        params.put("payType", payType);  // 1支付宝 2微信

        this.progressDialog = new LoadingDialog();
        this.progressDialog.show(this.activity);
        ApiClient.requestOrderConfirm(params, new ApiSubscriber<PayResultResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable throwable) {
                progressDialog.dismiss();
                ToastUtils.showResource(activity, R.string.message_network_error);
            }

            @Override
            public void onNext(PayResultResponse response) {
                progressDialog.dismiss();
                if (response.isSuccess()) {
                    // Must be stored before submitPayOrder runs, because that method reads the
                    // order id and pay type from this field.
                    createdOrder = response;
                    submitPayOrder();
                } else {
                    ToastUtils.show(activity, response.getMessage());
                }
            }
        });
    }

    // 支付宝支付
    private void payWithAlipay(){
        // Called only on the worker thread started in startPay, because payV2 blocks until the
        // Alipay flow returns. The result is passed to the main side through payHandler instead of
        // touching views here.
        PayTask alipay = new PayTask(activity);
        // The second argument asks the SDK to show its own loading indicator while it works.
        Map<String, String> result = alipay.payV2(payInfo.getData().getAlipayStr(), true);
        Message message = new Message();
        // Only resultStatus "9000" is treated as success; any other value, including a missing
        // one, becomes message 801. The SDK's msg text rides along in obj.
        if("9000".equals(result.get("resultStatus"))){
            message.what = 800;
        }else{
            message.what = 801;
        }
        message.obj = result.get("msg");
        payHandler.sendMessage(message);
    }

    /**
     * Receives the Alipay outcome on the looper of the thread that created it in initWithGoodsId.
     * It holds the presenter only weakly, so a queued message does not keep the screen alive, and
     * it drops the message once the presenter is collected.
     */
    public static class PayHandler extends Handler {
        public WeakReference<AudioGoodsDetailPresenter> parentRef;

        public PayHandler(AudioGoodsDetailPresenter parent){
            this.parentRef = new WeakReference<>(parent);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            AudioGoodsDetailPresenter parent = parentRef.get();
            if (parent == null) {
                return;
            }
            switch (msg.what){
                // On success it shows a toast and then opens the first course on AUDIO_PLAY,
                // whatever the goods type; openPlayer would route type 4 elsewhere. With no
                // courses, only the toast is shown.
                case 800:
                    ToastUtils.show(parent.activity, "支付成功");
                    Intent intent = new Intent("com.alveren.sprout.AUDIO_PLAY");
                    intent.putExtra("goodsId", parent.goodsId);
                    // Opens the first course; no or an empty course list opens nothing.
                    if (parent.hasNoCourses()) break;
                    intent.putExtra("courseId", parent.goodsDetail.getData().getCourseData().get(0).getId());
                    parent.activity.startActivity(intent);
                    parent.activity.overridePendingTransition(R.anim.voice_play_enter, R.anim.stay);
                    break;
                case 801:
                    ToastUtils.show(parent.activity, "支付失败");
                    break;
            }
        }
    }
    /**
     * Created in initWithGoodsId; startPay uses it to hand the WeChat pay request to the WeChat
     * app.
     */
    public IWXAPI wxApi;

    // 提交支付内容
    public final void submitPayOrder() {
        // Second step of payment: it asks the server for pay parameters for the order just
        // created. The pay type comes from the order response, while startPay branches on the
        // local payType field.
        Map params = new HashMap();
        params.put("orderId", this.createdOrder.getData().getOrderId());
        params.put("payType", this.createdOrder.getData().getPayType());

        this.payLoadingDialog = new LoadingDialog();
        this.payLoadingDialog.show(this.activity);
        ApiClient.requestPay(params, new ApiSubscriber<PayParamsResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable throwable) {
                payLoadingDialog.dismiss();
                ToastUtils.showResource(activity, R.string.message_network_error);
            }

            @Override
            public void onNext(PayParamsResponse response) {
                payLoadingDialog.dismiss();
                if (response.isSuccess()) {
                    // Stored before startPay, which builds the Alipay call or the WeChat request
                    // from it.
                    payInfo = response;
                    startPay();
                } else {
                    ToastUtils.show(activity, response.getMessage());
                }
            }
        });
    }

    // 触发支付
    public final void startPay() {
        // 支付宝
        if(this.payType == 1){
            // Alipay runs off the main thread because payV2 blocks; its result comes back as
            // message 800 or 801.
            new Thread(()->payWithAlipay()).start();
        }else if(this.payType == 2){    // 微信
            // Each PayReq field is copied one to one from the server's pay parameters. The WeChat
            // result does not return here and arrives later as an event handled by onPayEvent.
            PayReq req = new PayReq();
            req.appId = payInfo.getData().getAppid();
            req.partnerId = payInfo.getData().getPartnerid();
            req.prepayId = payInfo.getData().getPrepayid();
            req.packageValue = payInfo.getData().getPackageStr();
            req.nonceStr = payInfo.getData().getNoncestr();
            req.timeStamp = payInfo.getData().getTimestamp();
            req.sign = payInfo.getData().getSign();

            wxApi.sendReq(req);
        }
    }

    // 支付结果
    public void onPayEvent(EventMessage eventMessage) {
        // Codes 833 and 834 mirror PayHandler's success and failure handling for the WeChat path,
        // and 829 only reloads the detail so the price area reflects the new state. Other codes
        // are ignored.
        switch (eventMessage.code) {
            case 829:
                loadGoodsDetail();
                break;
            // Uses the same first-course rule as PayHandler, always with the AUDIO_PLAY action;
            // with an empty course list only the toast shows.
            case 833:
                ToastUtils.show(activity, "支付成功");
                if (hasNoCourses()) break;
                Intent intent = new Intent("com.alveren.sprout.AUDIO_PLAY");
                intent.putExtra("goodsId", goodsId);
                intent.putExtra("courseId", goodsDetail.getData().getCourseData().get(0).getId());
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.voice_play_enter, R.anim.stay);
                break;
            case 834:
                ToastUtils.show(activity, "支付失败");
                break;
        }
    }

    // 支付方式
    public final void showPayTypeDialog(){
        // Inflated only once; the click lambda captures this binding, so later openings keep the
        // last chosen method's check mark.
        if(this.payTypeDialog == null){
            this.payTypeDialog = new BottomSheetDialog(this.activity);
            CheckPayTypeDiaBinding payBinding = DataBindingUtil.inflate(LayoutInflater.from(this.activity), R.layout.check_pay_type_dia, null, false);
            payBinding.setOnClickListener(view -> handlePayTypeClick(payBinding, view));
            this.payTypeDialog.setContentView(payBinding.getRoot());
            // Clears the bottom sheet container's background so the inflated layout's own
            // background and shape show through.
            this.payTypeDialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
        }
        this.payTypeDialog.show();
    }

    /**
     * Choosing a method only updates payType and the marks, and payType stays at its default of 1
     * until the user picks WeChat.
     */
    private void handlePayTypeClick(CheckPayTypeDiaBinding payBinding, View view){
        switch (view.getId()){
            // iconView marks the Alipay choice and checkIcon marks the WeChat choice. Only
            // go_pay_button starts an order.
            case R.id.alipay_pay:
                this.payType = 1;
                payBinding.iconView.setVisibility(View.VISIBLE);
                payBinding.checkIcon.setVisibility(View.GONE);
                break;
            case R.id.wx_pay:
                this.payType = 2;
                payBinding.checkIcon.setVisibility(View.VISIBLE);
                payBinding.iconView.setVisibility(View.GONE);
                break;
            // Closes the sheet before the order request so the loading dialog from createOrder is
            // not hidden behind it.
            case R.id.go_pay_button:
                this.payTypeDialog.dismiss();
                createOrder();
                break;
        }
    }

    // Tablayout
    public int tabWidth;
    /**
     * Handles taps from the tab strip and skips a re-tap on the current tab. The order matters:
     * both rows are notified with the old index before selectedTab is overwritten.
     */
    private void selectTab(int position) {
        // Must run before anything else, because the steps below would uncheck and recheck the
        // same item.
        if (this.selectedTab == position) return;
        this.tabItems.get(this.selectedTab).setChecked(false);
        this.tabItems.get(position).setChecked(true);
        this.tabAdapter.notifyItemChanged(this.selectedTab);
        this.tabAdapter.notifyItemChanged(position);
        this.selectedTab = position;
        // Moving the pager also fires onPageSelected when the page changes; that listener
        // re-applies the same checked state and, for tabs 0 and 1, shows the price bar again.
        this.binding.pagerImages.setCurrentItem(position);
        if (position == 2) {
            binding.layoutPrice.setVisibility(View.GONE);
            binding.layoutShare.setVisibility(View.VISIBLE);
        }
    }

    public Bitmap defaultBadgeBitmap;
    public Bitmap badgeBitmapType3;
    public Bitmap badgeBitmapType4;
    public Bitmap favoriteOffBitmap;
    public Bitmap favoriteOnBitmap;
    /**
     * One-time setup followed by the first detail request. Everything created here is needed by
     * later steps: the handler and WeChat API by payment, and the bitmaps by the favourite and
     * badge updates.
     */
    public void initWithGoodsId(String goodsId) {
        this.goodsId = goodsId;
        // Sizes the divider to the status bar height so the content below starts under the status
        // bar.
        int statusBarHeight = StatusBarHelper.getStatusBarHeight();
        ViewGroup.LayoutParams layoutParams = binding.dividerView.getLayoutParams();
        layoutParams.height = statusBarHeight;
        binding.dividerView.setLayoutParams(layoutParams);

        // Created here so it binds to the calling thread's looper; payWithAlipay posts to it from
        // its worker thread.
        payHandler = new PayHandler(this);
        wxApi = WXAPIFactory.createWXAPI(this.activity, "YOUR_WECHAT_APP_ID", false);
        defaultBadgeBitmap = BitmapFactory.decodeResource(this.activity.getResources(), R.mipmap.default_badge);
        badgeBitmapType3 = BitmapFactory.decodeResource(this.activity.getResources(), R.mipmap.goods_badge_type_3);
        badgeBitmapType4 = BitmapFactory.decodeResource(this.activity.getResources(), R.mipmap.goods_badge_type_4);
        favoriteOffBitmap = BitmapFactory.decodeResource(this.activity.getResources(), R.mipmap.btn_share_light);
        favoriteOnBitmap = BitmapFactory.decodeResource(this.activity.getResources(), R.mipmap.favorite_on_icon);

        binding.setOnClickListener((v -> onClick(v)));
        // One third of the screen width per tab, for example 1080 px gives 360 px.
        tabWidth = DensityUtils.getScreenWidth(activity) / 3;
        binding.pagerImages.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab strip in step with swipes. It always runs before the mutation of
                // selectedTab, as selectTab does.
                tabItems.get(selectedTab).setChecked(false);
                tabItems.get(position).setChecked(true);
                tabAdapter.notifyItemChanged(selectedTab);
                tabAdapter.notifyItemChanged(position);
                selectedTab = position;
                // The comments page, index 2, swaps the price bar for the share bar; every other
                // page swaps them back.
                if (position == 2) {
                    binding.layoutPrice.setVisibility(View.GONE);
                    binding.layoutShare.setVisibility(View.VISIBLE);
                } else {
                    binding.layoutPrice.setVisibility(View.VISIBLE);
                    binding.layoutShare.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        loadGoodsDetail();
    }

    /**
     * Reloads for another goods id without rebuilding anything, so setupTabs reuses the existing
     * pages and refreshes them with the new detail.
     */
    public void switchGoods(String goodsId) {
        this.goodsId = goodsId;
        loadGoodsDetail();
    }

    /**
     * Called on init, on goods switch and on pay event 829. It shows no loading dialog; failures
     * only toast, and goodsDetail keeps its previous value.
     */
    public final void loadGoodsDetail() {
        Map params = new HashMap();
        params.put("goodsId", this.goodsId);
        ApiClient.requestGoodsDetail(params, new ApiSubscriber<GoodsResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable throwable) {
                throwable.printStackTrace();
                ToastUtils.showResource(activity, R.string.message_network_error);
            }

            @Override
            public void onNext(GoodsResponse response) {
                if (response.isSuccess()) {
                    // Stored first because setupTabs and updatePriceView below both read the field
                    // rather than the response.
                    goodsDetail = response;
                    binding.textPrice.setText(goodsDetail.getData().getName());
                    // The count is shown only when the type is not 1 and freeStatus is 10; for
                    // example type 2 with freeStatus 10 shows it.
                    binding.textCount.setVisibility(response.getData().getType() == 1 || response.getData().getFreeStatus() != 10 ? View.GONE : View.VISIBLE);
                    Glide.with(activity).asBitmap().load(goodsDetail.getData().getImage()).transform(new RoundedCornersTransform(12)).into(binding.imageCover);
                    // Types 3 and 4 get their own badge image, and every other type falls back to
                    // the default badge.
                    if (response.getData().getType() == 3) {
                        binding.imageAvatar.setImageBitmap(badgeBitmapType3);
                    } else if (response.getData().getType() == 4) {
                        binding.imageAvatar.setImageBitmap(badgeBitmapType4);
                    } else {
                        binding.imageAvatar.setImageBitmap(defaultBadgeBitmap);
                    }
                    // Uses the same 10 test as toggleFavorite, so a reload and a local toggle
                    // agree on the icon.
                    binding.buttonShare.setImageBitmap(goodsDetail.getData().getCollectionStatus() == 10 ? favoriteOnBitmap : favoriteOffBitmap);
                    // Must follow the assignment of goodsDetail, because new pages are built from
                    // it.
                    setupTabs();
                    // 价格
                    AudioGoodsDetailPresenter.this.updatePriceView();
                } else {
                    ToastUtils.show(activity, response.getMessage());
                }
            }
        });
    }

    /**
     * Rebuilds the three tab items and their adapter on every load. The pages themselves are built
     * only the first time, and later loads push the new detail into the existing ones.
     */
    public final void setupTabs() {
        this.tabItems = new ArrayList<>();
        TabItem tab1 = new TabItem();
        tab1.setName("简介");
        this.tabItems.add(tab1);
        TabItem tab2 = new TabItem();
        tab2.setName("目录");
        this.tabItems.add(tab2);
        TabItem tab3 = new TabItem();
        tab3.setName("留言");
        this.tabItems.add(tab3);
        // Each load resets the selection to the second tab, even if the user was on another page
        // before the reload.
        this.selectedTab = 1;
        tab2.setChecked(true);

        this.tabAdapter = new TabAdapter(activity, this.tabItems, 3, index -> selectTab(index));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.activity);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.listComments.setLayoutManager(layoutManager);
        binding.listComments.setAdapter(this.tabAdapter);

        // Index order is fixed: 0 description, 1 course list, 2 comments. The casts in the refresh
        // branch depend on that order.
        if (fragments == null || fragments.size() == 0) {
            fragments = new ArrayList<>();
            fragments.add(AudioGoodsDetailDesFragment.newInstance(this.goodsDetail));
            fragments.add(AudioGoodsDetailCourseFragment.newInstance(this.goodsDetail));
            fragments.add(AudioGoodsDetailCommentFragment.newInstance(this.goodsDetail));
            LazyFragmentPagerAdapter adapter = new LazyFragmentPagerAdapter(this.activity.getSupportFragmentManager(), fragments);
            binding.pagerImages.setAdapter(adapter);
            // A limit of 3 keeps all three pages alive instead of destroying them off screen.
            binding.pagerImages.setOffscreenPageLimit(3);
            binding.pagerImages.setCurrentItem(selectedTab);
        } else {
            // Reused pages are updated in place rather than replaced, so the pager adapter is
            // kept.
            binding.pagerImages.setCurrentItem(selectedTab);
            ((AudioGoodsDetailDesFragment) fragments.get(0)).updateContent(goodsDetail);
            ((AudioGoodsDetailCourseFragment) fragments.get(1)).loadDownloadStatus(goodsDetail);
            ((AudioGoodsDetailCommentFragment) fragments.get(2)).refreshComments(goodsDetail);
        }
    }

    /**
     * Reads goodsDetail, so it must run after a successful load. Only goods with freeStatus 10
     * that the user has not bought get the coupon area and buy bar; every other case shows the
     * footer.
     */
    public final void updatePriceView() {
        if (goodsDetail.getData().getFreeStatus() == 10) {
            if (goodsDetail.getData().isBuy()) {
                binding.layoutCoupon.setVisibility(View.GONE);
                binding.layoutBottom.setVisibility(View.GONE);
                binding.layoutFooter.setVisibility(View.VISIBLE);
            } else {
                binding.layoutCoupon.setVisibility(View.VISIBLE);
                binding.layoutBottom.setVisibility(View.VISIBLE);
                binding.layoutFooter.setVisibility(View.GONE);

                // The buy bar gets a fixed 97 by 44 dp size, converted to pixels for the current
                // screen density.
                int dp97 = DensityUtils.dp2px(activity, 97f);
                int dp44 = DensityUtils.dp2px(activity, 44f);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dp97, dp44);
                binding.layoutBottom.setLayoutParams(layoutParams);
                // Shows the VIP price when vipStatus is 10 and the normal price otherwise; for
                // example vipStatus 10 and vipPrice 9.9 give the text 订阅9.9元.
                binding.buttonBuy.setText("订阅" + (goodsDetail.getData().getVipStatus() == 10 ? goodsDetail.getData().getVipPrice() : goodsDetail.getData().getPrice()) + "元");
            }
        } else {
            binding.layoutCoupon.setVisibility(View.GONE);
            binding.layoutBottom.setVisibility(View.GONE);
            binding.layoutFooter.setVisibility(View.VISIBLE);
        }
    }

    // VIP
    public final void loadVipOptions() {
        // Only the first successful fetch is cached. A failed or unsuccessful response leaves the
        // cache empty, so the next tap tries again.
        if (this.vipOptions == null || this.vipOptions.length == 0) {
            this.vipLoadingDialog = new LoadingDialog();
            this.vipLoadingDialog.show(activity);
            ApiClient.requestIdioms(new ApiSubscriber<KeywordList>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable throwable) {
                    throwable.printStackTrace();
                    vipLoadingDialog.dismiss();
                    ToastUtils.showResource(activity, R.string.message_network_error);
                }

                @Override
                public void onNext(KeywordList response) {
                    vipLoadingDialog.dismiss();
                    if (response.isSuccess()) {
                        // Cached before the dialog is built, because the dialog is created with
                        // this array.
                        vipOptions = response.getData();
                        showVipCheckDialog();
                    } else {
                        ToastUtils.show(activity, response.getMessage());
                    }
                }
            });
        } else {
            showVipCheckDialog();
        }
    }

    public final void showVipCheckDialog() {
        // The options passed here are fixed for the dialog's life, because later calls reuse the
        // same instance.
        if (this.vipCheckDialog == null) {
            this.vipCheckDialog = new VipCheckDialog(activity, this.vipOptions, () -> onVipCheckConfirmed());
        }
        this.vipCheckDialog.show();
        // Starts the dialog's check on every showing, including when the instance is reused.
        this.vipCheckDialog.startCheck();
    }

    /**
     * Runs when the VIP check dialog confirms. Mode 1 goes to the VIP center screen, and mode 2
     * continues to paid purchase through the pay-type sheet.
     */
    private void onVipCheckConfirmed() {
        // Only mode 2 checks login again here; the onClick paths already required it before this
        // dialog opened.
        if (purchaseMode == 1) {
            Intent intent = new Intent("com.alveren.sprout.VIP_CENTER");
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.voice_play_enter, R.anim.stay);
        } else {
            if (UserSession.isLoggedIn()) {
                showPayTypeDialog();
            } else {
                ConfirmDialog.showDialog(activity, "您还未登录，请先登录", () -> loginForVip());
            }
        }
    }

    /**
     * Same login action as the other helpers, but it slides in from the bottom.
     */
    private void loginForVip() {
        Intent intent = new Intent("com.alveren.sprout.LOGIN");
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.bottom_to_top, R.anim.stay);
    }

    // 留言
    public final void submitComment() {
        // Trims the text so input made only of spaces counts as empty and is rejected before any
        // request.
        String content = binding.editComment.getText().toString();
        if (content != null) {
            content = content.trim();
        }
        if (TextUtils.isEmpty(content)) {
            ToastUtils.show(this.activity, "请输入留言内容");
            return;
        }

        Map params = new HashMap();
        params.put("goodsId", this.goodsId);
        params.put("courseId", "");
        params.put("content", content);

        // Replaces the shared progressDialog, which toggleFavorite and createOrder also use.
        this.progressDialog = new LoadingDialog();
        this.progressDialog.show(this.activity);
        ApiClient.requestConfirmComments(params, new ApiSubscriber<BaseResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable throwable) {
                progressDialog.dismiss();
                ToastUtils.showResource(activity, R.string.message_network_error);
            }

            @Override
            public void onNext(BaseResponse response) {
                progressDialog.dismiss();
                if (response.isSuccess()) {
                    ToastUtils.show(activity, "留言审核中！");
                    // The input is cleared only on success, so a failed send keeps the text for
                    // another try.
                    binding.editComment.setText("");
                } else {
                    ToastUtils.show(activity, response.getMessage());
                }
            }
        });
    }
}
