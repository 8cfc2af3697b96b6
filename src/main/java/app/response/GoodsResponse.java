/*
 * Wraps a single Goods as the response data, exposed read-only through getData.
 */
package app.response;

import base.BaseResponse;

public class GoodsResponse extends BaseResponse {

    private Goods data;

    public Goods getData() {
        return data;
    }

}
