/*
 * Handles the phone-binding response. Every path first hides the loading indicator. Code 200 posts
 * a PayType event and routes onward, codes 11004 and 11005 show the server message inline, and any
 * other code shows it as a toast. A network error toasts a login failure.
 */
package app.login.ui;

import app.file.io.AppUtils;
import app.net2.VolleyCallback;
import app.res.util.JsonUtil;

import com.android.volley.VolleyError;
import com.lb.recordIdentify.app.login.LoginActivity;
import com.lb.recordIdentify.bean.response.BaseResponse;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import app.pay2.PayType;

public class BindPhoneCallback extends VolleyCallback {
    private final LoginActivity activity;

    public BindPhoneCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(VolleyError error) {
        activity.dismissLoading();
        AppUtils.showToast(false, "登录失败");
    }

    @Override
    public void onSuccess(JSONObject response) {
        activity.dismissLoading();
        // The JSON object is turned back into text and parsed as BaseResponse to read its code and
        // message.
        BaseResponse baseResponse = JsonUtil.fromJson(response.toString(), BaseResponse.class);
        if (baseResponse.getCode() == 200) {
            EventBus.getDefault().post(new PayType(PayType.TYPE_THREE));
            LoginActivity.routeByTarget(activity);
        } else if (baseResponse.getCode() == 11004 || baseResponse.getCode() == 11005) {
            // These two codes go to the bound serverError field on the form instead of a toast.
            LoginActivity.getBinding(activity).viewModel.serverError.set(baseResponse.getMessage());
        } else {
            AppUtils.showToast(false, baseResponse.getMessage());
        }
    }
}
