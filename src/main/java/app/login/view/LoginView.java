/*
 * Click handlers the login layout binds, plus toolbar callbacks: sendCode, login, phoneLogin,
 * wxLogin and qqLogin.
 */
package app.login.view;

import android.view.View;

import app.ui.toolbar.ToolbarListener;

/**
 * 登录页面事件回调
 */
public interface LoginView extends ToolbarListener {
    void sendCode(View view);
    void login(View view);
    void phoneLogin(View view);
    void wxLogin(View view);
    void qqLogin(View view);
}
