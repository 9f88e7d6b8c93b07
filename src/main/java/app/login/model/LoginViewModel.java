/*
 * Observable login-screen state layered on toolbar state. It holds whether the fade has run,
 * whether phone-binding mode is on, and the phone and server error messages.
 */
package app.login.model;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import app.ui.toolbar.ToolbarState;

/**
 * 数据模型类
 */
public class LoginViewModel extends ToolbarState {
    // ObservableBoolean 是可观察的布尔类型
    public ObservableBoolean fadeFinished = new ObservableBoolean(false);
    public ObservableBoolean bindPhoneMode = new ObservableBoolean(false);
    /**
     * Setting null clears the message, as the focus listener does for a valid number.
     */
    public ObservableField<String> phoneError = new ObservableField<>();
    public ObservableField<String> serverError = new ObservableField<>();
}
