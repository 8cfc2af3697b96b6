/*
 * Drives a refund application screen whose state is shared by its methods. init wires the views
 * and the image grid, then loadRefundInfo fetches the goods, statuses, reasons and amount into
 * refundInfo. The user picks a goods status, then a reason from the list tied to that status, and
 * can add up to three images. submit builds params, and either posts at once or uploads the local
 * images first. RefundHandler waits for the last upload callback, joins the URLs and calls
 * requestRefund, which opens the refund detail screen on success.
 */
package app.ui;

import static android.app.Activity.RESULT_OK;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiClient;
import common.GlideEngine;
import dialog.LoadingDialog;
import app.imagepick.ImagePick;
import app.imagepick.PickMode;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import app.response.RefundIdResponse;
import app.response.RefundReasonResponse;
import app.response.SelectOption;
import app.response.TokenResponse;
import app.net.ApiSubscriber;
import app.support.AppUtils;
import app.support.ConfirmDialog;
import app.support.StatusBarHelper;
import transform.RoundedCornersTransform;
import upload.QiniuUploader;
import util.DensityUtils;
import app.util.ToastUtils;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.alveren.sprout.R;
import com.alveren.sprout.adapter.ChooseItemAdapter;
import com.alveren.sprout.adapter.MediaFileAdapter;
import com.alveren.sprout.databinding.ChooseItemDiaBinding;
import com.alveren.sprout.databinding.RefundBinding;
import com.qiniu.android.http.ResponseInfo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

public class RefundApplyPage {
    public AppCompatActivity activity;
    public RefundBinding binding;
    public BottomSheetDialog goodsStatusDialog; // 货物状态
    public List<SelectOption> goodsStatusOptions;
    public ChooseItemAdapter goodsStatusAdapter;
    public BottomSheetDialog reasonDialog; // 退款原因选择
    public ChooseItemAdapter reasonAdapter;
    public TextView errorText;
    /**
     * Backs the image grid adapter and holds the add tile (CHOOSE_IMAGE) plus the picked images
     * (LOCAL_IMAGE); the adapter shares this same list, so changes need a notify call.
     */
    public List<ImagePick> mediaItems;
    public MediaFileAdapter mediaAdapter;
    /**
     * Single add-tile instance, found and removed by identity in onActivityResult, submit and
     * onChooseImage.
     */
    public ImagePick addImageItem;
    public String orderId; // 订单ID

    public String orderGoodsId;

    public String refundType; // 退款类型
    public String reason; // 退款原因
    public RefundReasonResponse refundInfo;

    public LoadingDialog loadingDialog;
    public List<ImagePick> localImages;
    /**
     * One slot per local image, filled by upload index; a slot left null means that upload failed.
     */
    public String[] imageUrls;
    public AtomicInteger uploadCounter;
    /**
     * Number of images to upload, set in submit; the handler compares each completion count
     * against it to find the last callback.
     */
    public int pendingUploads = 0;
    /**
     * Created with the no-argument Handler constructor, so it is bound to the looper of the thread
     * that builds this page, and upload completions are handled on that thread.
     */
    public RefundHandler handler = new RefundHandler(this);
    /**
     * Static and holding only a weak reference, so a queued message does not keep the page alive;
     * messages that arrive after the page is collected are dropped.
     */
    public static class RefundHandler extends Handler {
        public WeakReference<RefundApplyPage> activityRef;
        public RefundHandler(RefundApplyPage activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            RefundApplyPage page = activityRef.get();
            if (page == null) {
                return;
            }
            // Each upload callback sends what=88888 with arg1 as the running completion count.
            // Only the message whose count equals pendingUploads acts: with 3 uploads, counts 1
            // and 2 are ignored and count 3 triggers the request.
            if (msg.what == 88888 && msg.arg1 == page.pendingUploads) {
                // 计数完成,在主线程上进行数组转换和请求发送
                if (page.imageUrls != null) {
                    // Joins the URLs in index order with commas, e.g. ["u0","u1"] becomes "u0,u1".
                    // A single null slot aborts the whole submission with a failure toast and no
                    // request.
                    String images = "";
                    for (int i = 0; i < page.imageUrls.length; i++) {
                        String url = page.imageUrls[i];
                        if (url == null) {
                            page.loadingDialog.dismiss();
                            ToastUtils.showMessage(page.activity, "图片上传失败");
                            return;
                        }
                        if (TextUtils.isEmpty(images)) {
                            images = url;
                        } else {
                            images = images + "," + url;
                        }
                    }
                    page.params.put("images", images);
                }
                // Also reached when imageUrls is null, in which case the refund is posted without
                // an images entry.
                page.requestRefund();
            }
        }
    }

