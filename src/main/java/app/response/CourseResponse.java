/*
 * Describes a page of course history: CourseHistoryData wraps a list of CourseItem entries with
 * separate total and count fields. Each CourseItem is a flat, read-only record of ids, text, image
 * references and int counters such as plays, progress and length. Nothing is computed, so every
 * getter returns its field as stored.
 */
package app.response;

import java.io.Serializable;
import java.util.List;
import base.BaseResponse;

public class CourseResponse extends BaseResponse {

    private CourseHistoryData data;

    public CourseHistoryData getData() {
        return data;
    }

    public class CourseHistoryData implements Serializable{
        private int total;
        private int count;
        /**
         * The list and the two counters are separate fields; total and count are not recomputed
         * from historyData.
         */
        private List<CourseItem> historyData;

        public int getCount() {
            return count;
        }

        public List<CourseItem> getHistoryData() {
            return historyData;
        }

        public int getTotal() {
            return total;
        }
    }

    public class CourseItem implements Serializable {
        /**
         * ageStart and ageOver are stored separately, and the class enforces no order between
         * them; each reads 0 when unset.
         */
        private int ageOver;
        private int ageStart;
        private int commentsQuantity;
        /**
         * This per-item count is separate from CourseHistoryData's count.
         */
        private int count;
        private String courseId;
        private String description;
        private String goodsId;
        private String id;
        private String image;
        private int length;
        private String name;
        private int plays;
        /**
         * A plain int, with no range set on it by this class.
         */
        private int progress;
        private String recImage;
        private String remarks;
        private int type;
        private int vipStatus;

        public int getAgeOver() {
            return ageOver;
        }

        public int getAgeStart() {
            return ageStart;
        }

        public int getCommentsQuantity() {
            return commentsQuantity;
        }

        public int getCount() {
            return count;
        }

        public String getCourseId() {
            return courseId;
        }

        public String getDescription() {
            return description;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public String getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public int getLength() {
            return length;
        }

        public String getName() {
            return name;
        }

        public int getPlays() {
            return plays;
        }

        public int getProgress() {
            return progress;
        }

        public String getRecImage() {
            return recImage;
        }

        public String getRemarks() {
            return remarks;
        }

        public int getType() {
            return type;
        }

        public int getVipStatus() {
            return vipStatus;
        }
    }
}
