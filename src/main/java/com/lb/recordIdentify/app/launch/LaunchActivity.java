/*
 * Shows the splash screen, logs the display size and restores the saved user, then starts account
 * and VIP data loads. It hands control to the launch task only after the privacy dialog has been
 * answered, on first launch, or straight away on later launches. postLaunchAfterDelay uses the
 * time recorded in initViews so that the task runs no sooner than three seconds after the splash
 * appeared.
 */
package com.lb.recordIdentify.app.launch;

import android.Manifest;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;

import app.net.VipManager;
import app.net.UserManager;
import app.launch.LaunchRunnable;
import app.record.main.databinding.LaunchActivityBinding;
import app.file.io.AppUtils;
import app.launch.LaunchCallback;

import com.lb.rIMj4.R;
import com.lb.recordIdentify.IApplication;
import com.lb.recordIdentify.app.base.activity.BaseActivity;
import com.lb.recordIdentify.db.dao.UserDao;
import com.lb.recordIdentify.dialog.PrivacyDialog;

/**
 * app启动页
 */
public class LaunchActivity extends BaseActivity {

    /**
     * Set in initViews just before any launch path can start, so postLaunchAfterDelay measures
     * time from when the splash content was ready.
     */
    public long startTime;

    private static final String [] PERMISSION_ARRAY = {Manifest.permission.WRITE_EXTERNAL_STORAGE
            , Manifest.permission.RECORD_AUDIO, Manifest.permission.ACCESS_WIFI_STATE
            , Manifest.permission.CALL_PHONE};

    /**
     * Created with this activity, so the same instance is posted whether the launch comes from the
     * dialog callback or the normal path.
     */
    public Runnable runnable = new LaunchRunnable(this);

    /**
     * Static entry point that lets helper classes such as the dialog callback trigger the delayed
     * launch.
     */
    public static void launchAfterDelay(LaunchActivity activity) {
        activity.postLaunchAfterDelay();
    }

    /**
     * 启动满3秒后执行启动任务
     */
    public final void postLaunchAfterDelay(){
        // Elapsed milliseconds since initViews. For example, 1200 ms elapsed posts the runnable
        // after 3000 - 1200 = 1800 ms, while 3500 ms elapsed posts it immediately.
        long readyTime = System.currentTimeMillis() - startTime;
        if (readyTime > 3000){
            AppUtils.post(runnable);
        }else {
            AppUtils.postDelayed(runnable, 3000-readyTime);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_launch;
    }

    @Override
    public void initWindow(Bundle savedInstanceState) {

    }

    @Override
    public void initViews() {

        LaunchActivityBinding binding = (LaunchActivityBinding) this.binding;

        /*获取屏幕宽度*/
        WindowManager windowManager = (WindowManager) IApplication.instance.getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        // getRealSize includes system decorations and needs API 17. Older devices fall back to
        // getSize, which can report a smaller area.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            windowManager.getDefaultDisplay().getRealSize(point);
        } else {
            windowManager.getDefaultDisplay().getSize(point);
        }
        AppUtils.log("屏幕宽度DP："+ AppUtils.pxToDp(point.x));
        /*获取屏幕高度*/
        WindowManager heightWindowManager = (WindowManager) IApplication.instance.getSystemService(Context.WINDOW_SERVICE);
        Point heightPoint = new Point();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            heightWindowManager.getDefaultDisplay().getRealSize(heightPoint);
        } else {
            heightWindowManager.getDefaultDisplay().getSize(heightPoint);
        }
        AppUtils.log("屏幕高度DP："+AppUtils.pxToDp(heightPoint.y));
        binding.versionText.setText(getString(R.string.app_name)+AppUtils.getVersionName(IApplication.instance));
        // Must be recorded before the first-launch check below, since both branches eventually
        // call postLaunchAfterDelay.
        startTime = System.currentTimeMillis();

        //已登录用户
        IApplication.instance.setUserInfor(UserDao.getUserInfor());
        AppUtils.refreshSession();
        UserManager.getInstance().fetchUserInfo();
        VipManager.getInstance().getVipList();

        //首次启动先显示隐私协议弹窗
        if ((boolean)AppUtils.getPreference(this, "firstLaunch", true)){
            PrivacyDialog dialog = new PrivacyDialog(this, new LaunchCallback(this));
            dialog.show();
        }else {
            postLaunchAfterDelay();
        }
    }

    @Override
    public void initListeners() {

    }
}
