/*
 * After each edit of the phone field, enables the send-code button only for a valid phone number.
 * While a countdown runs it changes nothing, so typing cannot re-enable the button early.
 */
package app.login.ui;

import android.text.Editable;
import android.text.TextWatcher;

import app.file.io.AppUtils;

import com.lb.recordIdentify.app.login.LoginActivity;

// 手机号文本监听器（控制发送验证码按钮可用性）
public class LoginPhoneWatcher implements TextWatcher {
    private final LoginActivity activity;

    public LoginPhoneWatcher(LoginActivity activity) {
        this.activity = activity;
    }

    // 数据变化后
    @Override
    public void afterTextChanged(Editable s) {
        // Unlike the focus listener, the text is not trimmed, so surrounding spaces are checked as
        // typed.
        String phone = s.toString();
        if (LoginActivity.getCountdown(activity) != 0) return;
        if (!AppUtils.isPhoneNumber(phone)) {
            LoginActivity.getBinding(activity).sendCodeButton.setEnabled(false);
        } else {
            LoginActivity.getBinding(activity).sendCodeButton.setEnabled(true);
        }
    }

    // 数据变化中
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}

    // 数据变化前
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
}
