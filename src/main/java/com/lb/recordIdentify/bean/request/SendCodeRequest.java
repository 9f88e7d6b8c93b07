package com.lb.recordIdentify.bean.request;

/**
 * send_code: asks for a verification code for phone; type is the login type the code is for.
 */
public class SendCodeRequest extends BaseRequest {
    public int type;
    public String phone;

    public SendCodeRequest(int type, String phone) {
        this.type = type;
        this.phone = phone;
    }
}
