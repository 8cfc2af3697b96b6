/*
 * Describes a page of VIP orders: VipOrderPage carries count, total and a list of VipOrderItem
 * records. Each record holds its amount, ids, times and payType as Strings and cardVipType, status
 * and type as ints. The page's list field is named data, so callers reach items through
 * getData().getData(). Every type is a read-only inner class.
 */
package app.response;

import java.io.Serializable;
import java.util.List;
import base.BaseResponse;

public class VipOrderResponse extends BaseResponse {

    private VipOrderPage data;

    public VipOrderPage getData() {
        return data;
    }

    public class VipOrderPage implements Serializable {
        private int count;
        private List<VipOrderItem> data;
        private int total;

        public int getCount() {
            return count;
        }

        public List<VipOrderItem> getData() {
            return data;
        }

        public int getTotal() {
            return total;
        }
    }

    public class VipOrderItem implements Serializable {
        /**
         * The amount is text, so a total across orders needs each value parsed first.
         */
        private String amount;
        private String cardVipId;
        private int cardVipType;
        private String completeTime;
        private String createTime;
        /**
         * createTime, completeTime and expireTime are unparsed Strings, and no order between them
         * is checked here.
         */
        private String expireTime;
        private String id;
        private String memberId;
        private String objectId;
        private String payType;
        private int status;
        private int type;

        public String getAmount() {
            return amount;
        }

        public String getCardVipId() {
            return cardVipId;
        }

        public int getCardVipType() {
            return cardVipType;
        }

        public String getCompleteTime() {
            return completeTime;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getExpireTime() {
            return expireTime;
        }

        public String getId() {
            return id;
        }

        public String getMemberId() {
            return memberId;
        }

        public String getObjectId() {
            return objectId;
        }

        public String getPayType() {
            return payType;
        }

        public int getStatus() {
            return status;
        }

        public int getType() {
            return type;
        }
    }
}
