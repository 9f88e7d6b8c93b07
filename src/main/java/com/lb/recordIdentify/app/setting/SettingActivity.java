/*
 * Settings screen that offers logout, the privacy page and the terms page. initViews binds itself
 * as the listener and sizes the status bar spacer. It shows the logout controls only when
 * loginStatus is not 1, the same value that makes the recorder screen ask for a login. Logout goes
 * through a confirmation dialog whose outcome is handled by SettingLogoutListener.
 */
package com.lb.recordIdentify.app.setting;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import app.record.main.databinding.SettingActivityBinding;
import app.record.core.ui.setting.SettingLogoutListener;
import app.record.core.ui.setting.SettingView;
import app.file.io.AppUtils;

import com.lb.rIMj4.R;
import com.lb.recordIdentify.app.base.activity.BaseActivity;
import com.lb.recordIdentify.app.h5.H5Activity;
import com.lb.recordIdentify.dialog.SimpleConfirmDialog;

public class SettingActivity extends BaseActivity implements SettingView
{
    public SettingActivityBinding settingBinding;


    @Override
    public void initWindow(Bundle savedInstanceState)
    {

    }

    @Override
    public void initViews()
    {
        settingBinding = (SettingActivityBinding) this.binding;
        settingBinding.setListener(this);

        ViewGroup.LayoutParams layoutParams = settingBinding.statusBarView.getLayoutParams();
        layoutParams.height = AppUtils.getStatusBarHeight();
        settingBinding.statusBarView.setLayoutParams(layoutParams);


        // loginStatus is inherited. Value 1 hides both the button and its line view, and every
        // other value shows them.
        if (loginStatus == 1)
        {
            settingBinding.loginOutButton.setVisibility(View.GONE);
            settingBinding.loginOutLine.setVisibility(View.GONE);
        }
        else
        {
            settingBinding.loginOutButton.setVisibility(View.VISIBLE);
            settingBinding.loginOutLine.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initListeners()
    {

    }

    @Override
    public void loginOut(View view)
    {
        SimpleConfirmDialog dialog = new SimpleConfirmDialog(this);
        dialog.setHintContent("是否确定退出登录?");
        dialog.setTopViewVisible(false);
        // The dialog's top row is hidden, and what happens on confirm is left to
        // SettingLogoutListener.
        dialog.setListener(new SettingLogoutListener(this));
        dialog.show();
    }

    @Override
    public void outAct(View view)
    {
        finish();
    }

    @Override
    public void privacy(View view)
    {
        // H5Activity is opened with 3 here and with 4 for the terms page.
        H5Activity.launch(this, 3);
    }

    @Override
    public void terms(View view)
    {
        H5Activity.launch(this, 4);
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.activity_setting;
    }
}
