/*
 * Read-only order record shared by the express and order detail responses. It holds price parts,
 * pay and delivery data, refund data, a status with its text and a list of OrderGoods lines. Only
 * status has a setter, so it is the one field that can be changed after the record is built.
 */
package app.response;

import java.io.Serializable;
import java.util.List;

public class OrderInfo implements Serializable {

    /**
     * Every price part here is a string and nothing in this class adds them up, so nothing ties
     * orderActualPrice to the other price fields.
     */
    private String balancePrice;
    private int commentStatus;
    private String couponPrice;
    private String createTime;
    private int deliveryType;
    private int freeStatus;
    private String freightPrice;
    /**
     * getGoodsList returns the stored list itself, so changes made through it show in this record.
     */
    private List<OrderGoods> goodsList;
    private String id;
    private String integralPrice;
    private int number;
    private String orderActualPrice;
    private String orderPayType;
    private String orderPrice;
    private int orderType;
    private String paymentTime;
    private String refundId;
    /**
     * refundStatus is a string here but an int in OrderGoods, so comparing the two needs a
     * conversion.
     */
    private String refundStatus;
    private String refundStatusText;
    private int returnDay;
    private String serialNumber;
    private int status;
    private String statusText;
    private int type;
    private String vipPrice;

    public String getBalancePrice() {
        return balancePrice;
    }

    public int getCommentStatus() {
        return commentStatus;
    }

    public String getCouponPrice() {
        return couponPrice;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getDeliveryType() {
        return deliveryType;
    }

    public int getFreeStatus() {
        return freeStatus;
    }

    public String getFreightPrice() {
        return freightPrice;
    }

    public List<OrderGoods> getGoodsList() {
        return goodsList;
    }

    public String getId() {
        return id;
    }

    public String getIntegralPrice() {
        return integralPrice;
    }

    public int getNumber() {
        return number;
    }

    public String getOrderActualPrice() {
        return orderActualPrice;
    }

    public String getOrderPayType() {
        return orderPayType;
    }

    public String getOrderPrice() {
        return orderPrice;
    }

    public int getOrderType() {
        return orderType;
    }

    public String getPaymentTime() {
        return paymentTime;
    }

    public String getRefundId() {
        return refundId;
    }

    public String getRefundStatus() {
        return refundStatus;
    }

    public String getRefundStatusText() {
        return refundStatusText;
    }

    public int getReturnDay() {
        return returnDay;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusText() {
        return statusText;
    }

    public int getType() {
        return type;
    }

    public String getVipPrice() {
        return vipPrice;
    }

    /**
     * Changes only status and leaves statusText as it was, so the two can disagree after a call.
     */
    public void setStatus(int status) {
        this.status = status;
    }
}
