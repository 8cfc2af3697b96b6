/*
 * Read-only shape of a product detail response: data holds the Goods itself, a comment count with
 * a list of comments, course data, two further Goods lists and a purchased flag.
 */
package app.response;

import java.io.Serializable;
import java.util.List;
import base.BaseResponse;

public class GoodsDetailResponse extends BaseResponse {

    private GoodsDetailData data;

    public GoodsDetailData getData() {
        return data;
    }

    public class GoodsDetailData implements Serializable {

        /**
         * Stored apart from commentsData and never derived from it, so this class does not keep
         * the count and the list's size in step.
         */
        private int commentsNumber;
        private Goods goodsInfo;
        private List<GoodsComment> commentsData;

        public List<GoodsComment> getCommentsData() {
            return commentsData;
        }

        public int getCommentsNumber() {
            return commentsNumber;
        }

        public Goods getGoodsInfo() {
            return goodsInfo;
        }

        private List<Course> courseData;

        public List<Course> getCourseData() {
            return courseData;
        }


        private List<Goods> recommendGoods;

        public List<Goods> getRecommendGoods() {
            return recommendGoods;
        }

        private List<Goods> otherGoodsList;

        public List<Goods> getOtherGoodsList() {
            return otherGoodsList;
        }

        private boolean isBuy;

        public boolean isBuy() {
            return isBuy;
        }
    }

}
