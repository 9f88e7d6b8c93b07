/*
 * Checks the phone field when it loses focus. An invalid number sets the phone error. A valid
 * number clears the error and enables the send-code button if no countdown is running.
 */
package app.login.ui;

import android.view.View;

import app.file.io.AppUtils;

import com.lb.recordIdentify.app.login.LoginActivity;

public class LoginFocusListener implements View.OnFocusChangeListener {
    private final LoginActivity activity;

    public LoginFocusListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            // Trimmed, so leading or trailing spaces alone do not fail the check.
            String phone = LoginActivity.getBinding(activity).phoneInput.getText().toString().trim();
            if (!AppUtils.isPhoneNumber(phone)) {
                LoginActivity.getBinding(activity).viewModel.phoneError.set("请输入正确的手机号码");
            } else {
                LoginActivity.getBinding(activity).viewModel.phoneError.set(null);
                // A countdown of 0 means no wait is pending. While counting, the button is left as
                // it is.
                if (LoginActivity.getCountdown(activity) == 0) {
                    LoginActivity.getBinding(activity).sendCodeButton.setEnabled(true);
                }
            }
        }
    }
}
