/*
 * Gathers member-center data: MemberCenterData holds a MemberCardInfo, a list of IntegralGoods, an
 * IntegralInfo with two int counters and a list of TaskItem entries. Only TaskItem's status can be
 * changed after creation, through setStatus.
 */
package app.response;

import java.io.Serializable;
import java.util.List;
import com.google.gson.annotations.SerializedName;
import base.BaseResponse;

public class MemberCenterResponse extends BaseResponse {

    private MemberCenterData data;

    public MemberCenterData getData() {
        return data;
    }

    public class MemberCenterData implements Serializable {
        private MemberCardInfo memberCardInfo;
        /**
         * Gson reads this list from the key package. That is a Java keyword and can't be a field
         * name, so the field is called cards instead.
         */
        @SerializedName("package")
        private List<IntegralGoods> cards;
        private IntegralInfo memberIntegralInfo;
        private List<TaskItem> taskData;

        public List<IntegralGoods> getCards() {
            return cards;
        }

        public MemberCardInfo getMemberCardInfo() {
            return memberCardInfo;
        }

        public IntegralInfo getMemberIntegralInfo() {
            return memberIntegralInfo;
        }

        public List<TaskItem> getTaskData() {
            return taskData;
        }
    }

    public class IntegralInfo implements Serializable {
        private int continuity;
        private int value;

        public int getContinuity() {
            return continuity;
        }

        public int getValue() {
            return value;
        }
    }

    public class TaskItem implements Serializable {

        private int type;
        private String value;
        /**
         * The only mutable field in this file; setStatus lets callers update a task in place.
         */
        private boolean status;
        private String where;

        public int getType() {
            return type;
        }

        public String getValue() {
            return value;
        }

        public boolean isStatus() {
            return status;
        }

        public String getWhere() {
            return where;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }
    }
}
