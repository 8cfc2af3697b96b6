/*
 * Describes a page of orders: OrderListData holds OrderInfo entries, a list of TabItem entries
 * under status, and total and count. Here status is a list rather than a number as in the other
 * responses.
 */
package app.response;

import java.io.Serializable;
import java.util.List;
import base.BaseResponse;

public class OrderListResponse extends BaseResponse {

    private OrderListData data;

    public class OrderListData implements Serializable {
        private int total;
        private int count;
        private List<OrderInfo> orderData;
        private List<TabItem> status;

        public int getCount() {
            return count;
        }

        public List<OrderInfo> getOrderData() {
            return orderData;
        }

        public List<TabItem> getStatus() {
            return status;
        }

        public int getTotal() {
            return total;
        }
    }

    public OrderListData getData() {
        return data;
    }

}