    public RefundApplyPage(AppCompatActivity activity, RefundBinding binding) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * Index into goodsStatusOptions, -1 while no status is chosen; showReasonDialog finds no
     * reasons while it stays -1.
     */
    public int goodsStatusIndex = -1;

    public List<SelectOption> reasonOptions = new ArrayList<>();

    /**
     * Index into reasonOptions, -1 when no reason is chosen; reset by selectGoodsStatus because
     * each status has its own reason list.
     */
    public int reasonIndex = -1;

    /**
     * Re-tapping the current reason returns before dismiss, so the sheet stays open. Otherwise the
     * old row is cleared, the new one is marked, and the label is stored in reason, which submit
     * requires.
     */
    private void selectReason(int index) {
        if (index == this.reasonIndex) {
            return;
        }
        reasonDialog.dismiss();
        if (this.reasonIndex >= 0) {
            reasonOptions.get(reasonIndex).setSelected(false);
            reasonAdapter.notifyItemChanged(reasonIndex);
        }
        reasonOptions.get(index).setSelected(true);
        reasonAdapter.notifyItemChanged(index);
        reasonIndex = index;
        reason = reasonOptions.get(index).getLabel();
        binding.amountText.setText(reason);
    }

    /**
     * Dismisses first, so tapping the current status just closes the sheet. A new status clears
     * the reason and puts the placeholder text back, since the old reason may not belong to the
     * new status's list.
     */
    private void selectGoodsStatus(int index) {
        goodsStatusDialog.dismiss();
        if (goodsStatusIndex == index) {
            return;
        }
        if (goodsStatusIndex >= 0) {
            goodsStatusOptions.get(goodsStatusIndex).setSelected(false);
            goodsStatusAdapter.notifyItemChanged(goodsStatusIndex);
        }
        goodsStatusOptions.get(index).setSelected(true);
        goodsStatusAdapter.notifyItemChanged(index);
        goodsStatusIndex = index;
        reasonIndex = -1;
        reason = null;
        binding.amountText.setText("请选择");
        binding.priceText.setText(goodsStatusOptions.get(index).getLabel());
    }

