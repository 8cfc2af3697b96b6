/*
 * Read-only return options: data holds an int status, the OrderGoods line and a list of ReturnType
 * choices, each with an id, a name and a description.
 */
package app.response;

import java.io.Serializable;
import java.util.List;
import base.BaseResponse;

public class ReturnTypeResponse extends BaseResponse {

    private ReturnTypeData data;

    public ReturnTypeData getData() {
        return data;
    }

    public class ReturnTypeData implements Serializable {

        private int status;
        private OrderGoods goodsInfo;
        private List<ReturnType> returnType;

        public int getStatus() {
            return status;
        }

        public OrderGoods getGoodsInfo() {
            return goodsInfo;
        }

        public List<ReturnType> getReturnType() {
            return returnType;
        }


    }

    /**
     * Non-static inner class, so building one with new needs an enclosing ReturnTypeResponse; its
     * fields are read through getters only.
     */
    public class ReturnType implements Serializable{

        private String description;
        private String name;
        private String returnTypeId;

        public String getDescription() {
            return description;
        }

        public String getName() {
            return name;
        }

        public String getReturnTypeId() {
            return returnTypeId;
        }
    }
}
