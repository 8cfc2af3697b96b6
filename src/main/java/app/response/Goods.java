/*
 * Read-only product record that also carries a few mutable flags: most fields have only getters,
 * while collectionStatus, isChecked and isEdit can be changed through setters after the object is
 * built. It nests comment, tag, course, spec and spec-link lists, and DetailItem.buildDetailItems
 * reads goodsImages and content from it to lay out detail rows.
 */
package app.response;

import java.io.Serializable;
import java.util.List;

public class Goods implements Serializable {

    private int allowBuyNumber;
    private String categoryName;
    /**
     * collectionQuantity, commentsQuantity and dealQuantity are strings while stock and views are
     * ints, so callers doing arithmetic on the first three must parse them first.
     */
    private String collectionQuantity;
    private int collectionStatus;
    private String commentsQuantity;
    private List<GoodsComment> commentData;
    private int couponStatus;
    private String dealQuantity;
    private String description;
    private int discountStatus;
    private String goodsId;
    private String id;
    private String image;
    private int length;
    private String name;
    private int number;
    private String price;
    private int purchaseStatus;
    private int status;
    private int stock;
    private int totalStock;
    private int type;
    private String unit;
    private int views;
    private String vipPrice;

    private List<Course> courseData;

    public List<Course> getCourseData() {
        return courseData;
    }

    private String[] label;

    public String[] getLabel() {
        return label;
    }

    /**
     * Each element becomes one DES row in DetailItem.buildDetailItems, in array order; null or an
     * empty array yields no description rows.
     */
    private String[] content;

    public String[] getContent() {
        return content;
    }

    /**
     * Writes the isChecked field declared further down; that field starts false, as does isEdit,
     * because boolean fields default to false.
     */
    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    private List<GoodsTag> tags;

    public List<GoodsTag> getTags() {
        return tags;
    }

    private int vipStatus;

    public int getVipStatus() {
        return vipStatus;
    }

    private int integralStatus;
    private String recImage;

    public String getRecImage() {
        return recImage;
    }

    public int getIntegralStatus() {
        return integralStatus;
    }

    private boolean isBuy;

    public boolean isBuy() {
        return isBuy;
    }


    public int getAllowBuyNumber() {
        return allowBuyNumber;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getCollectionQuantity() {
        return collectionQuantity;
    }

    public int getCollectionStatus() {
        return collectionStatus;
    }

    public List<GoodsComment> getCommentData() {
        return commentData;
    }

    public String getCommentsQuantity() {
        return commentsQuantity;
    }

    public int getCouponStatus() {
        return couponStatus;
    }

    public String getDealQuantity() {
        return dealQuantity;
    }

    public String getDescription() {
        return description;
    }

    public int getDiscountStatus() {
        return discountStatus;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public int getLength() {
        return length;
    }

    public String getName() {
        return name;
    }

    public int getNumber() {
        return number;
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

    public int getStock() {
        return stock;
    }

    public int getTotalStock() {
        return totalStock;
    }

    public int getType() {
        return type;
    }

    public String getUnit() {
        return unit;
    }

    public int getViews() {
        return views;
    }

    public String getVipPrice() {
        return vipPrice;
    }

    /**
     * Along with setChecked and setEdit, this is the only way to change this object after it is
     * built, so collectionStatus can be updated in place.
     */
    public void setCollectionStatus(int collectionStatus) {
        this.collectionStatus = collectionStatus;
    }

    /**
     * Non-static inner class, so creating one with new needs an enclosing Goods; it holds just an
     * id and a name.
     */
    public class GoodsTag implements Serializable {

        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    private int freeStatus;
    private int freeNum;

    public int getFreeStatus() {
        return freeStatus;
    }

    public int getFreeNum() {
        return freeNum;
    }

    /**
     * DetailItem.buildDetailItems hands this array to the banner row by reference, so changing its
     * elements also changes what that row shows.
     */
    private String[] goodsImages;

    public String[] getGoodsImages() {
        return goodsImages;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    /**
     * A list of lists of GoodsNorm, where each GoodsNorm also carries its own level int;
     * getGoodsNorm returns the nested list itself rather than a copy.
     */
    private List<List<GoodsNorm>> goodsNorm;
    private List<GoodsNormLink> goodsNormLink;

    public List<List<GoodsNorm>> getGoodsNorm() {
        return goodsNorm;
    }

    public List<GoodsNormLink> getGoodsNormLink() {
        return goodsNormLink;
    }

    private boolean isEdit;

    private boolean isChecked;

    public boolean isChecked() {
        return isChecked;
    }
}
