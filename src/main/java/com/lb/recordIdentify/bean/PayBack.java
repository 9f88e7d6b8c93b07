package com.lb.recordIdentify.bean;

import com.lb.recordIdentify.db.entity.UserInfor;

/**
 * find_order's data once paid: the order and the user with the level it grants.
 */
public class PayBack {
    public OrderInfor order;
    public UserInfor user;
}
