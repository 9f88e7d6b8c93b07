package com.lb.recordIdentify.bean.response;

/**
 * Every answer of the app's server: code 200 on success, otherwise an error code with message.
 * Subclasses fix the type of data so gson can fill it.
 */
public class BaseResponse<T> {
    public int code;
    public String message;
    public T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
