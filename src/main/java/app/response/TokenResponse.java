/*
 * Wraps one token string as data; getData returns null if data was never filled, so check it
 * before calling getToken.
 */
package app.response;

import java.io.Serializable;
import base.BaseResponse;

public class TokenResponse extends BaseResponse {

    private TokenData data;

    public TokenData getData() {
        return data;
    }

    public class TokenData implements Serializable {

        private String token;

        public String getToken() {
            return token;
        }
    }
}
