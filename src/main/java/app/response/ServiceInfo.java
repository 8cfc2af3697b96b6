/*
 * Carries contact data in CustomerService: the kefuImg, kefuPhone and phone strings and a
 * ServiceChannels object of three int fields. The class gives those ints no meaning, and each
 * reads 0 if never set.
 */
package app.response;

import java.io.Serializable;
import base.BaseResponse;

public class ServiceInfo extends BaseResponse {
    private CustomerService data;

    public CustomerService getData() {
        return data;
    }

    public class CustomerService implements Serializable {
        private String kefuImg;
        private String kefuPhone;
        private String phone;
        private ServiceChannels third;

        public String getKefuImg() {
            return kefuImg;
        }

        public String getKefuPhone() {
            return kefuPhone;
        }

        public String getPhone() {
            return phone;
        }

        public ServiceChannels getThird() {
            return third;
        }
    }

    public class ServiceChannels implements Serializable {
        private int QQ;
        private int SINA;
        private int WEIXIN;

        public int getQQ() {
            return QQ;
        }

        public int getSINA() {
            return SINA;
        }

        public int getWEIXIN() {
            return WEIXIN;
        }
    }
}
