/*
 * Read-only shape of an express response: data pairs an ExpressInfo, whose data list holds
 * ExpressTrace entries of time, ftime and context text, with an OrderInfo from the order model.
 */
package app.response;

import java.io.Serializable;
import java.util.List;
import base.BaseResponse;

public class ExpressResponse extends BaseResponse {

    private ExpressData data;

    public ExpressData getData() {
        return data;
    }

    /**
     * A non-static inner class, as are ExpressInfo and ExpressTrace, so building one with new
     * needs an enclosing ExpressResponse; none of them has setters.
     */
    public class ExpressData implements Serializable{

        private ExpressInfo expressInfo;
        private OrderInfo orderInfo;

        public ExpressInfo getExpressInfo() {
            return expressInfo;
        }

        public OrderInfo getOrderInfo() {
            return orderInfo;
        }


    }

    public class ExpressInfo implements Serializable{

        private String expressName;
        private String expressNumber;
        private List<ExpressTrace> data;

        public String getExpressName() {
            return expressName;
        }

        public String getExpressNumber() {
            return expressNumber;
        }

        public List<ExpressTrace> getData() {
            return data;
        }

    }

    public class ExpressTrace implements Serializable{

        /**
         * time and ftime are both kept as raw strings, and nothing here parses or compares them.
         */
        private String time;
        private String ftime;
        private String context;

        public String getTime() {
            return time;
        }

        public String getFtime() {
            return ftime;
        }

        public String getContext() {
            return context;
        }
    }
}
