/*
 * Holds a user profile: ids, names, phone, image and a token as Strings, plus a hasBaby flag. Only
 * getters exist, so the token and the other values can't be changed through this class. hasBaby
 * reads false when unset.
 */
package app.response;

import java.io.Serializable;
import base.BaseResponse;

public class UserInfoResponse extends BaseResponse {

    private UserProfile data;

    public UserProfile getData() {
        return data;
    }

    public class UserProfile implements Serializable {
        private boolean hasBaby;
        private String image;
        private String memberId;
        private String name;
        private String nickName;
        private String phone;
        private String token;

        public String getImage() {
            return image;
        }

        public String getMemberId() {
            return memberId;
        }

        public String getName() {
            return name;
        }

        public String getNickName() {
            return nickName;
        }

        public String getPhone() {
            return phone;
        }

        public String getToken() {
            return token;
        }

        public boolean isHasBaby() {
            return hasBaby;
        }
    }
}
