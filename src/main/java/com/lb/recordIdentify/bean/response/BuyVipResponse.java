package com.lb.recordIdentify.bean.response;

import com.lb.recordIdentify.bean.BuyVip;

/**
 * buy_vip: the order made and what the payment channel needs.
 */
public class BuyVipResponse extends BaseResponse<BuyVip> {
}
