/*
 * Refund detail shape: data bundles a RefundInfo, an OrderGoods line and two lists typed as
 * List<Object>. RefundInfo is mostly read-only, but status, orderId, expressCompany and
 * expressNumber have setters, so those four can be changed in place after the record is built.
 */
package app.response;

import java.io.Serializable;
import java.util.List;
import base.BaseResponse;

public class RefundDetailResponse extends BaseResponse {

    private RefundDetailData data;

    public RefundDetailData getData() {
        return data;
    }

    public class RefundDetailData implements Serializable {

        private RefundInfo refund;
        private OrderGoods goodsInfo;
        /**
         * Typed as List<Object>, unlike RefundReasonResponse, which declares RefundGoodsStatus and
         * RefundReasonDetail for keys of the same names. Elements here have no typed getters and
         * must be cast or inspected by callers.
         */
        private List<Object> goodsStatus;
        private List<Object> refundReason;

        public OrderGoods getGoodsInfo() {
            return goodsInfo;
        }

        public List<Object> getGoodsStatus() {
            return goodsStatus;
        }

        public RefundInfo getRefund() {
            return refund;
        }

        public List<Object> getRefundReason() {
            return refundReason;
        }
    }

    /**
     * Non-static inner class, so creating one with new needs an enclosing RefundDetailResponse.
     */
    public class RefundInfo implements Serializable {

        private String address;
        private String amount;
        private String createTime;
        private String expressCompany;

        /**
         * These three setters sit above the fields they write; expressNumber and orderId are
         * declared further down.
         */
        public void setExpressCompany(String expressCompany) {
            this.expressCompany = expressCompany;
        }

        public void setExpressNumber(String expressNumber) {
            this.expressNumber = expressNumber;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        private String expressNumber;
        /**
         * Up to three images are kept as separate fields image1 to image3 rather than a list, so
         * adding a fourth means adding a field and a getter.
         */
        private String image1;
        private String image2;
        private String image3;
        private String info;

        private String orderId;
        private String phone;
        private String reason;
        private String refundNumber;
        private String refuse;
        private String remarks;
        /**
         * status is an int while type is a string, and setStatus stores any int without a range
         * check.
         */
        private int status;
        private String time;
        private String tip;
        private String type;
        private String updateTime;
        /**
         * price sits beside amount as a second string, and nothing here relates the two.
         */
        private String price;

        public String getAddress() {
            return address;
        }

        public String getAmount() {
            return amount;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getExpressCompany() {
            return expressCompany;
        }

        public String getExpressNumber() {
            return expressNumber;
        }

        public String getImage1() {
            return image1;
        }

        public String getImage2() {
            return image2;
        }

        public String getImage3() {
            return image3;
        }

        public String getInfo() {
            return info;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getPhone() {
            return phone;
        }

        public String getPrice() {
            return price;
        }

        public String getReason() {
            return reason;
        }

        public String getRefundNumber() {
            return refundNumber;
        }

        public String getRefuse() {
            return refuse;
        }

        public String getRemarks() {
            return remarks;
        }

        public int getStatus() {
            return status;
        }

        public String getTime() {
            return time;
        }

        public String getTip() {
            return tip;
        }

        public String getType() {
            return type;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getUpdateTime() {
            return updateTime;
        }
    }
}
