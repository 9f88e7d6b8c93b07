/*
 * Handles the reply to the user-info request. On a 200 response, the fetched user becomes the
 * stored and in-memory current user. Every path (success, non-200 code or error) ends by posting
 * PayType TYPE_THREE, so subscribers can refresh whatever the outcome.
 */
package app.net;

import app.res.util.JsonUtil;

import app.net2.VolleyCallback;
import app.pay2.PayType;

import com.android.volley.AuthFailureError;
import com.android.volley.VolleyError;
import com.lb.recordIdentify.IApplication;
import com.lb.recordIdentify.bean.response.UserInfoResponse;
import com.lb.recordIdentify.db.dao.UserDao;

import org.greenrobot.eventbus.EventBus;

import org.json.JSONObject;

public class UserInfoCallback extends VolleyCallback {

    public UserInfoCallback(UserManager userManager) {
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        UserInfoResponse response = JsonUtil.fromJson(jsonObject.toString(), UserInfoResponse.class);
        if (response.getCode() == 200) {
            // The fetched data's token is replaced with the one held in memory before saving, so
            // the stored record keeps the current session token; a current user must still be set
            // here.
            response.getData().setToken(IApplication.instance.getUserInfor().getToken());
            UserDao.saveUserInfor(response.getData());
            IApplication.instance.setUserInfor(response.getData());
            EventBus.getDefault().post(new PayType(PayType.TYPE_THREE));
            return;
        }
        EventBus.getDefault().post(new PayType(PayType.TYPE_THREE));
    }

    @Override
    public void onError(VolleyError volleyError) {
        // A refused login (401 or 403) deletes the stored user and clears the in-memory one, so the
        // app treats the user as logged out; a network error keeps the user.
        if (volleyError instanceof AuthFailureError) {
            UserDao.delAllUserInfor();
            IApplication.instance.setUserInfor(null);
        }
        EventBus.getDefault().post(new PayType(PayType.TYPE_THREE));
    }
}
