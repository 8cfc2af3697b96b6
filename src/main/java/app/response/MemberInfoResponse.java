/*
 * Carries a member's basic record: name, birthday and creation time as Strings, gender and status
 * as ints, plus id and memberId. gender and status are raw ints whose meaning the class doesn't
 * define, and birthday is unparsed text.
 */
package app.response;

import java.io.Serializable;
import base.BaseResponse;

public class MemberInfoResponse extends BaseResponse {

    private MemberInfo data;

    public MemberInfo getData() {
        return data;
    }

    public class MemberInfo implements Serializable {
        private String birthday;
        private String createTime;
        private int gender;
        private String id;
        private String memberId;
        private String name;
        private int status;

        public String getBirthday() {
            return birthday;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getGender() {
            return gender;
        }

        public String getId() {
            return id;
        }

        public String getMemberId() {
            return memberId;
        }

        public String getName() {
            return name;
        }

        public int getStatus() {
            return status;
        }
    }
}
