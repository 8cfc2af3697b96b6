/*
 * Read-only refund form data: a price, the OrderGoods line, a list of goods status options and a
 * list of reason groups, each group an id with an array of reason strings.
 */
package app.response;

import java.io.Serializable;
import java.util.List;
import base.BaseResponse;

public class RefundReasonResponse extends BaseResponse {

    private RefundReasonData data;

    public RefundReasonData getData() {
        return data;
    }

    public class RefundReasonData implements Serializable {

        private String price;
        private OrderGoods goodsInfo;
        private List<RefundGoodsStatus> goodsStatus;
        private List<RefundReasonDetail> refundReason;

        public OrderGoods getGoodsInfo() {
            return goodsInfo;
        }

        public List<RefundGoodsStatus> getGoodsStatus() {
            return goodsStatus;
        }

        public String getPrice() {
            return price;
        }

        public List<RefundReasonDetail> getRefundReason() {
            return refundReason;
        }
    }

    public class RefundReasonDetail implements Serializable {

        /**
         * A reason group holds several strings under one reasonId, and getReason returns the array
         * itself, not a copy.
         */
        private String[] reason;
        private String reasonId;

        public String[] getReason() {
            return reason;
        }

        public String getReasonId() {
            return reasonId;
        }
    }

    public class RefundGoodsStatus implements Serializable {

        private String name;
        /**
         * Goods status options also carry a reasonId with the same name as the one in
         * RefundReasonDetail, but nothing here links the two.
         */
        private String reasonId;

        public String getName() {
            return name;
        }

        public String getReasonId() {
            return reasonId;
        }
    }
}
