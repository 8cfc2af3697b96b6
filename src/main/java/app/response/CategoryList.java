/*
 * A reply whose data is a list of CategoryItem, each a serializable, fully settable id, name and
 * checked flag.
 */
package app.response;

import java.io.Serializable;
import java.util.List;

import base.BaseResponse;

public class CategoryList extends BaseResponse {

    /**
     * Null unless the reply filled it.
     */
    private List<CategoryItem> data;

    public List<CategoryItem> getData() {
        return data;
    }

    public static class CategoryItem implements Serializable {
        private String id;
        private String name;
        /**
         * False until setChecked is called; it is state kept on the item, not derived from id or
         * name.
         */
        private boolean checked;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
