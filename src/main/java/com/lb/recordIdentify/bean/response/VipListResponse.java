package com.lb.recordIdentify.bean.response;

/**
 * get_vip_list: the plans on sale.
 */
public class VipListResponse extends ListBaseResponse<VipListResponse.Vip> {

    /**
     * One plan: vip_type 1 yearly, 2 lifetime; prices in yuan.
     */
    public static class Vip {
        public int vip_type;
        public String vip_name;
        public int price;
    }
}
