package app.response;

import base.BaseResponse;

public class PlaceholderResponse extends BaseResponse {

    /**
     * Always returns null, whatever the data field holds.
     */
    public PlaceholderData getData() {
        return null;
    }

    private PlaceholderData data;

    public static class PlaceholderData{
    }
}
