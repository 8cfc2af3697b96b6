/*
 * Holds one member card's state as a flat, read-only record: balance, experience and dates are
 * Strings, while remaining points, status and type are ints. It also keeps payPassword and exposes
 * it through a getter, which the otherwise matching MemberCardDetail in MemberCardResponse does
 * not.
 */
package app.response;

import java.io.Serializable;

public class MemberCardInfo implements Serializable {
    private String amount;//余额
    private String cardNumber;
    private String createTime;
    private String experience;//经验值
    private String expireTime;//有效期
    /**
     * integral is an int while amount and experience are Strings, so only integral can be used in
     * arithmetic directly.
     */
    private int integral;//剩余积分 （当前）
    private String memberId;
    private String memberLevel;
    private String payPassword;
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

    public String getPayPassword() {
        return payPassword;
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
