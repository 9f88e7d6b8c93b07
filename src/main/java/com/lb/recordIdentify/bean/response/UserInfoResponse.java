package com.lb.recordIdentify.bean.response;

import com.lb.recordIdentify.db.entity.UserInfor;

/**
 * me: the current user.
 */
public class UserInfoResponse extends BaseResponse<UserInfor> {
}
