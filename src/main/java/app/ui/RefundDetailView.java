/*
 * Shows a refund's detail screen: it loads one refund by order, order-goods and refund ids, fills
 * in goods and refund fields, and handles return-shipment entry. init stores the ids, wires clicks
 * and starts loadRefund; the response is kept in refundInfo, which the copy action later reads.
 * The express section has two modes, an input row or the filled company and number, chosen from
 * the refund status on load, or switched to filled when the entry screen started with request code
 * 99 returns OK.
 */
package app.ui;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.alveren.sprout.R;
import com.alveren.sprout.databinding.RefundDetailBinding;

import app.api.ApiClient;
import app.response.RefundDetailResponse;
import app.support.StatusBarHelper;

import app.net.ApiSubscriber;

import transform.RoundedCornersTransform;

import app.util.ToastUtils;

import java.util.HashMap;

public class RefundDetailView {
    public AppCompatActivity activity;
    public RefundDetailBinding binding;

    public RefundDetailView(AppCompatActivity activity, RefundDetailBinding binding) {
        this.binding = binding;
        this.activity = activity;
    }

    public String orderId;
    public String orderGoodsId;
    public String refundId;
    public RefundDetailResponse refundInfo;
    /**
     * Text view inside the stateView's state 1 layout, used for every error message on this
     * screen.
     */
    public TextView messageView;

    public void init(String orderId, String orderGoodsId, String refundId) {
        this.orderId = orderId;
        this.orderGoodsId = orderGoodsId;
        this.refundId = refundId;
        int statusBarHeight = StatusBarHelper.getStatusBarHeight();
        ViewGroup.LayoutParams layoutParams = binding.statusBar.getLayoutParams();
        layoutParams.height = statusBarHeight;
        binding.statusBar.setLayoutParams(layoutParams);
        binding.setOnClickListener(this::onClick);
        // Must be looked up before loadRefund runs, since both failure callbacks write into it.
        messageView = binding.stateView.getView(1).findViewById(R.id.txt_message);
        loadRefund();
    }

    public final void loadRefund() {
        // State 3 is set while the request runs; success switches to content (0) and any failure
        // to state 1 with messageView's text.
        binding.stateView.setViewState(3);
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("orderGoodsId", orderGoodsId);
        // The refund id is sent under the key orderRefundId, not refundId.
        params.put("orderRefundId", refundId);
        ApiClient.requestRefundDetail(params, new ApiSubscriber<RefundDetailResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                binding.stateView.setViewState(1);
                messageView.setText(R.string.network_error);
            }

            @Override
            public void onNext(RefundDetailResponse response) {
                if (response.isSuccess()) {
                    binding.stateView.setViewState(0);
                    refundInfo = response;
                    binding.totalAmount.setText("￥"+response.getData().getRefund().getAmount());
                    // The return-goods block appears only for status exactly 3, while the express
                    // section below switches at 3 and above, so a status of 4 shows filled express
                    // data without the return-goods block.
                    binding.returnGoodsLayout.setVisibility(response.getData().getRefund().getStatus() == 3 ? View.VISIBLE : View.GONE);
                    Glide.with(activity)
                            .load(response.getData().getGoodsInfo().getImage())
                            .placeholder(R.mipmap.image_placeholder)
                            .transform(new RoundedCornersTransform(12))
                            .into(binding.goodsImage);
                    binding.goodsName.setText(refundInfo.getData().getGoodsInfo().getName());
                    binding.vipPrice.setText(activity.getString(R.string.price_unit, refundInfo.getData().getGoodsInfo().getVipPrice()));
                    binding.originalPrice.setText(activity.getString(R.string.price_unit, refundInfo.getData().getGoodsInfo().getPrice()));
                    // Strike-through is added to the paint's existing flags, keeping the others.
                    binding.originalPrice.getPaint().setFlags(binding.originalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    binding.refundNumber.setText("退款编号："+refundInfo.getData().getRefund().getRefundNumber());
                    binding.refundAmount.setText("退款金额："+activity.getString(R.string.price_unit, refundInfo.getData().getRefund().getAmount()));
                    binding.refundReason.setText("退款原因："+refundInfo.getData().getRefund().getReason());
                    binding.refundTime.setText("退款时间："+refundInfo.getData().getRefund().getCreateTime());
                    binding.refundTip.setText(refundInfo.getData().getRefund().getTip());
                    // Status 3 or higher shows the saved express company and number and hides the
                    // input row; below 3 only the input row shows.
                    if (refundInfo.getData().getRefund().getStatus() >= 3) {
                        binding.expressFilledLayout.setVisibility(View.VISIBLE);
                        binding.expressInputLayout.setVisibility(View.GONE);
                        binding.expressInfoLayout.setVisibility(View.VISIBLE);
                        binding.expressCompany.setText(refundInfo.getData().getRefund().getExpressCompany());
                        binding.expressNumber.setText(refundInfo.getData().getRefund().getExpressNumber());
                    } else {
                        binding.expressFilledLayout.setVisibility(View.GONE);
                        binding.expressInputLayout.setVisibility(View.VISIBLE);
                        binding.expressInfoLayout.setVisibility(View.GONE);
                    }
                } else {
                    // A response that arrived but failed shows the server's own message instead of
                    // the network error text used in onError.
                    binding.stateView.setViewState(1);
                    messageView.setText(response.getMessage());
                }
            }
        });
    }

    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only the result of the express entry screen launched in onClick with code 99 is handled;
        // a cancelled or other result leaves the layout as it was.
        if (requestCode == 99 && resultCode == Activity.RESULT_OK) {
            // These extra keys must match the ones the express entry screen sets.
            String expressCompany = data.getStringExtra("companyName");
            String expressNumber = data.getStringExtra("expressNumber");
            // Switches to the same filled layout that loadRefund shows for status 3 and up,
            // without reloading the refund.
            binding.expressFilledLayout.setVisibility(View.VISIBLE);
            binding.expressInputLayout.setVisibility(View.GONE);
            binding.expressInfoLayout.setVisibility(View.VISIBLE);
            binding.expressCompany.setText(expressCompany);
            binding.expressNumber.setText(expressNumber);
        }
    }

    private void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.img_back) {
            activity.finish();
            activity.overridePendingTransition(R.anim.anim_enter, R.anim.no_anim);
        } else if (viewId == R.id.txt_express_edit) {
            // Starts the express entry screen by action with the refund id as an extra; its result
            // returns through onActivityResult with code 99.
            Intent intent = new Intent("com.alveren.sprout.INPUT_EXPRESS");
            intent.putExtra("refundId", refundId);
            activity.startActivityForResult(intent, 99);
            activity.overridePendingTransition(R.anim.anim_enter, R.anim.no_anim);
        } else if (viewId == R.id.txt_copy) {
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            // Copies the refund number from the last successful load in refundInfo, not the
            // on-screen text with its label prefix.
            ClipData clip = ClipData.newPlainText("Label", refundInfo.getData().getRefund().getRefundNumber());
            clipboard.setPrimaryClip(clip);
            ToastUtils.showText(activity, "复制成功");
        }
    }
}
