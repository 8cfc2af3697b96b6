/*
 * Models a member profile with its card nested two levels down. The response's data is a
 * MemberProfile, whose cardInfo is a MemberCardStatus, whose memberCardInfo is a MemberCardDetail.
 * A caller walks getData().getCardInfo().getMemberCardInfo() to reach balance or points, and any
 * link in that chain may be null. All three types are non-static inner classes with getters only.
 */
package app.response;

import java.io.Serializable;
import base.BaseResponse;

public class MemberCardResponse extends BaseResponse {

    private MemberProfile data;

    public MemberProfile getData() {
        return data;
    }

    public class MemberProfile implements Serializable {
        /**
         * bind and isSignIn are ints rather than booleans, and the class gives their values no
         * meaning.
         */
        private int bind;
        private int isSignIn;
        private MemberCardStatus cardInfo;
        private String image;
        private String nickName;
        private String phone;

        public int getBind() {
            return bind;
        }

        public MemberCardStatus getCardInfo() {
            return cardInfo;
        }

        public String getImage() {
            return image;
        }

        public int getIsSignIn() {
            return isSignIn;
        }

        public String getNickName() {
            return nickName;
        }

        public String getPhone() {
            return phone;
        }
    }

    public class MemberCardStatus implements Serializable {
        /**
         * cardStatus sits beside memberCardInfo, so a caller can read the status even when the
         * detail object is null.
         */
        private int cardStatus;
        private MemberCardDetail memberCardInfo;

        public int getCardStatus() {
            return cardStatus;
        }

        public MemberCardDetail getMemberCardInfo() {
            return memberCardInfo;
        }
    }

    /**
     * Matches MemberCardInfo field for field, except that it has no payPassword.
     */
    public class MemberCardDetail implements Serializable {
        private String amount;//余额
        private String cardNumber;
        private String createTime;
        private String experience;//经验值
        private String expireTime;//有效期
        private int integral;//剩余积分 （当前）
        private String memberId;
        private String memberLevel;
        private int status;
        private int type;
        private String updateTime;

        public String getAmount() {
            return amount;
        }

        public String getCardNumber() {
            return cardNumber;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getExperience() {
            return experience;
        }

        public String getExpireTime() {
            return expireTime;
        }

        public int getIntegral() {
            return integral;
        }

        public String getMemberId() {
            return memberId;
        }

        public String getMemberLevel() {
            return memberLevel;
        }

        public int getStatus() {
            return status;
        }

        public int getType() {
            return type;
        }

        public String getUpdateTime() {
            return updateTime;
        }
    }
}
