/*
 * Handles the login response after hiding the loading indicator. On code 200 it saves the user to
 * storage and the application and posts a PayType event. It then switches to phone-binding mode
 * for a type 3 login whose user has no bound phone, and routes onward otherwise. Codes 11004 and
 * 11005 show the server message inline, other codes toast it, and network errors toast a login
 * failure.
 */
package app.login.ui;

import app.file.io.AppUtils;
import app.net2.VolleyCallback;
import app.pay2.PayType;
import app.res.util.JsonUtil;

import com.android.volley.VolleyError;
import com.lb.recordIdentify.IApplication;
import com.lb.recordIdentify.app.login.LoginActivity;
import com.lb.recordIdentify.bean.request.LoginRequest;
import com.lb.recordIdentify.bean.response.LoginResponse;
import com.lb.recordIdentify.db.dao.UserDao;
import com.lb.recordIdentify.db.entity.UserInfor;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class LoginSuccessCallback extends VolleyCallback {
    private final LoginActivity activity;
    /**
     * Kept to read the login type that was requested once the response arrives.
     */
    private final LoginRequest request;

    public LoginSuccessCallback(LoginActivity activity, LoginRequest request) {
        this.activity = activity;
        this.request = request;
    }

    @Override
    public void onSuccess(JSONObject response) {
        activity.dismissLoading();
        LoginResponse loginResponse = JsonUtil.fromJson(response.toString(), LoginResponse.class);
        if (loginResponse.getCode() == 200) {
            UserInfor userInfor = loginResponse.getData();
            // The user is stored in both places before any routing or mode change below.
            UserDao.saveUserInfor(userInfor);
            IApplication.instance.setUserInfor(userInfor);
            EventBus.getDefault().post(new PayType(PayType.TYPE_THREE));
            // Trace: a type 3 request with is_bind_phone 0 sets login type 4 and shows the binding
            // form. A type 3 request with is_bind_phone 1, or any other type, routes onward.
            if (request.getType() == 3 && loginResponse.getData().getIs_bind_phone() == 0) {
                LoginActivity.setLoginType(activity, 4);
                LoginActivity.applyLoginMode(activity, true);
            } else {
                LoginActivity.routeByTarget(activity);
            }
        } else if (loginResponse.getCode() == 11004 || loginResponse.getCode() == 11005) {
            LoginActivity.getBinding(activity).viewModel.serverError.set(loginResponse.getMessage());
        } else {
            AppUtils.showToast(false, loginResponse.getMessage());
        }
    }

    @Override
    public void onError(VolleyError error) {
        activity.dismissLoading();
        AppUtils.showToast(false, "登录失败");
    }
}
