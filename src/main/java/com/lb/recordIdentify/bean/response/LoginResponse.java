package com.lb.recordIdentify.bean.response;

import com.lb.recordIdentify.db.entity.UserInfor;

/**
 * login: the logged-in user, token included.
 */
public class LoginResponse extends BaseResponse<UserInfor> {
}
