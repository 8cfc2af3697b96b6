/*
 * Response whose data payload is a bare array of keyword strings.
 */
package app.response;

import base.BaseResponse;

public class KeywordList extends BaseResponse {

    private String[] data;

    public String[] getData() {
        return data;
    }
}
