/*
 * The logged-in user's token, nickname, phone, image and member id. token and memberId can be set
 * but have no getter in this class, unlike nickname, phone and image.
 */
package app.response;

import java.io.Serializable;

/**
 * The logged-in user as kept in preferences.
 */
public class UserInfo implements Serializable {
    /**
     * RetrofitClient reads its header from the preference "token", not from this field.
     */
    private String token;
    private String nickName;
    private String phone;
    private String image;
    private String memberId;

    public void setToken(String token) {
        this.token = token;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }
}
