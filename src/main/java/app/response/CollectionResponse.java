/*
 * Models a page of collected goods: CollectionData carries a list of CollectionItem entries with
 * total and count fields. Each item mixes values read from the payload with two local flags,
 * isChecked and isEdit. Both flags start false and change only through their setters.
 */
package app.response;

import java.io.Serializable;
import java.util.List;
import base.BaseResponse;

public class CollectionResponse extends BaseResponse {

    private CollectionData data;

    public CollectionData getData() {
        return data;
    }

    public class CollectionData implements Serializable{
        private int total;
        private int count;
        private List<CollectionItem> collectionData;

        public List<CollectionItem> getCollectionData() {
            return collectionData;
        }

        public int getCount() {
            return count;
        }

        public int getTotal() {
            return total;
        }
    }

    public class CollectionItem implements Serializable {

        private String name;
        private String image;
        private String description;
        private String goodsId;// 商品ID
        private String collectionId;
        private int freeStatus;
        private int type;
        /**
         * Starts false on each new instance; only setChecked changes it.
         */
        private boolean isChecked = false;
        /**
         * Like isChecked, it is false at construction and changes only through setEdit.
         */
        private boolean isEdit = false;

        public String getCollectionId() {
            return collectionId;
        }

        public String getName() {
            return name;
        }

        public int getFreeStatus() {
            return freeStatus;
        }

        public String getImage() {
            return image;
        }

        public String getDescription() {
            return description;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public int getType() {
            return type;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public boolean isEdit() {
            return isEdit;
        }

        /**
         * Unlike the other int field, type can be reassigned after construction through this
         * setter.
         */
        public void setType(int type) {
            this.type = type;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        public void setEdit(boolean edit) {
            isEdit = edit;
        }
    }
}
