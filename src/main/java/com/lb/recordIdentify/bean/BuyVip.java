package com.lb.recordIdentify.bean;

/**
 * An order made by buy_vip. pay_type 1 (WeChat) fills pay_url, pay_type 2 (Alipay) fills pay_form,
 * the order string handed to the Alipay SDK.
 */
public class BuyVip {
    public String order_no;
    public int pay_type;
    public PayUrlBean pay_url;
    public String pay_form;

    public String getOrder_no() {
        return order_no;
    }

    public int getPay_type() {
        return pay_type;
    }

    public PayUrlBean getPay_url() {
        return pay_url;
    }

    public String getPay_form() {
        return pay_form;
    }

    /**
     * The WeChat pay request parameters (WeChatPayHelper.pay).
     */
    public static class PayUrlBean {
        public String partnerid;
        public String prepayid;
        public String noncestr;
        public String timestamp;
        public String sign;

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
