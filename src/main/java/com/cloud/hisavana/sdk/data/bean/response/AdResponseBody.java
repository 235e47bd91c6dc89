package com.cloud.hisavana.sdk.data.bean.response;

/**
 * The ad server's answer: code 0 is a success.
 */
public class AdResponseBody {
    private Integer code;
    private String message;
    private DataDTO data;

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataDTO getData() {
        return data;
    }
}
