package com.lb.recordIdentify.bean.request;

/**
 * buy_vip: vip_type 1 yearly, 2 lifetime; pay_type 1 WeChat, 2 Alipay; reduction 1 asks for the
 * discounted price; issue_order is passed through from the caller's intent.
 */
public class BuyVipRequset extends BaseRequest {
    public int vip_type;
    public int pay_type;
    public int reduction;
    public int issue_order;

    public BuyVipRequset(int vip_type, int pay_type, int reduction, int issue_order) {
        this.vip_type = vip_type;
        this.pay_type = pay_type;
        this.reduction = reduction;
        this.issue_order = issue_order;
    }

    public int getVip_type() {
        return vip_type;
    }

    public void setVip_type(int vip_type) {
        this.vip_type = vip_type;
    }

    public int getPay_type() {
        return pay_type;
    }

    public void setPay_type(int pay_type) {
        this.pay_type = pay_type;
    }

    public int getReduction() {
        return reduction;
    }

    public void setReduction(int reduction) {
        this.reduction = reduction;
    }

    public int getIssue_order() {
        return issue_order;
    }
}
