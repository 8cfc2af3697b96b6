/*
 * Holds a balance amount, kept as a String, inside a BalanceData object hanging off data; both
 * levels are read-only.
 */
package app.response;

import java.io.Serializable;
import base.BaseResponse;

public class BalanceResponse extends BaseResponse {

    private BalanceData data;

    public BalanceData getData() {
        return data;
    }

    public class BalanceData implements Serializable {
        private String amount;

        public String getAmount() {
            return amount;
        }
    }
}
