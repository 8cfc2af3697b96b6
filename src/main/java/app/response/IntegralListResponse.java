/*
 * Read-only shape of a points history page: data holds count, total and a list of IntegralItem
 * entries, each with an action name, type and value plus a time, id, object id and status.
 */
package app.response;

import java.io.Serializable;
import java.util.List;
import base.BaseResponse;

public class IntegralListResponse extends BaseResponse {

    private IntegralData data;

    public IntegralData getData() {
        return data;
    }

    public class IntegralData implements Serializable {

        /**
         * count and total are separate ints with no link here to the list's size, so nothing in
         * this class checks that they agree.
         */
        private int count;
        private List<IntegralItem> integralData;
        private int total;

        public int getCount() {
            return count;
        }

        public List<IntegralItem> getIntegralData() {
            return integralData;
        }

        public int getTotal() {
            return total;
        }
    }

    public class IntegralItem implements Serializable {

        private String actionName;
        private int actionType;
        /**
         * actionValue is an int, and nothing here interprets its sign.
         */
        private int actionValue;
        private String createTime;
        private String id;
        private String objectId;
        private int status;

        public String getActionName() {
            return actionName;
        }

        public int getActionType() {
            return actionType;
        }

        public int getActionValue() {
            return actionValue;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getId() {
            return id;
        }

        public String getObjectId() {
            return objectId;
        }

        public int getStatus() {
            return status;
        }
    }
}
