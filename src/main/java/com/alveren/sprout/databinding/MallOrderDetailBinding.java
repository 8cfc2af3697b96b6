/*
 * Exposes the 42 views of the order detail layout as final fields, grouped by name into address,
 * goods, price, order number, state and action views. A subclass passes every view into the
 * constructor, which stores each one in the field of the same name and does nothing else. After
 * construction only the bindable listener can change, through the abstract setOnClickListener.
 */
package com.alveren.sprout.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.alveren.common.view.MultiStateView;

/**
 * Views of the mall order detail screen plus the click listener its nine buttons share.
 */
public abstract class MallOrderDetailBinding extends ViewDataBinding {

    @NonNull
    public final View statusBarView;

    /**
     * The constructor takes 22 TextViews, 7 Buttons and 6 LinearLayouts among its 42 view
     * parameters. Position, not type, decides which field each view lands in.
     */
    @NonNull
    public final LinearLayout addressLayout;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final TextView categoryName;

    @NonNull
    public final Button confirmButton;

    @NonNull
    public final Button contactButton;

    @NonNull
    public final TextView addressText;

    @NonNull
    public final Button logisticsButton;

    @NonNull
    public final ImageView goodsImage;

    @NonNull
    public final TextView goodsNameText;

    @NonNull
    public final TextView goodsNumberText;

    @NonNull
    public final LinearLayout goodsLayout;

    /**
     * This is the only MultiStateView here, so its type alone identifies it among the constructor
     * arguments.
     */
    @NonNull
    public final MultiStateView stateLayout;

    /**
     * Price-named TextViews sit at arguments 15, 17 to 19, 24, 26, 36 and 37. Other TextViews lie
     * between them, and a swap there would compile unnoticed.
     */
    @NonNull
    public final TextView couponPriceText;

    @NonNull
    public final TextView createTimeText;

    @NonNull
    public final TextView totalPriceText;

    @NonNull
    public final TextView vipPriceText;

    @NonNull
    public final TextView freightPriceText;

    @NonNull
    public final LinearLayout orderInfoView;

    /**
     * orderNumber and orderNumberText are separate TextViews passed as the 21st and 23rd
     * arguments, with copyButton between them.
     */
    @NonNull
    public final TextView orderNumber;

    /**
     * One of two ImageButtons. copyButton is taken 22nd and backButton 40th.
     */
    @NonNull
    public final ImageButton copyButton;

    @NonNull
    public final TextView orderNumberText;

    @NonNull
    public final TextView actualPriceText;

    @NonNull
    public final TextView paymentTimeText;

    @NonNull
    public final TextView orderPriceText;

    @NonNull
    public final LinearLayout orderPriceInfo;

    @NonNull
    public final TextView serialNumberText;

    @NonNull
    public final TextView orderStateText;

    /**
     * One of two ImageViews, taken 30th; goodsImage is the 10th argument.
     */
    @NonNull
    public final ImageView orderStateImage;

    @NonNull
    public final Button refundButton;

    @NonNull
    public final LinearLayout refundStatusView;

    @NonNull
    public final Button reviewButton;

    @NonNull
    public final Button deleteButton;

    @NonNull
    public final TextView showNumberText;

    @NonNull
    public final TextView goodsPriceText;

    @NonNull
    public final TextView showPriceText;

    @NonNull
    public final TextView areaText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final RelativeLayout topView;

    @NonNull
    public final TextView contactText;

    /**
     * Holds the current listener. Because it is bindable, its change can be signalled through
     * notifyPropertyChanged.
     */
    @Bindable
    public View.OnClickListener clickListener;

    /**
     * Each argument is assigned directly to the field of the same name, with no null check or
     * copy. The three leading arguments go to ViewDataBinding before any field is set.
     */
    public MallOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View statusBarView,
            LinearLayout addressLayout,
            LinearLayout bottomLayout,
            Button cancelButton,
            TextView categoryName,
            Button confirmButton,
            Button contactButton,
            TextView addressText,
            Button logisticsButton,
            ImageView goodsImage,
            TextView goodsNameText,
            TextView goodsNumberText,
            LinearLayout goodsLayout,
            MultiStateView stateLayout,
            TextView couponPriceText,
            TextView createTimeText,
            TextView totalPriceText,
            TextView vipPriceText,
            TextView freightPriceText,
            LinearLayout orderInfoView,
            TextView orderNumber,
            ImageButton copyButton,
            TextView orderNumberText,
            TextView actualPriceText,
            TextView paymentTimeText,
            TextView orderPriceText,
            LinearLayout orderPriceInfo,
            TextView serialNumberText,
            TextView orderStateText,
            ImageView orderStateImage,
            Button refundButton,
            LinearLayout refundStatusView,
            Button reviewButton,
            Button deleteButton,
            TextView showNumberText,
            TextView goodsPriceText,
            TextView showPriceText,
            TextView areaText,
            TextView statusText,
            ImageButton backButton,
            RelativeLayout topView,
            TextView contactText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.statusBarView = statusBarView;
        this.addressLayout = addressLayout;
        this.bottomLayout = bottomLayout;
        this.cancelButton = cancelButton;
        this.categoryName = categoryName;
        this.confirmButton = confirmButton;
        this.contactButton = contactButton;
        this.addressText = addressText;
        this.logisticsButton = logisticsButton;
        this.goodsImage = goodsImage;
        this.goodsNameText = goodsNameText;
        this.goodsNumberText = goodsNumberText;
        this.goodsLayout = goodsLayout;
        this.stateLayout = stateLayout;
        this.couponPriceText = couponPriceText;
        this.createTimeText = createTimeText;
        this.totalPriceText = totalPriceText;
        this.vipPriceText = vipPriceText;
        this.freightPriceText = freightPriceText;
        this.orderInfoView = orderInfoView;
        this.orderNumber = orderNumber;
        this.copyButton = copyButton;
        this.orderNumberText = orderNumberText;
        this.actualPriceText = actualPriceText;
        this.paymentTimeText = paymentTimeText;
        this.orderPriceText = orderPriceText;
        this.orderPriceInfo = orderPriceInfo;
        this.serialNumberText = serialNumberText;
        this.orderStateText = orderStateText;
        this.orderStateImage = orderStateImage;
        this.refundButton = refundButton;
        this.refundStatusView = refundStatusView;
        this.reviewButton = reviewButton;
        this.deleteButton = deleteButton;
        this.showNumberText = showNumberText;
        this.goodsPriceText = goodsPriceText;
        this.showPriceText = showPriceText;
        this.areaText = areaText;
        this.statusText = statusText;
        this.backButton = backButton;
        this.topView = topView;
        this.contactText = contactText;
    }

    /**
     * Left to subclasses, which decide how the single listener reaches the views; the annotation
     * allows null.
     */
    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
