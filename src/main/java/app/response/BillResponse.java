/*
 * Carries a page of bill records: BillListData holds a list of BillItem entries plus two counters,
 * total and count, which are kept apart from the list itself. Each BillItem stores every value as
 * a String, amounts and times included, so callers parse them before doing arithmetic or date
 * work.
 */
package app.response;

import java.io.Serializable;
import java.util.List;
import base.BaseResponse;

public class BillResponse extends BaseResponse {

    private BillListData data;

    public BillListData getData() {
        return data;
    }

    public class BillListData implements Serializable {
        private List<BillItem> billData;
        /**
         * Neither total nor count is derived from billData, and both read 0 when absent.
         */
        private int total;
        private int count;

        public List<BillItem> getBillData() {
            return billData;
        }

        public int getCount() {
            return count;
        }

        public int getTotal() {
            return total;
        }
    }

    public class BillItem implements Serializable{
        /**
         * Keeping the amount as text preserves the exact digits supplied instead of rounding
         * through a double.
         */
        private String amount;
        private String completeTime;
        private String createTime;
        private String id;
        private String memberId;
        private String orderId;
        private String remarks;
        private String status;
        private String type;

        public String getAmount() {
            return amount;
        }

        public String getCompleteTime() {
            return completeTime;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getId() {
            return id;
        }

        public String getMemberId() {
            return memberId;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getStatus() {
            return status;
        }

        public String getType() {
            return type;
        }
    }
}
