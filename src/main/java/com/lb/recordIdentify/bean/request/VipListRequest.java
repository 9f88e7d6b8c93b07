package com.lb.recordIdentify.bean.request;

/**
 * get_vip_list: no parameters beyond the token.
 */
public class VipListRequest extends BaseRequest {
}
