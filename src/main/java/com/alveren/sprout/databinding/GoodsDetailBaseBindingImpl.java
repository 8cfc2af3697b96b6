/*
 * Fills a product-detail block's name, price, VIP price, stock and deal-quantity texts from a
 * bound Goods object. setGoods stores the object, raises bit 0x1 and requests a rebind, while
 * invalidateAll raises 0x2. executeBindings snapshots and clears the bits under the lock, reads
 * Goods' fields once, formats them as strings and writes them to the five text views. A null Goods
 * still produces a full pass with default values.
 */
package com.alveren.sprout.databinding;

import com.alveren.sprout.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.response.Goods;

public class GoodsDetailBaseBindingImpl extends GoodsDetailBaseBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludedViews = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slots 6 and 7 are found by id. Slots 0 to 5 (the root and five text views) are found by
        // tag, which fits the array size of 8.
        sViewsWithIds.put(R.id.customer_service_view, 6);
        sViewsWithIds.put(R.id.kd_item, 7);
    }

    @NonNull
    public final android.widget.LinearLayout rootLayout;
    // 0x1: goods changed, 0x2: full rebind requested
    public long mDirtyFlags = -1L;

    public GoodsDetailBaseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludedViews, sViewsWithIds));
    }

    public GoodsDetailBaseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The two LinearLayouts come from slots 6 and 7, and the text views come from slots 1 to 5
        // in the superclass parameter order.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.TextView) bindings[1]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[2]
        );
        // The five text views cleared here are exactly the ones written in executeBindings.
        this.nameText.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.originalPriceText.setTag(null);
        this.dealQuantityText.setTag(null);
        this.stockText.setTag(null);
        this.vipPriceText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 alone is enough to make the next pass recompute every text.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 1 is the only id that routes to setGoods; anything other than a Goods or null fails
        // at the cast.
        if (1 == variableId) {
            setGoods((Goods) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setGoods(@Nullable Goods Goods) {
        // The reference is stored as given. Later changes inside the object are not observed,
        // because onFieldChange returns false, so it takes another setGoods or invalidateAll to
        // refresh the texts.
        this.mGoods = Goods;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshotting and clearing together means a setGoods arriving mid-pass raises a fresh
            // bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the texts receive when goods is null: stock 0 and null strings
        // for the rest.
        int goodsTotalStock = 0;
        java.lang.String goodsPriceJavaLangObjectNameTextView = null;
        java.lang.String stringValueOfStockTextGoodsTotalStock = null;
        Goods goods = mGoods;
        java.lang.String stringValueOfDealQuantityTextGoodsDealQuantity = null;
        java.lang.String stringOriginalPricePriceTextGoodsPrice = null;
        java.lang.String stringPricePriceTextGoodsVipPrice = null;
        java.lang.String goodsVipPriceJavaLangObjectPriceTextView = null;
        java.lang.String javaLangObjectNamePriceTextView = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // Each getter is called once per pass, and the results are formatted below.
                if (goods != null) {
                    // read goods.totalStock
                    goodsTotalStock = goods.getTotalStock();
                    // read goods.price
                    goodsPriceJavaLangObjectNameTextView = goods.getPrice();
                    // read goods.vipPrice
                    goodsVipPriceJavaLangObjectPriceTextView = goods.getVipPrice();
                    // read goods.name
                    javaLangObjectNamePriceTextView = goods.getName();
                    // read goods.dealQuantity
                    stringValueOfDealQuantityTextGoodsDealQuantity = goods.getDealQuantity();
                }


                // For example, a stock of 12 becomes the text "12", while a null goods gives "0".
                stringValueOfStockTextGoodsTotalStock = java.lang.String.valueOf(goodsTotalStock);
                // String concatenation turns a null price into the literal text null after the
                // fixed prefix, and a price of "99" appears right after the prefix.
                stringOriginalPricePriceTextGoodsPrice = ("原价 ￥") + (goodsPriceJavaLangObjectNameTextView);
                stringPricePriceTextGoodsVipPrice = ("￥") + (goodsVipPriceJavaLangObjectPriceTextView);
                // String.valueOf on a null string gives the text null, so a missing deal quantity
                // shows as null rather than empty.
                stringValueOfDealQuantityTextGoodsDealQuantity = java.lang.String.valueOf(stringValueOfDealQuantityTextGoodsDealQuantity);
        }
        // The same mask gates the writes. TextViewBindingAdapter.setText skips a view whose
        // current text already equals the new value.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, javaLangObjectNamePriceTextView);
            TextViewBindingAdapter.setText(this.originalPriceText, stringOriginalPricePriceTextGoodsPrice);
            TextViewBindingAdapter.setText(this.dealQuantityText, stringValueOfDealQuantityTextGoodsDealQuantity);
            TextViewBindingAdapter.setText(this.stockText, stringValueOfStockTextGoodsTotalStock);
            TextViewBindingAdapter.setText(this.vipPriceText, stringPricePriceTextGoodsVipPrice);
        }
    }
}
