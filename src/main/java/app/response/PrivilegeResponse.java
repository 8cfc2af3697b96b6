/*
 * Describes privilege data: PrivilegeData holds a description, agreement text and an agreementUrl,
 * a MemberCardInfo, a list of IntegralGoods and a list of PrivilegeItem entries, each with a title
 * and an image. All nested types are read-only inner classes.
 */
package app.response;

import java.io.Serializable;
import java.util.List;
import com.google.gson.annotations.SerializedName;
import base.BaseResponse;

/**
 * 获取会员特权列表
 */
public class PrivilegeResponse extends BaseResponse {

    private PrivilegeData data;

    public PrivilegeData getData() {
        return data;
    }

    public class PrivilegeData implements Serializable {
        private String description;
        private String agreement;
        private String agreementUrl;
        private MemberCardInfo memberCardInfo;
        /**
         * The payload key package is a Java keyword, so Gson maps it onto cardList through this
         * annotation, just as MemberCenterResponse maps it onto cards.
         */
        @SerializedName("package")
        private List<IntegralGoods> cardList;
        private List<PrivilegeItem> privilege;

        public String getAgreement() {
            return agreement;
        }

        public String getAgreementUrl() {
            return agreementUrl;
        }

        public List<IntegralGoods> getCardList() {
            return cardList;
        }

        public String getDescription() {
            return description;
        }

        public MemberCardInfo getMemberCardInfo() {
            return memberCardInfo;
        }

        public List<PrivilegeItem> getPrivilege() {
            return privilege;
        }
    }

    public class PrivilegeItem implements Serializable {
        private String title;
        private String image;

        public String getImage() {
            return image;
        }

        public String getTitle() {
            return title;
        }
    }
}
