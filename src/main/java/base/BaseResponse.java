package base;

/**
 * Reply base class: every server reply carries a result code and a message besides its data.
 */
public class BaseResponse {

    private String resultCode;

    private String message;

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return "200".equals(resultCode);
    }
}
