package com.lb.recordIdentify.bean.request;

/**
 * bind_phone: binds phone to the logged-in user, proven by the code sent to it.
 */
public class BindRequest extends BaseRequest {
    public String code;
    public String phone;

    public BindRequest(String code, String phone) {
        this.code = code;
        this.phone = phone;
    }
}
