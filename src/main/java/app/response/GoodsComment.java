/*
 * Read-only comment record whose only mutable field is isPraise, changed through setIsPraise; the
 * other ten fields have getters only.
 */
package app.response;

import java.io.Serializable;

public class GoodsComment implements Serializable {

    private String content;
    private String courseId;
    /**
     * createTime is a plain string that nothing here parses, so ordering comments by time needs
     * parsing elsewhere.
     */
    private String createTime;
    private String goodsId;
    private String id;
    /**
     * Kept as an int, not a boolean, and setIsPraise stores whatever value it is given without a
     * range check.
     */
    private int isPraise;
    private String memberId;
    private String memberImage;
    private String nickName;
    private int status;
    private int type;

    public String getContent() {
        return content;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getId() {
        return id;
    }

    public int getIsPraise() {
        return isPraise;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getMemberImage() {
        return memberImage;
    }

    public String getNickName() {
        return nickName;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }
}