    /**
     * Single click handler set on the binding in init, dispatched by view id.
     */
    private void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.iv_top_back:
                activity.finish();
                activity.overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
                break;
            case R.id.price_btn:
                showGoodsStatusDialog();
                break;
            case R.id.amount_btn:
                showReasonDialog();
                break;
            case R.id.submit:
                submit();
                break;
        }
    }

    /**
     * Request code 200 matches forResult(200) in onChooseImage. Example: tile plus two images,
     * then one more picked, gives four items, so the tile is removed.
     */
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (requestCode == 200 && resultCode == RESULT_OK) {
            List<Uri> uris = Matisse.obtainResult(data);
            if (uris != null) {
                for (int i = 0; i < uris.size(); i++) {
                    ImagePick file = new ImagePick(PickMode.LOCAL_IMAGE, uris.get(i), null);
                    mediaItems.add(file);
                }
                // At most three images. The add tile is removed once three images are chosen (the
                // tile makes a fourth item), and otherwise put back at the front.
                if (mediaItems.size() > 3) {
                    mediaItems.remove(addImageItem);// 移除
                } else {
                    if (!mediaItems.contains(addImageItem)) {
                        mediaItems.add(0, addImageItem); // 补充
                    }
                }
                mediaAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Requires refundInfo to be loaded, because goodsId and amount come from it. The params field
     * is rebuilt on each call and read later by the handler and requestRefund.
     */
    public final void submit() {
        if (TextUtils.isEmpty(reason)) {
            ToastUtils.showMessage(activity, "请选择退款原因");
            return;
        }
        params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("orderGoodsId", orderGoodsId);
        params.put("goodsId", refundInfo.getData().getGoodsInfo().getGoodsId());
        params.put("returnType", refundType);
        params.put("amount", refundInfo.getData().getPrice());
        params.put("reason", reason);
        String remark = binding.reasonInput.getText().toString();
        if (!TextUtils.isEmpty(remark)) {
            params.put("remarks", remark);
        }
        List<ImagePick> uploadFiles = new ArrayList<>();
        for (int i = 0; i < mediaItems.size(); i++) {
            if (mediaItems.get(i).getMode() == PickMode.LOCAL_IMAGE) {
                uploadFiles.add(mediaItems.get(i));
            }
        }
        loadingDialog = new LoadingDialog();
        loadingDialog.show(activity);
        pendingUploads = 0;
        // Counts every grid item except the add tile, e.g. tile plus two images gives 2, which
        // leads to two uploads. Zero skips the upload step.
        pendingUploads = mediaItems.size();
        if (mediaItems.contains(addImageItem)) {
            pendingUploads = pendingUploads - 1;
        }
        if (pendingUploads > 0) {
            uploadImages();
        } else {
            requestRefund();
        }
    }
    /**
     * Raw map of request fields, shared between submit, the handler (which adds images) and
     * requestRefund.
     */
    public HashMap params;

    /**
     * Collects the LOCAL_IMAGE items in grid order, fetches one upload token, then starts one
     * upload per image. Each callback carries its own index, so results land in matching imageUrls
     * slots whatever order they finish in.
     */
    public final void uploadImages() {
        localImages = new ArrayList<>();
        for (ImagePick item : mediaItems) {
            if (item.getMode() == PickMode.LOCAL_IMAGE) {
                localImages.add(item);
            }
        }
        // Fresh counter for each submission; each callback increments it once, so the counts it
        // hands to the handler are unique.
        uploadCounter = new AtomicInteger(0);
        ApiClient.requestUploadToken(new ApiSubscriber<TokenResponse>() {
            @Override
            public void onNext(TokenResponse response) {
                if (response.isSuccess()) {
                    final String token = response.getData().getToken();
                    if (!localImages.isEmpty()) {
                        // Sized to localImages and allocated before any upload starts, so every
                        // callback finds the array already in place.
                        imageUrls = new String[localImages.size()];
                        for (int i = 0; i < localImages.size(); i++) {
                            int index = i;
                            QiniuUploader.upload(AppUtils.getFilePath(localImages.get(i).getUri()), token, (key, info, data) -> {
                                uploadResult(index, key, info, data);
                            });
                        }
                    }
                } else {
                    // A rejected token ends the submission here; the loading dialog is closed and
                    // the server message shown.
                    loadingDialog.dismiss();
                    ToastUtils.showMessage(activity, response.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                loadingDialog.dismiss();
                ToastUtils.showMessage(activity, "获取图片上传凭证出错");
            }

            @Override
            public void onCompleted() {

            }

            // Counts the callback whether or not the upload worked, so the handler always sees a
            // final message. A failed upload leaves its slot null, and the handler then stops the
            // submission. The stored URL is the fixed prefix plus the returned key.
            private void uploadResult(int index, String key, ResponseInfo info, JSONObject data) {
                int done = uploadCounter.incrementAndGet();
                if (info.isOK()) {
                    String url = "https://images.example/" + key;
                    imageUrls[index] = url;
                }
                handler.sendMessage(handler.obtainMessage(88888, done, 0));
            }
        });
    }

    /**
     * Rebuilds reasonOptions on every open from the reason group whose reasonId matches the chosen
     * goods status. The adapter keeps the same list object, so clearing and refilling it and then
     * notifying refreshes the sheet.
     */
    public final void showReasonDialog() {
        reasonOptions.clear();
        if (refundInfo.getData().getRefundReason().isEmpty()) {
            ToastUtils.showMessage(activity, "无数据");
            return;
        }
        // 根据货物状态查找对应的退款原因
        RefundReasonResponse.RefundReasonDetail selectRefundReason = null;
        for (int i = 0; i < refundInfo.getData().getRefundReason().size(); i++) {
            // With no status chosen (index -1) nothing matches, so the user gets the "no reason
            // for this status" toast instead of a sheet.
            if (goodsStatusIndex >= 0 && refundInfo.getData().getRefundReason().get(i).getReasonId()
                    .equals(refundInfo.getData().getGoodsStatus().get(goodsStatusIndex).getReasonId())) {
                selectRefundReason = refundInfo.getData().getRefundReason().get(i);
                break;
            }
        }
        if (selectRefundReason != null) {
            String[] reasons = selectRefundReason.getReason();
            for (int i = 0; i < reasons.length; i++) {
                SelectOption option = new SelectOption();
                // Restores the check mark on the reason chosen earlier, if the same status is
                // still in effect.
                option.setSelected(i == this.reasonIndex);
                option.setLabel(reasons[i]);
                reasonOptions.add(option);
            }
            // The sheet and adapter are made once and reused; later opens only refresh the data.
            if (reasonDialog == null) {
                reasonDialog = new BottomSheetDialog(activity);
                ChooseItemDiaBinding binding =
                        DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.choose_item_dia, null, false);
                reasonAdapter = new ChooseItemAdapter(activity, reasonOptions, (pos) -> selectReason(pos));
                binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
                binding.recyclerView.setAdapter(reasonAdapter);
                reasonDialog.setContentView(binding.getRoot());
                // Clears the default bottom-sheet container background so the inflated layout's
                // own background shows.
                View v = reasonDialog.getWindow().findViewById(R.id.design_bottom_sheet);
                v.setBackgroundResource(android.R.color.transparent);
            }
            reasonAdapter.notifyDataSetChanged();
            reasonDialog.show();
        } else {
            ToastUtils.showMessage(activity, "当前货物状态，无退款原因");
        }
    }

    /**
     * The status options are built once, on first open, from refundInfo. Reopening reuses them
     * with their selection kept, so a later reload of refundInfo is not reflected here.
     */
    public final void showGoodsStatusDialog() {
        if (refundInfo.getData().getGoodsStatus().isEmpty()) {
            ToastUtils.showMessage(activity, "无数据");
            return;
        }
        if (goodsStatusDialog == null) {
            goodsStatusDialog = new BottomSheetDialog(activity);
            ChooseItemDiaBinding binding =
                    DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.choose_item_dia, null, false);
            goodsStatusOptions = new ArrayList<>();
            for (int i = 0; i < refundInfo.getData().getGoodsStatus().size(); i++) {
                SelectOption option = new SelectOption();
                option.setSelected(false);
                option.setLabel(refundInfo.getData().getGoodsStatus().get(i).getName());
                goodsStatusOptions.add(option);
            }
            goodsStatusAdapter = new ChooseItemAdapter(activity, goodsStatusOptions, (pos) -> selectGoodsStatus(pos));
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            binding.recyclerView.setAdapter(goodsStatusAdapter);
            goodsStatusDialog.setContentView(binding.getRoot());
            View v = goodsStatusDialog.getWindow().findViewById(R.id.design_bottom_sheet);
            v.setBackgroundResource(android.R.color.transparent);
        }
        goodsStatusDialog.show();
    }

    /**
     * Entry point, called once with the order and refund type before any other method. It sets up
     * the views and the grid, then starts loading the refund data.
     */
    public void init(String orderId, String orderGoodsId, String refundType) {
        this.orderId = orderId;
        this.orderGoodsId = orderGoodsId;
        this.refundType = refundType;
        // Sizes the divider to the status bar height, so content starts below the status bar.
        int statusHeight = StatusBarHelper.getStatusBarHeight();
        ViewGroup.LayoutParams params = binding.divider.getLayoutParams();
        params.height = statusHeight;
        binding.divider.setLayoutParams(params);

        // State view index 1 is the error layout, the one loadRefundInfo shows on failure; its
        // text view is kept for messages.
        errorText = binding.stateView.getView(1).findViewById(R.id.error_text);
        binding.setOnClickListener(v -> onViewClick(v));
        mediaItems = new ArrayList<>();
        addImageItem = new ImagePick(PickMode.CHOOSE_IMAGE, null, null);
        // The grid starts with only the add tile, so a new page shows zero images and room for
        // three.
        mediaItems.add(0, addImageItem);
        mediaAdapter = new MediaFileAdapter(activity, mediaItems, new MediaFileAdapter.AddImageListener() {
            @Override
            public void onChooseImage() {
                // Remaining picks, out of three: with the tile present it is not counted, e.g.
                // tile plus one image gives 3 - 1 = 2.
                int selectCount;
                if (mediaItems.contains(addImageItem)) {
                    selectCount = 3 - (mediaItems.size() - 1);
                } else {
                    selectCount = 3 - mediaItems.size();
                }
                Matisse.from(activity)
                        .choose(MimeType.ofImage(), false)
                        .capture(true)
                        .maxSelectable(selectCount)
                        .captureStrategy(new CaptureStrategy(true, "com.alveren.sprout.fileprovider"))
                        .gridExpectedSize(activity.getResources().getDimensionPixelSize(R.dimen.pic_span))
                        .restrictOrientation(-1).thumbnailScale(0.87f)
                        .imageEngine(new GlideEngine())
                        .forResult(200);
            }
        });
        //分隔线
        int spacing = DensityUtils.dpToPx(activity, 16.0f);
        // Splits the horizontal gap so each of the three columns loses the same width. With
        // spacing 48px, 2*48/3 = 32 and 48 - 32 = 16, so column 0 gets left 0 and right 32, column
        // 1 gets 16 and 16, and column 2 gets 32 and 0. Each item loses 32 in all and gets 48
        // below it.
        RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
                int colum = position % 3; // 列索引
                int left = colum * (spacing - (2 * spacing / 3));
                int right = 2 * spacing / 3 - left;
                outRect.set(left, 0, right, spacing);
            }
        };

        binding.refundList.addItemDecoration(itemDecoration);
        binding.refundList.setLayoutManager(new GridLayoutManager(activity, 3));
        binding.refundList.setAdapter(mediaAdapter);
        loadRefundInfo();

    }

    /**
     * Uses the key refundTypeId here, while submit sends the same value as returnType. Success
     * switches the state view to content (0) and stores refundInfo, which both pickers and submit
     * depend on.
     */
    public final void loadRefundInfo() {
        HashMap params = new HashMap();
        params.put("orderId", orderId);
        params.put("orderGoodsId", orderGoodsId);
        params.put("refundTypeId", refundType);
        ApiClient.requestRefunds(params, new ApiSubscriber<RefundReasonResponse>() {
            @Override
            public void onNext(RefundReasonResponse response) {
                if (response.isSuccess()) {
                    binding.stateView.setViewState(0);
                    refundInfo = response;
                    Glide.with(activity)
                            .load(refundInfo.getData().getGoodsInfo().getImage())
                            .placeholder(R.drawable.empty)
                            .transform(new RoundedCornersTransform(12))
                            .into(binding.iconImage);
                    binding.titleText.setText(refundInfo.getData().getGoodsInfo().getName());
                    binding.hintText.setText(activity.getString(R.string.price_unit, refundInfo.getData().getGoodsInfo().getVipPrice()));
                    binding.statusText.setText(activity.getString(R.string.price_unit, refundInfo.getData().getGoodsInfo().getPrice()));
                    // Adds strike-through to the existing paint flags, so the plain price shows as
                    // crossed out next to the member price.
                    binding.statusText.getPaint().setFlags(binding.statusText.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    // The refund amount shown here is the same value that submit sends as amount.
                    binding.timeText.setText(activity.getString(R.string.price_unit, refundInfo.getData().getPrice()));
                } else {
                    binding.stateView.setViewState(1);
                    errorText.setText(response.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                binding.stateView.setViewState(1);
                errorText.setText(R.string.net_error_hint);
            }

            @Override
            public void onCompleted() {

            }

        });
    }

    /**
     * Posts the shared params, whether or not it was reached through uploads. The loading dialog
     * is dismissed in both the success and error paths, so it never stays up after a response.
     */
    public final void requestRefund() {
        ApiClient.requestApplyRefund(params, new ApiSubscriber<RefundIdResponse>() {
            @Override
            public void onNext(RefundIdResponse response) {
                loadingDialog.dismiss();
                if (response.isSuccess()) {
                    // The detail screen opens only from the confirm dialog's action, not at once.
                    ConfirmDialog.showDialogWithVisibility(activity, "申请退款成功", () -> {
                        openRefundDetail(response);
                    }, false);
                } else {
                    ToastUtils.showMessage(activity, response.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                loadingDialog.dismiss();
                ToastUtils.showMessageRes(activity, R.string.net_error_hint);
            }

            @Override
            public void onCompleted() {

            }

            // Opens the detail screen by intent action with the order, goods and new refund ids,
            // then finishes this screen so the back button skips the finished form.
            private void openRefundDetail(RefundIdResponse response) {
                Intent intent = new Intent("com.alveren.sprout.REFUND_DETAIL");
                intent.putExtra("orderId", orderId);
                intent.putExtra("orderGoodsId", orderGoodsId);
                intent.putExtra("refundId", response.getData().getRefundId());
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.anim_enter, R.anim.alpha_in);
                activity.finish();
            }
        });
    }
}
