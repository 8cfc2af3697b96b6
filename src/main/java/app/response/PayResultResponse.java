/*
 * Read-only pay result: data gives the order id, an int pay type and an int status, the same three
 * fields as the pay status response.
 */
package app.response;

import java.io.Serializable;
import base.BaseResponse;

public class PayResultResponse extends BaseResponse {

    private PayResultData data;

    public PayResultData getData() {
        return data;
    }

    public class PayResultData implements Serializable {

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
