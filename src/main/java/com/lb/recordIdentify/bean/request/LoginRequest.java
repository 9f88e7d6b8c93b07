package com.lb.recordIdentify.bean.request;

/**
 * login: type 2 logs in with phone and the code sent to it; type 3 with the WeChat
 * authorization code in third_code.
 */
public class LoginRequest extends BaseRequest {
    public String phone;
    public int type;
    public String code;
    public String third_code;

    public LoginRequest() {
    }

    public LoginRequest(String phone, int type, String code) {
        this.phone = phone;
        this.type = type;
        this.code = code;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setThird_code(String third_code) {
        this.third_code = third_code;
    }
}
