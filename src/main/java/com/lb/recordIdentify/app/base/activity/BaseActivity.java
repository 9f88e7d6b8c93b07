/*
 * Gives every screen one shared lifecycle. onCreate loads the stored user and derives loginStatus,
 * then calls initWindow so the subclass can adjust the window. It then applies the immersive
 * status bar if enabled, inflates getLayoutId into a data binding, locks portrait unless
 * allowRotation is set, and finally calls initViews and then initListeners. Resources are released
 * through destroy, which onPause calls early when the activity is finishing and onDestroy calls
 * again; the destroyed flag turns the second call into a no-op.
 */
package com.lb.recordIdentify.app.base.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gyf.immersionbar.ImmersionBar;
import com.lb.recordIdentify.IApplication;
import com.lb.recordIdentify.app.login.LoginActivity;
import com.lb.recordIdentify.app.openVip.OpenVipActivity;
import com.lb.recordIdentify.db.dao.UserDao;
import com.lb.recordIdentify.db.entity.UserInfor;
import com.lb.recordIdentify.dialog.LoadingDialog;

/**
 * 基类Activity
 */
public abstract class BaseActivity extends AppCompatActivity {

    public static boolean pickerOpening;

    public ViewDataBinding binding;
    public LoadingDialog loadingDialog;

    /**
     * Read in onCreate only after initWindow has run, so a subclass may still change this flag or
     * noTitleBar inside initWindow.
     */
    public boolean statusBarEnabled = true;

    public boolean noTitleBar = false;

    /**
     * 允许切换屏幕朝向
     */
    public boolean allowRotation = false;

    /**
     * destroy方法是否已执行完毕
     */
    public boolean destroyed = false;

    public final String TAG = getClass().getSimpleName();

    /**
     * 登录状态： 0-未初始化  1-未登录  2-已登录未开通VIP  3-已登录且已开通VIP
     */
    public int loginStatus;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before initWindow and initViews, so subclasses can read loginStatus during their
        // own setup.
        refreshUserInfo();

        Log.d(TAG, "BaseActivity-->onCreate()");

        initWindow(getIntent().getExtras());

        // 去掉标题栏
        if (noTitleBar) {
            // requestWindowFeature has to come before setContentView, which happens further down.
            this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }

        if (this.statusBarEnabled) {
            // 沉浸式
            ImmersionBar.with(this)
                    .statusBarDarkFont(true)
                    .fullScreen(false)
                    .transparentStatusBar()
                    .init();
        }

        // 加载布局，生成binding
        int layoutId = getLayoutId();
        DataBindingComponent bindingComponent = DataBindingUtil.getDefaultComponent();
        // setContentView places the layout inside android.R.id.content, and bindToAddedViews binds
        // the child at index 0 there. Until this step, binding is null.
        setContentView(layoutId);
        ViewGroup viewGroup = this.getWindow().getDecorView().findViewById(android.R.id.content);
        binding = DataBindingUtil.bindToAddedViews(bindingComponent, viewGroup, 0, layoutId);

        // 是否允许切换朝向
        if (!allowRotation) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // 初始化控件
        initViews();
        // 设置监听
        initListeners();
    }

    @Override
    public void onDestroy() {
        // destroy runs before super.onDestroy. If onPause already released everything, the
        // destroyed flag makes this call return at once.
        this.destroy();
        super.onDestroy();

        Log.d(TAG, "onDestroy()");
    }

    /**
     * 释放资源
     */
    public void onReleaseResources() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent evt) {
        // 监听返回键
        if (keyCode == KeyEvent.KEYCODE_BACK && evt.getAction() == KeyEvent.ACTION_DOWN) {
            // 页面返回
            exitPage();
            // Returning true consumes the back key, so only exitPage decides whether the page
            // closes. Subclasses override exitPage to intercept the key.
            return true;
        }
        return super.onKeyDown(keyCode, evt);
    }

    /**
     * 退出页面
     */
    public void exitPage() {
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d(TAG, "onPause()");

        // 页面即将结束时提前释放资源
        if (this.isFinishing()) {
            // A finishing activity releases its resources here instead of waiting for onDestroy.
            this.destroy();
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        Log.d(TAG, "onRestart()");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-read on every resume, so returning from the login or VIP page updates loginStatus.
        refreshUserInfo();
        Log.d(TAG, "onResume()");

    }

    @Override
    public void onStart() {
        super.onStart();
        Log.d(TAG, "onStart()"+"  loginStauts="+loginStatus);
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.d(TAG, "onStop()");
    }

    public final void destroy() {
        // The flag makes release happen at most once, however many of onPause and onDestroy reach
        // this method.
        if (this.destroyed) return;
        // 页面销毁，通知相应的方法去做释放资源等动作
        this.onReleaseResources();

        // Each non-null field observer of the binding is unregistered, after the subclass's
        // onReleaseResources has run.
        for (ViewDataBinding.WeakListener binder : this.binding.mLocalFieldObservers) {
            if (null != binder) {
                binder.unregister();
            }
        }
        this.destroyed = true;
        Log.d(TAG, "destroy()");
    }

    /**
     * 显示加载弹窗
     */
    public void showLoading(String msg) {
        // The dialog is created once and reused. The message is replaced even while it is showing,
        // and show is called only when it is hidden.
        if (loadingDialog == null) loadingDialog = new LoadingDialog(this);
        loadingDialog.setMessage(msg);
        if (!loadingDialog.isShowing()) loadingDialog.show();
    }

    /**
     * 关闭加载弹窗
     */
    public void dismissLoading() {
        if (loadingDialog != null) loadingDialog.dismiss();
    }

    public void openActivity(Class<?> clz) {
        Intent intent = new Intent(this, clz);
        startActivity(intent);
    }

    /**
     * window相关
     */
    public abstract void initWindow(Bundle extras);

    /**
     * 通过此方法返回布局id
     */
    public abstract int getLayoutId();

    /**
     * 初始化控件
     */
    public abstract void initViews();

    /**
     * 初始化各控件的监听
     */
    public abstract void initListeners();


    /**
     * A stored user with vip_level 3 gives status 3, and one with vip_level 0 gives status 2; with
     * no stored user the status is 1. Status 0 only holds before this method first runs.
     */
    public final void refreshUserInfo() {
        //初始化登录用户信息
        UserInfor userInfor = UserDao.getUserInfor();
        IApplication.instance.setUserInfor(userInfor);
        if (IApplication.instance.getUserInfor() != null) {
            int vip_level=IApplication.instance.getUserInfor().getVip_level();
            if(vip_level>0){
                loginStatus = 3;    //已登录已开通vip
            }else {
                loginStatus = 2;    //已登录未开通vip
            }
        } else {
            loginStatus = 1;    //未登录
        }
    }

    public void requireLogin(){
        // Passes a null reason to the login page.
        handleUnlogin(null);
    }
    /**
     * 未登录情况的处理
     */
    public void handleUnlogin(String showReason) {
        // Only status 1 opens login. Every other value, including 0, opens the VIP page.
        if (loginStatus == 1) {
            LoginActivity.start(this, showReason);
        } else {
            startActivity(new Intent(this, OpenVipActivity.class));
        }
    }

}
