package com.lb.recordIdentify.bean.request;

/**
 * find_order: asks for the state of one order.
 */
public class FindOrderRequest extends BaseRequest {
    public String order_no;

    public FindOrderRequest(String order_no) {
        this.order_no = order_no;
    }
}
