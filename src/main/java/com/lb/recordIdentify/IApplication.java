package com.lb.recordIdentify;

import android.app.Application;

import com.lb.recordIdentify.db.entity.UserInfor;

/**
 * The application: holds itself for the app's static helpers and the logged-in user.
 */
public class IApplication extends Application {

    public static IApplication instance;

    /**
     * 当前登录用户，未登录为null
     */
    private UserInfor userInfor;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public UserInfor getUserInfor() {
        return userInfor;
    }

    public void setUserInfor(UserInfor userInfor) {
        this.userInfor = userInfor;
    }
}
