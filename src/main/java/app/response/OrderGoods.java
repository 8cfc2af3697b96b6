/*
 * Read-only line item of an order, used by OrderInfo's goods list and as goodsInfo in the refund
 * and return responses; all fourteen fields have getters only.
 */
package app.response;

import java.io.Serializable;

public class OrderGoods implements Serializable {

    private String description;
    private String goodsId;
    private String goodsNormLinkName;
    private String id;
    private String image;
    private String name;
    private int number;
    private String orderId;
    /**
     * price and vipPrice are strings, so multiplying by number needs them parsed first.
     */
    private String price;
    private String refundId;
    /**
     * refundStatus is an int here, while OrderInfo keeps its own refundStatus as a string, so the
     * two cannot be compared directly.
     */
    private int refundStatus;
    private String refundStatusText;
    private int status;
    private String vipPrice;

    public String getDescription() {
        return description;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsNormLinkName() {
        return goodsNormLinkName;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public int getNumber() {
        return number;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPrice() {
        return price;
    }

    public String getRefundId() {
        return refundId;
    }

    public int getRefundStatus() {
        return refundStatus;
    }

    public String getRefundStatusText() {
        return refundStatusText;
    }

    public int getStatus() {
        return status;
    }

    public String getVipPrice() {
        return vipPrice;
    }
}
