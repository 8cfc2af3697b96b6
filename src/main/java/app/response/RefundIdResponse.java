/*
 * Wraps the single refund id string returned as data, read through getData().getRefundId().
 */
package app.response;

import java.io.Serializable;
import base.BaseResponse;

public class RefundIdResponse extends BaseResponse {

    private RefundIdData data;

    public RefundIdData getData() {
        return data;
    }

    public class RefundIdData implements Serializable {

        private String refundId;

        public String getRefundId() {
            return refundId;
        }
    }
}
