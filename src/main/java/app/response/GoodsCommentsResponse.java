/*
 * Bundles a page of GoodsComment entries with a single Goods value, plus count and total, under
 * the response's data field. getData().getGoodsInfo() reaches the goods and
 * getData().getCommentsData() reaches the list.
 */
package app.response;

import java.io.Serializable;
import java.util.List;
import base.BaseResponse;

public class GoodsCommentsResponse extends BaseResponse {

    private GoodsCommentsData data;

    public GoodsCommentsData getData() {
        return data;
    }

    public class GoodsCommentsData implements Serializable {
        private List<GoodsComment> commentsData;
        private int count;
        private Goods goodsInfo;
        private int total;

        public List<GoodsComment> getCommentsData() {
            return commentsData;
        }

        public int getCount() {
            return count;
        }

        public Goods getGoodsInfo() {
            return goodsInfo;
        }

        public int getTotal() {
            return total;
        }
    }
}
