/*
 * Shows the refund options for one ordered item. bind stores the order and item ids, sets up a
 * list of return types and fetches them together with the item's image and name. Choosing a type
 * opens the refund screen through an implicit intent carrying the ids and the chosen type id, then
 * finishes this one. A failed fetch puts the state view into state 1 with a message.
 */
package app.ui;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.alveren.sprout.R;
import com.alveren.sprout.adapter.RefundTypeAdapter;
import com.alveren.sprout.databinding.ApplyRefundBinding;

import app.support.StatusBarHelper;

import app.net.ApiSubscriber;

import app.api.ApiClient;

import transform.RoundedCornersTransform;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.response.OrderGoods;
import app.response.ReturnTypeResponse;

public class RefundPresenter {
    public AppCompatActivity activity;
    public ApplyRefundBinding binding;
    public TextView titleView;
    public RefundTypeAdapter refundTypeAdapter;
    public List<ReturnTypeResponse.ReturnType> returnTypes;

    // 数据
    public String orderId;
    public String orderGoodsId;

    public RefundPresenter(AppCompatActivity activity, ApplyRefundBinding binding) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * Must run before any selection, since it creates returnTypes, which the adapter and
     * onReturnTypeSelected share.
     */
    public void bind(String orderId, String orderGoodsId) {
        this.orderId = orderId;
        this.orderGoodsId = orderGoodsId;

        // Sizes the emptyView spacer to the status bar height.
        int statusHeight = StatusBarHelper.getStatusBarHeight();
        ViewGroup.LayoutParams params = binding.emptyView.getLayoutParams();
        params.height = statusHeight;
        binding.emptyView.setLayoutParams(params);

        // Text view inside state 1; the fetch callbacks write the error text into it.
        titleView = binding.stateView.getView(1).findViewById(R.id.tv_multi_state_text);
        binding.setOnClickListener(this::onClick);

        returnTypes = new ArrayList<>();
        refundTypeAdapter = new RefundTypeAdapter(activity, returnTypes, this::onReturnTypeSelected);
        binding.listView.setLayoutManager(new LinearLayoutManager(activity));
        binding.listView.setAdapter(refundTypeAdapter);

        loadGoodsInfo();
    }

    private void onClick(View view) {
        if (view.getId() == R.id.btn_back) {
            activity.finish();
            activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }
    }

    /**
     * position indexes returnTypes, the same list the adapter shows, so the id matches the tapped
     * row.
     */
    private void onReturnTypeSelected(int position) {
        Intent intent = new Intent("com.alveren.sprout.REFUND");
        intent.putExtra("orderId", orderId);
        intent.putExtra("orderGoodsId", orderGoodsId);
        intent.putExtra("returnTypeId", returnTypes.get(position).getReturnTypeId());
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.right_in, R.anim.fade_in);
        // Finishing after starting the next screen keeps this one out of the back stack.
        activity.finish();
    }

    /**
     * Uses orderId and orderGoodsId as set by bind. Success shows state 0, the item's image with
     * rounded corners and its name, and appends the return types.
     */
    public final void loadGoodsInfo() {
        binding.stateView.setViewState(3);
        Map<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("orderGoodsId", orderGoodsId);
        ApiClient.requestRefundChoice(params, new ApiSubscriber<ReturnTypeResponse>() {

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                binding.stateView.setViewState(1);
                titleView.setText(R.string.normal_error_tip);
            }

            @Override
            public void onNext(ReturnTypeResponse response) {
                if (response.isSuccess()) {
                    binding.stateView.setViewState(0);
                    OrderGoods goodsInfo = response.getData().getGoodsInfo();
                    // Glide shows the small empty-image placeholder until the image loads, with
                    // corners rounded by 12.
                    Glide.with(activity).load(goodsInfo.getImage())
                            .placeholder(R.drawable.common_image_empty_small)
                            .transform(new RoundedCornersTransform(12))
                            .into(binding.backImage);
                    binding.titleText.setText(goodsInfo.getName());

                    // Appends into the adapter's list and then notifies it, so the adapter sees
                    // the new rows.
                    returnTypes.addAll(response.getData().getReturnType());
                    refundTypeAdapter.notifyDataSetChanged();
                } else {
                    binding.stateView.setViewState(1);
                    titleView.setText(response.getMessage());
                }
            }
        });
    }
}
