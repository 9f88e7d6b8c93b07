package com.lb.recordIdentify.bean.response;

import com.lb.recordIdentify.bean.PayBack;

/**
 * find_order: code 200 with the paid order and the updated user; 19004 while unpaid.
 */
public class PayBackResponse extends BaseResponse<PayBack> {
}
