/*
 * Carries one detail page: a head image and a tail image around a list of Goods, plus count and
 * total. The inner type reuses the name data for its list, so a caller reaches the goods through
 * getData().getData().
 */
package app.response;

import java.io.Serializable;
import java.util.List;
import base.BaseResponse;

public class DetailPageResponse extends BaseResponse {

    private DetailPageData data;

    public DetailPageData getData() {
        return data;
    }

    public class DetailPageData implements Serializable {
        private String headImg;
        private String tailImg;
        private List<Goods> data;
        private int count;
        private int total;

        public int getCount() {
            return count;
        }

        public List<Goods> getData() {
            return data;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getTailImg() {
            return tailImg;
        }

        public int getTotal() {
            return total;
        }
    }
}
