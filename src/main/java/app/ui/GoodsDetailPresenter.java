/*
 * Drives a goods detail screen. init sizes the header to the status bar, attaches the detail list
 * and click handler, then requests the goods by id. A successful response is kept in
 * detailResponse, seeds stock from the total stock and rebuilds the list items. For a logged-in
 * user the buy button opens a bottom sheet built from that response, where the chosen norms are
 * joined into a key and matched against norm links to set price, stock and normLinkId. Confirming
 * starts an order-confirmation intent with the goods id, the quantity and, when set, the norm link
 * id. init must run before any click, and showBuyDialog needs detailResponse to be loaded already.
 */
package app.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.alveren.sprout.R;
import com.alveren.sprout.adapter.GoodsDetailAdapter;
import com.alveren.sprout.adapter.GoodsNormalAdapter;
import com.alveren.sprout.databinding.BuyDialogBinding;
import com.alveren.sprout.databinding.GoodsDetailBinding;

import app.api.ApiClient;
import transform.RoundedCornersTransform;
import app.net.ApiSubscriber;
import app.response.DetailItem;
import app.response.GoodsNorm;
import app.response.GoodsNormLink;
import app.response.GoodsResponse;
import app.support.ConfirmDialog;
import app.support.StatusBarHelper;
import app.support.UserSession;
import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsDetailPresenter {
    private GoodsDetailBinding binding;
    private AppCompatActivity activity;
    private BottomSheetDialog buyDialog;
    private GoodsDetailAdapter detailAdapter;
    private List<DetailItem> detailItems;
    private TextView errorView;
    private boolean autoLoad;
    private String goodsId;
    private BuyDialogBinding buyDialogBinding;
    /**
     * Set only by a successful detail response, and read afterwards by showBuyDialog,
     * updateSelectedSpec and rebuildItems.
     */
    private GoodsResponse detailResponse;
    /**
     * quantity starts at 1, and onClick keeps it within 1 and stock. stock starts from the goods
     * total and is replaced by a matched norm link's stock, or by 0 when no link matches.
     */
    private int quantity = 1;
    /**
     * Holds one chosen norm id per norm group, in the same index order as getGoodsNorm(); it is
     * created when the dialog is first built for goods that have norms, and selectNorm changes it.
     */
    private String[] selectedNorms;
    private String selectedNormKey;
    private int stock = 1;
    /**
     * Used only as the dialog's first price text; for goods with norms, a matching link replaces
     * it, and for goods without norms, the VIP price replaces it.
     */
    private String priceText = "0";
    /**
     * Null unless the current norm key matched a link; only then is it sent as goodsNormLinkId.
     */
    private String normLinkId;

    public GoodsDetailPresenter(GoodsDetailBinding binding, AppCompatActivity activity, boolean autoLoad) {
        this.binding = binding;
        this.activity = activity;
        this.autoLoad = autoLoad;
    }

    /**
     * Handles the buy dialog's increase, decrease and confirm buttons; out-of-range changes are
     * refused with a toast rather than clamped.
     */
    private void onClick(View v) {
        int id = v.getId();
        if (id == R.id.increaseButton) {
            // With stock 3 and quantity 3, increase shows a toast and quantity stays 3; with stock
            // 0 from an unmatched norm key, every increase is refused.
            if (quantity >= stock) {
                ToastUtils.showToast(activity, "库存不足");
            } else {
                quantity++;
                buyDialogBinding.quantityText.setText(String.valueOf(quantity));
            }
        } else if (id == R.id.decreaseButton) {
            if (quantity <= 1) {
                ToastUtils.showToast(activity, "最少购买一个");
            } else {
                quantity--;
                buyDialogBinding.quantityText.setText(String.valueOf(quantity));
            }

        } else if (id == R.id.confirmButton) {
            // Stock can fall below quantity after the user picks a combination with stock 0,
            // because updateSelectedSpec only clamps a positive stock; this check then blocks the
            // order, e.g. quantity 1 with stock 0.
            if (quantity > stock) {
                ToastUtils.showToast(activity, "库存不足");
                return;
            }
            // The dialog is only dismissed, not cleared, so showBuyDialog reopens it with the same
            // selections and quantity.
            buyDialog.dismiss();
            Intent intent = new Intent("com.alveren.sprout.CONFIRM_ORDER");
            intent.putExtra("goodsId", goodsId);
            intent.putExtra("number", quantity);
            // For goods without norms, normLinkId stays null and the extra is left out.
            if (!TextUtils.isEmpty(normLinkId)) {
                intent.putExtra("goodsNormLinkId", normLinkId);
            }
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
        }
    }

    /**
     * Called by the norm adapter with a group index and an option id; i must be below the group
     * count that showBuyDialog used to size selectedNorms.
     */
    private void selectNorm(int i, String normId) {
        selectedNorms[i] = normId;
        updateSelectedSpec();
    }

    /**
     * All three login openers start the same login action and differ only in their enter
     * animation.
     */
    private void openLogin() {
        Intent intent = new Intent("com.alveren.sprout.LOGIN");
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
    }

    private void openLoginForService() {
        Intent intent = new Intent("com.alveren.sprout.LOGIN");
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.activity_open_bottom_in, R.anim.activity_open_exit);
    }

    private void openLoginForOrders() {
        Intent intent = new Intent("com.alveren.sprout.LOGIN");
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.activity_open_bottom_in, R.anim.activity_open_exit);
    }

    /**
     * Buy, customer service and vouchers each need a logged-in session; otherwise ConfirmDialog
     * asks first and its callback opens login.
     */
    private void onViewClick(View v) {
        int id = v.getId();
        if (id == R.id.backButton) {
            activity.finish();
            activity.overridePendingTransition(R.anim.activity_open_exit, R.anim.activity_open_finish);
        } else if (id == R.id.buyButton) {
            if (UserSession.isLoggedIn()) {
                showBuyDialog();
            } else {
                ConfirmDialog.showDialog(activity, activity.getString(R.string.please_login), () -> openLogin());
            }
        } else if (id == R.id.customerService) {
            if (UserSession.isLoggedIn()) {
                Intent intent = new Intent("com.alveren.sprout.CUSTOMER_SERVICE");
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
            } else {
                ConfirmDialog.showDialog(activity, "您还没有登录，是否现在登录？", () -> openLoginForService());
            }
        } else if (id == R.id.myVouchers) {
            if (UserSession.isLoggedIn()) {
                Intent intent = new Intent("com.alveren.sprout.MY_ORDER");
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
            } else {
                ConfirmDialog.showDialog(activity, "您还没有登录，是否现在登录？", () -> openLoginForOrders());
            }

        }
    }


    /**
     * The dialog is built on the first call and reused later, so its name, image and norm groups
     * come from the response as it was at that first open.
     */
    private void showBuyDialog() {
        if (buyDialog == null) {
            buyDialog = new BottomSheetDialog(activity);
            buyDialogBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.buy_dialog, null, false);
            buyDialogBinding.nameText.setText(detailResponse.getData().getName());
            Glide.with(activity).asBitmap()
                    .load(detailResponse.getData().getImage())
                    .placeholder(R.mipmap.logo)
                    .transform(new RoundedCornersTransform(12))
                    .into(buyDialogBinding.imageView);

            buyDialogBinding.priceText.setText("￥" + priceText);
            buyDialogBinding.setOnClickListener(this::onClick);
            // Goods with no norm groups hide the norm section and show the goods-level prices and
            // total stock; stock keeps the total set by loadDetail.
            buyDialogBinding.normLayout.setVisibility(detailResponse.getData().getGoodsNorm().isEmpty() ? View.GONE : View.VISIBLE);
            if (!detailResponse.getData().getGoodsNorm().isEmpty()) {
                List<List<GoodsNorm>> goodsNorm = detailResponse.getData().getGoodsNorm();
                // Preselect the first option of every norm group
                selectedNorms = new String[goodsNorm.size()];
                for (int i = 0; i < goodsNorm.size(); i++) {
                    selectedNorms[i] = goodsNorm.get(i).get(0).getGoodsNormId();
                }
                // Runs before the adapter is attached, so price, stock and normLinkId already
                // match the preselected combination when the sheet first appears.
                updateSelectedSpec();
                buyDialogBinding.normRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
                GoodsNormalAdapter normalAdapter = new GoodsNormalAdapter(activity, detailResponse.getData().getGoodsNorm(), (i, s) -> selectNorm(i, s));
                buyDialogBinding.normRecyclerView.setAdapter(normalAdapter);
            } else {
                buyDialogBinding.priceText.setText("￥" + detailResponse.getData().getVipPrice());
                buyDialogBinding.originalPriceText.setText("原价：￥" + detailResponse.getData().getPrice());
                buyDialogBinding.stockText.setText("剩余库存：" + detailResponse.getData().getTotalStock());
            }

            buyDialog.setContentView(buyDialogBinding.getRoot());
            // The material library's bottom-sheet container, found by design_bottom_sheet, is
            // given a transparent background behind the inflated layout.
            View view = buyDialog.getWindow().findViewById(R.id.design_bottom_sheet);
            view.setBackgroundResource(android.R.color.transparent);
        }
        buyDialog.show();
    }

    /**
     * Must be called once before any click: it stores the goodsId that loadDetail and the order
     * intent use, and it wires both list and clicks.
     */
    public void init(String goodsId) {
        this.goodsId = goodsId;
        int height = StatusBarHelper.getStatusBarHeight();
        ViewGroup.LayoutParams params = binding.headerView.getLayoutParams();
        params.height = height;
        binding.headerView.setLayoutParams(params);
        detailItems = new ArrayList<>();
        detailAdapter = new GoodsDetailAdapter(activity, detailItems, autoLoad);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        binding.recyclerView.setAdapter(detailAdapter);
        binding.setOnClickListener(this::onViewClick);
        // View 1 of stateView holds the error text, and loadDetail writes the server message into
        // it.
        errorView = binding.stateView.getView(1).findViewById(R.id.errorView);
        // State 3 stays until the response arrives, when loadDetail switches to state 0 or 1.
        binding.stateView.setViewState(3);
        loadDetail();
    }

    private void loadDetail() {
        Map<String, Object> map = new HashMap<>();
        map.put("goodsId", goodsId);
        ApiClient.requestGoodsDetail(map, new ApiSubscriber<GoodsResponse>() {
            @Override
            public void onNext(GoodsResponse response) {
                if (response.isSuccess()) {
                    detailResponse = response;
                    // This total stock is the limit the dialog uses for goods without norms; for
                    // goods with norms, updateSelectedSpec replaces it when the dialog opens.
                    stock = detailResponse.getData().getTotalStock();
                    binding.stateView.setViewState(0);
                    rebuildItems();
                } else {
                    binding.stateView.setViewState(1);
                    errorView.setText(response.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // On a network error, state 1 is shown without changing the errorView text.
                binding.stateView.setViewState(1);
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    // Joins the selected norm ids with "_" and applies the price and stock of the matching norm link
    private void updateSelectedSpec() {
        // Groups {"12", "40"} give "12_40", in group index order, which must equal a link's
        // getLink() exactly. With no match, normLinkId is cleared and stock becomes 0.
        selectedNormKey = "";
        for (int i = 0; i < selectedNorms.length; i++) {
            if (i == 0) {
                selectedNormKey += selectedNorms[i];
            } else {
                selectedNormKey += "_" + selectedNorms[i];
            }
        }
        // Cleared before matching, so a link from an earlier selection is never sent with a new
        // key.
        normLinkId = null;
        stock = 0;
        buyDialogBinding.stockText.setText("库存：0");
        // Every link is checked without stopping, so if two links had the same key, the last one
        // would set price, stock and normLinkId.
        for (int j = 0; j < detailResponse.getData().getGoodsNormLink().size(); j++) {
            GoodsNormLink link = detailResponse.getData().getGoodsNormLink().get(j);
            if (selectedNormKey.equals(link.getLink())) {
                buyDialogBinding.priceText.setText("￥" + link.getVipPrice());
                normLinkId = link.getGoodsNormLinkId();
                buyDialogBinding.originalPriceText.setText("原价:￥" + link.getPrice());
                stock = link.getStock();
                buyDialogBinding.stockText.setText("库存：" + link.getStock());
            }
        }
        // Only a positive stock shrinks quantity: quantity 5 with a new stock of 2 becomes 2,
        // while stock 0 leaves quantity unchanged and confirm refuses it.
        if (quantity > stock && stock > 0) {
            quantity = stock;
            buyDialogBinding.quantityText.setText(String.valueOf(quantity));
        }
    }


    /**
     * Refills the detailItems list in place because the adapter was built on that same list;
     * clearing it first stops items repeating if this runs again.
     */
    private void rebuildItems() {
        detailItems.clear();
        // Any freeStatus other than 10 is passed to the adapter as VIP.
        detailAdapter.setIsVip(detailResponse.getData().getFreeStatus() != 10);
        DetailItem.buildDetailItems(detailItems, detailResponse.getData());
        detailAdapter.notifyDataSetChanged();
    }
}
