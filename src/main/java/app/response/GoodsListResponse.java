/*
 * Wraps a page of GoodsItem entries in GoodsListData with total and count fields. Callers reach
 * the items through getData().getList(), which returns null if the list was never set.
 */
package app.response;

import java.io.Serializable;
import java.util.List;
import base.BaseResponse;

public class GoodsListResponse extends BaseResponse {

    private GoodsListData data;

    public GoodsListData getData() {
        return data;
    }

    public class GoodsListData implements Serializable {
        private List<GoodsItem> list;
        private int total;
        private int count;

        public int getCount() {
            return count;
        }

        public List<GoodsItem> getList() {
            return list;
        }

        public int getTotal() {
            return total;
        }
    }
}
