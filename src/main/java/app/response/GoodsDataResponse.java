/*
 * A reply whose data holds one batch of Goods together with the count and total numbers sent with
 * it.
 */
package app.response;

import java.io.Serializable;
import java.util.List;
import base.BaseResponse;

public class GoodsDataResponse extends BaseResponse {

    private GoodsListData data;

    public GoodsListData getData() {
        return data;
    }

    /**
     * count and total are stored separately and are not derived from goodsData's size.
     */
    public class GoodsListData implements Serializable {

        private int count;
        private int total;
        /**
         * Null unless the reply filled it; its size need not equal count.
         */
        private List<Goods> goodsData;

        public int getCount() {
            return count;
        }

        public List<Goods> getGoodsData() {
            return goodsData;
        }

        public int getTotal() {
            return total;
        }
    }

}
