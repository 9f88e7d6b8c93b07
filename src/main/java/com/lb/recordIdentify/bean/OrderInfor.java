package com.lb.recordIdentify.bean;

/**
 * A paid order as find_order returns it. vip_level is the level the order grants (1 yearly,
 * 2 lifetime); vip_start and vip_end are dates; order_price is in yuan.
 */
public class OrderInfor {
    public String order_no;
    public String pay_type;
    public int order_price;
    public String vip_level;
    public String vip_name;
    public String vip_start;
    public String vip_end;
}
