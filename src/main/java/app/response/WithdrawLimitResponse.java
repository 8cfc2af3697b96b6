/*
 * Carries withdrawal figures in WithdrawLimitData: amount, ceiling and remarks, all as Strings.
 * Comparing amount with ceiling therefore needs both parsed first.
 */
package app.response;

import java.io.Serializable;
import base.BaseResponse;

public class WithdrawLimitResponse extends BaseResponse {

    private WithdrawLimitData data;

    public WithdrawLimitData getData() {
        return data;
    }

    public class WithdrawLimitData implements Serializable{
        private String amount;
        private String ceiling;
        private String remarks;

        public String getAmount() {
            return amount;
        }

        public String getCeiling() {
            return ceiling;
        }

        public String getRemarks() {
            return remarks;
        }
    }
}
