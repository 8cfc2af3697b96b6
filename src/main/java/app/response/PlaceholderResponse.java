/*
 * Carries a String array under data.cashDes. The nested type is static, so it can be created
 * without an outer instance.
 */
package app.response;

import base.BaseResponse;

public class PlaceholderResponse extends BaseResponse {

    public PlaceholderData getData() {
        return data;
    }

    private PlaceholderData data;

    public static class PlaceholderData{
        /**
         * 提现说明, one line a row.
         */
        private String[] cashDes;

        public String[] getCashDes() {
            return cashDes;
        }
    }
}
