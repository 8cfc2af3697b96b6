/*
 * Read-only shape of an order confirmation: data gives the address, freight price, item count,
 * order and vip prices, and the Goods list to confirm.
 */
package app.response;

import java.io.Serializable;
import java.util.List;
import base.BaseResponse;

public class OrderConfirmResponse extends BaseResponse {

    /**
     * Unlike the other response wrappers in this package, data is public, so callers can read or
     * replace it without going through getData.
     */
    public OrderConfirmData data;

    public OrderConfirmData getData() {
        return data;
    }


    public class OrderConfirmData implements Serializable {

        private Address addressData;
        private String freightPrice;
        private int number;
        private String orderPrice;
        private String vipPrice;
        private List<Goods> goodsData;

        public Address getAddressData() {
            return addressData;
        }

        public String getFreightPrice() {
            return freightPrice;
        }

        public List<Goods> getGoodsData() {
            return goodsData;
        }

        public int getNumber() {
            return number;
        }

        public String getOrderPrice() {
            return orderPrice;
        }

        public String getVipPrice() {
            return vipPrice;
        }
    }

}
