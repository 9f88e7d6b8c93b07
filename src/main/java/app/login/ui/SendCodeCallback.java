/*
 * Reacts to the send-code request. It hides loading and toasts either way, and on success it
 * starts or extends the countdown shown on the login screen.
 */
package app.login.ui;

import com.android.volley.VolleyError;
import com.lb.recordIdentify.app.login.LoginActivity;

import org.json.JSONObject;

import app.file.io.AppUtils;
import app.net2.VolleyCallback;

public class SendCodeCallback extends VolleyCallback {
    private final LoginActivity activity;

    public SendCodeCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject response) {
        activity.dismissLoading();
        AppUtils.showToast("验证码发送成功，请注意查收");
        // Adds to the current value rather than replacing it: 0 becomes 60, and a leftover 10
        // becomes 70.
        int countdown = LoginActivity.getCountdown(activity) + 60;
        LoginActivity.setCountdown(activity, countdown);
        LoginActivity.updateCountdown(activity, countdown);
    }

    @Override
    public void onError(VolleyError error) {
        activity.dismissLoading();
        AppUtils.showToast("验证码发送失败");
    }
}
