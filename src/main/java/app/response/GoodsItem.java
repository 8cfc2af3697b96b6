/*
 * Describes one goods entry as a flat record: text, prices and some quantities are kept as
 * Strings, while status flags, stock and other counters are ints. Most fields are read-only. Only
 * collectionStatus and the two flags isChecked and isEdit have setters, so they are the only
 * values that can change after the object exists. Unset Strings read null, unset ints read 0 and
 * unset booleans read false.
 */
package app.response;

import java.io.Serializable;

public class GoodsItem implements Serializable {
    private String categoryName;// 分类名称
    private String id;
    private String description;// 描述
    private int type;
    private String recImage;
    private String name;
    private String image;
    /**
     * price and vipPrice are Strings, so comparing or summing them needs parsing first, and either
     * may be null.
     */
    private String price;//价格
    private int purchaseStatus;//购买状态
    private int status;
    private int discountStatus;
    private String content;//商品详情
    /**
     * These three counts are Strings, unlike views and stock, so they can't be compared
     * numerically without parsing.
     */
    private String collectionQuantity;//商品收藏数量
    private String commentsQuantity;//商品评论
    private String dealQuantity;//商品交易数

    private int collectionStatus;
    private String unit;
    private String vipPrice;
    private int couponStatus;//优惠券状态

    private int allowBuyNumber;
    private int views;//商品浏览量
    /**
     * stock and totalStock are separate ints, and nothing here keeps stock at or below totalStock.
     */
    private int stock;
    private int totalStock;//此商品总库存
    private int freeStatus;
    private int freeNum;
    private int vipStatus;
    private int integralStatus;
    private int number;

    /**
     * isBuy has a getter but no setter, whereas isEdit can be changed through setEdit.
     */
    private boolean isBuy;
    private boolean isEdit;//是否编辑

    /**
     * Starts false explicitly, and setChecked is the only way to change it.
     */
    private boolean isChecked = false;

    public String getCategoryName() {
        return categoryName;
    }

    public String getId() {
        return id;
    }

    public String getDescription() {
        return description;
    }

    public int getType() {
        return type;
    }

    public String getPrice() {
        return price;
    }

    public int getPurchaseStatus() {
        return purchaseStatus;
    }

    public int getStatus() {
        return status;
    }

    public String getContent() {
        return content;
    }

    public String getCollectionQuantity() {
        return collectionQuantity;
    }

    public String getCommentsQuantity() {
        return commentsQuantity;
    }

    public String getDealQuantity() {
        return dealQuantity;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getUnit() {
        return unit;
    }

    public String getVipPrice() {
        return vipPrice;
    }

    public int getAllowBuyNumber() {
        return allowBuyNumber;
    }

    public int getCouponStatus() {
        return couponStatus;
    }

    public int getFreeStatus() {
        return freeStatus;
    }

    public int getStock() {
        return stock;
    }

    public int getTotalStock() {
        return totalStock;
    }

    public int getViews() {
        return views;
    }

    public int getVipStatus() {
        return vipStatus;
    }

    public boolean isBuy() {
        return isBuy;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public String getRecImage() {
        return recImage;
    }

    public int getDiscountStatus() {
        return discountStatus;
    }

    public int getNumber() {
        return number;
    }

    public int getFreeNum() {
        return freeNum;
    }

    public int getCollectionStatus() {
        return collectionStatus;
    }

    public int getIntegralStatus() {
        return integralStatus;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setCollectionStatus(int collectionStatus) {
        this.collectionStatus = collectionStatus;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }
}
