/*
 * Model for a hot-search response. Its data holds a list of keyword entries, and each entry keeps
 * its id, keyword text, creation time and sort value as strings.
 */
package app.response;

import java.io.Serializable;
import java.util.List;

import base.BaseResponse;

public class HotSearchResult extends BaseResponse {

    private HotSearchData data;

    public HotSearchData getData() {
        return data;
    }

    public void setData(HotSearchData data) {
        this.data = data;
    }

    public static class HotSearchData implements Serializable {

        /**
         * Entries are kept in the order received; nothing here sorts them by the sort field.
         */
        private List<HotKeyword> hotData;

        public List<HotKeyword> getHotData() {
            return hotData;
        }

        public void setHotData(List<HotKeyword> hotData) {
            this.hotData = hotData;
        }
    }

    public static class HotKeyword implements Serializable{

        private String createTime;
        private String id;
        private String keyword;
        /**
         * Held as text, so ordering entries by it numerically requires parsing first.
         */
        private String sort;

        public String getCreateTime() {
            return createTime;
        }

        public String getId() {
            return id;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setKeyword(String keyword) {
            this.keyword = keyword;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public String getKeyword() {
            return keyword;
        }

        public String getSort() {
            return sort;
        }
    }
}
