/*
 * Logout confirmation for the settings screen. It deletes the stored user record if one is cached,
 * clears the cached user, posts a PayType THREE event on the default EventBus and closes the
 * settings activity. Declining does nothing.
 */
package app.record.core.ui.setting;

import app.callback.ItemCallback;
import app.pay2.PayType;

import com.lb.recordIdentify.IApplication;
import com.lb.recordIdentify.app.setting.SettingActivity;
import com.lb.recordIdentify.db.dao.UserDao;
import com.lb.recordIdentify.db.entity.UserInfor;

import org.greenrobot.eventbus.EventBus;

public class SettingLogoutListener implements ItemCallback {

    public final SettingActivity settingActivity;

    public SettingLogoutListener(SettingActivity activity) {
        this.settingActivity = activity;
    }

    @Override
    public void onComplete(Object item) {
        UserInfor userInfor = IApplication.instance.getUserInfor();
        if (userInfor != null) {
            UserDao.delUserInfor(userInfor); //清除用户信息
        }
        // The cache is cleared even when no user was cached, so it is null afterwards in every
        // case.
        IApplication.instance.setUserInfor(null); //置空缓冲
        EventBus.getDefault().post(new PayType(PayType.TYPE_THREE));

        settingActivity.finish();
    }

    @Override
    public void onFailure(Object item) {

    }
}
