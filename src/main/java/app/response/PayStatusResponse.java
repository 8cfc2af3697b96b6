/*
 * Read-only pay status: data holds an order id with int payType and status codes, matching the
 * field set of the pay result response.
 */
package app.response;

import java.io.Serializable;
import base.BaseResponse;

public class PayStatusResponse extends BaseResponse {

    private PayStatusData data;

    public PayStatusData getData() {
        return data;
    }

    public class PayStatusData implements Serializable {

        private String orderId;
        private int payType;
        private int status;

        public String getOrderId() {
            return orderId;
        }

        public int getPayType() {
            return payType;
        }

        public int getStatus() {
            return status;
        }
    }
}
