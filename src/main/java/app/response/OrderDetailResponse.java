/*
 * Read-only shape of an order detail response, pairing an Address with the OrderInfo record, which
 * the express response also carries.
 */
package app.response;

import java.io.Serializable;
import base.BaseResponse;

public class OrderDetailResponse extends BaseResponse {

    private OrderDetailData data;

    public OrderDetailData getData() {
        return data;
    }

    public class OrderDetailData implements Serializable {

        private Address addressInfo;
        private OrderInfo orderInfo;

        public Address getAddressInfo() {
            return addressInfo;
        }

        public OrderInfo getOrderInfo() {
            return orderInfo;
        }


    }

}
