/*
 * Read-only payment parameters returned for an order: an alipayStr alongside appid, noncestr,
 * partnerid, prepayid, package, sign and timestamp fields, plus the order id and status.
 */
package app.response;

import java.io.Serializable;
import com.google.gson.annotations.SerializedName;
import base.BaseResponse;

public class PayParamsResponse extends BaseResponse {

    private PayParams data;

    public PayParams getData() {
        return data;
    }

    public class PayParams implements Serializable {

        private String alipayStr;
        private String appid;
        private String noncestr;
        private String orderId;
        /**
         * orderStatus is the only int here; every other parameter is a string held exactly as
         * received.
         */
        private int orderStatus;
        // "package" is a Java keyword, so the JSON key is mapped onto packageStr
        @SerializedName("package")
        private String packageStr;
        private String partnerid;
        private String prepayid;
        private String sign;
        /**
         * timestamp is kept as a string, so no numeric range or overflow applies to it in this
         * class.
         */
        private String timestamp;

        public String getAlipayStr() {
            return alipayStr;
        }

        public String getAppid() {
            return appid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getOrderId() {
            return orderId;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        /**
         * Returns the value Gson read from the JSON key named in the annotation on packageStr.
         */
        public String getPackageStr() {
            return packageStr;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getSign() {
            return sign;
        }

        public String getTimestamp() {
            return timestamp;
        }
    }
}
