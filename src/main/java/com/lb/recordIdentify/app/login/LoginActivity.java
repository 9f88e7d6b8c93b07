/*
 * Drives login by SMS code or WeChat authorisation, and switches the same form into a mode that
 * binds a phone to the current account. Button handlers check input, show a loading state and send
 * POST requests whose callbacks react to the result. A WeChat authorisation code comes back
 * through an EventBus event and is sent as a type 3 login. The send-code countdown is kept in a
 * field and advanced by a runnable that reposts itself through updateCountdown. After a successful
 * login, routeByTarget opens the page named by the "to" extra and closes this screen. Static
 * accessors expose fields and methods to the helper classes that hold the callbacks.
 */
package com.lb.recordIdentify.app.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import app.login.ui.SendCodeCallback;
import app.login.ui.CountdownRunnable;
import app.login.ui.LoginAnimationListener;
import app.record.main.databinding.LoginActivityBinding;
import app.login.model.LoginViewModel;
import app.file.io.AppUtils;
import app.net2.VolleyRequests;
import app.net.ApiUrls;
import app.login.ui.BindPhoneCallback;
import app.login.ui.LoginSuccessCallback;
import app.login.ui.LoginFocusListener;
import app.login.ui.LoginPhoneWatcher;
import app.login.view.LoginView;
import app.pay2.PayType;

import com.gyf.immersionbar.ImmersionBar;
import com.lb.rIMj4.R;
import com.lb.recordIdentify.IApplication;
import com.lb.recordIdentify.app.asr.ASRActivity;
import com.lb.recordIdentify.app.base.activity.BaseActivity;
import com.lb.recordIdentify.app.importExternalAudio.ImportExternalAudioActivity;
import com.lb.recordIdentify.app.main.MainActivity;
import com.lb.recordIdentify.app.openVip.OpenVipActivity;
import com.lb.recordIdentify.app.soundRecorder.SoundRecorderActivity;
import com.lb.recordIdentify.app.selleRia.SelleRiaActivity;
import com.lb.recordIdentify.bean.request.BindRequest;
import com.lb.recordIdentify.bean.request.LoginRequest;
import com.lb.recordIdentify.bean.request.SendCodeRequest;
import com.lb.recordIdentify.dialog.SimpleConfirmDialog;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 用户登录
 */
public class LoginActivity extends BaseActivity implements LoginView {

    public IWXAPI wxApi;//微信授权
    /**
     * Reposted once per second by updateCountdown, and removed in onDestroy so it cannot touch the
     * binding after the screen is gone.
     */
    public Runnable countdownRunnable = new CountdownRunnable(this);//倒计时线程
    /**
     * Seconds left before another code may be sent. It is read and changed through the static
     * accessors below.
     */
    public int countdown;
    /**
     * Sent with SendCodeRequest so the server knows which flow the code is for. phoneLogin sets it
     * to 2, and setLoginType can change it.
     */
    public int loginType;//登录类型


    /**
     * Activity跳转
     * @param target 登录页关闭前要跳转的目标页面标识
     */
    public static void start(Context context, String target){
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("to", target);
        context.startActivity(intent);
    }



    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initWindow(Bundle savedInstanceState) {
        // Registers the app with the WeChat SDK before any authorisation request. wxLogin depends
        // on wxApi being non-null.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    public LoginActivityBinding loginBinding;

    @Override
    public void initViews() {
        // Registration here is paired with unregistration in onDestroy. Without it, onEventbus
        // never receives the WeChat authorisation result.
        EventBus.getDefault().register(this);
        loginBinding = (LoginActivityBinding) binding;
        loginBinding.setActivity(this);

        //状态栏高度适配
        ViewGroup.LayoutParams params = loginBinding.headerView.getLayoutParams();
        // Sizes the header spacer to the status bar so the content sits below it under the
        // immersive bar set up in onResume.
        params.height = AppUtils.getStatusBarHeight();
        loginBinding.headerView.setLayoutParams(params);

        //ViewModel
        LoginViewModel loginViewModel = new LoginViewModel();
        // Clears both error fields so no message shows until validation or a server reply sets
        // one.
        loginViewModel.serverError.set(null);
        loginViewModel.phoneError.set(null);
        loginBinding.setViewModel(loginViewModel);
        loginBinding.viewModel.titleText.set("登录");
        loginBinding.sendCodeButton.setText("发送验证码");
        // The send button starts disabled. It is re-enabled only through code outside this method,
        // for example the phone watcher or updateCountdown reaching zero.
        loginBinding.sendCodeButton.setEnabled(false);

        //手机号输入框焦点监听
        loginBinding.phoneInput.setOnFocusChangeListener(new LoginFocusListener(this));
        //手机号输入监听
        loginBinding.phoneInput.addTextChangedListener(new LoginPhoneWatcher(this));
    }

    /**
     * 手机号登录
     */
    @Override
    public void phoneLogin(View view){
        // Type 2 marks a phone-number login. Any code requested afterwards is sent with this type.
        loginType = 2;
        switchLoginMode(false);
    }

    @Override
    public void qqLogin(View view){

    }

    /**
     * 发送验证码
     */
    @Override
    public void sendCode(View view){
        String phone = loginBinding.phoneInput.getText().toString().trim();
        // Rejects a bad number locally, showing the error in the view model without a network call
        // or loading state.
        if (!AppUtils.isPhoneNumber(phone)){
            loginBinding.viewModel.phoneError.set("请输入正确的手机号码");
            return;
        }

        showLoading("正在请求数据");
        SendCodeRequest request = new SendCodeRequest(loginType, phone);
        // The request is tagged with TAG, which ties it to this screen. The reply is handled in
        // SendCodeCallback.
        VolleyRequests.getInstance().sendPostRequest(ApiUrls.sendCodeUrl, request, new SendCodeCallback(this), TAG);
    }

    /**
     * 用户登录
     */
    @Override
    public void login(View view){
        String phone = loginBinding.phoneInput.getText().toString().trim();
        if (!AppUtils.isPhoneNumber(phone)){
            loginBinding.viewModel.phoneError.set("请输入正确的手机号码");
            return;
        }

        String code = loginBinding.codeInput.getText().toString().trim();
        // The code must be exactly six characters after trimming. "12345" or an empty field stops
        // here with an error and sends nothing.
        if (TextUtils.isEmpty(code) || code.length() != 6){
            loginBinding.viewModel.serverError.set("请输入正确的验证码");
            return;
        }



        // bindPhoneMode chooses between a type 2 phone login and binding this phone to the
        // current account.
        if (!loginBinding.viewModel.bindPhoneMode.get()){
            // The LoginRequest instance is also given to the callback, which can read back what
            // was sent.
            LoginRequest request = new LoginRequest(phone, 2, code);
            showLoading("登录中...");
            VolleyRequests.getInstance().sendPostRequest(ApiUrls.loginUrl, request
                    , new LoginSuccessCallback(this, request), TAG);
        }else {
            BindRequest request = new BindRequest(code, phone);
            showLoading("绑定中...");
            VolleyRequests.getInstance().sendPostRequest(ApiUrls.bindPhoneUrl, request, new BindPhoneCallback(this), TAG);
        }


    }

    /*微信授权登录*/
    @Override
    public void wxLogin(View view){
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        // sendReq returns false when the request cannot be handed to WeChat. The dialog is created
        // once and reused on later failures.
        if (!wxApi.sendReq(req)){//发送授权请求失败
            if (confirmDialog == null){
                confirmDialog = new SimpleConfirmDialog(this);
            }
            confirmDialog.setHintContent("微信授权登录失败\n请检查是否已安装微信客户端");
            confirmDialog.show();
        }
    }

    public SimpleConfirmDialog confirmDialog;

    @Override
    public void onDestroy() {
        // Removes the pending countdown before unregistering and tearing down, so no tick runs
        // against a destroyed activity.
        AppUtils.removeCallbacks(countdownRunnable);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventbus(PayType payType){
        // Only TYPE_FOUR events carry a WeChat authorisation result. payExtra holds the code, and
        // an empty value means the user cancelled.
        if (payType != null && payType.type == PayType.TYPE_FOUR){//微信授权登录
            String payExtra = payType.payExtra;
            if (!TextUtils.isEmpty(payExtra)){
                //type=3登录
                LoginRequest request = new LoginRequest();
                // Type 3 logs in with the third-party code instead of a phone number and SMS code.
                request.setType(3);
                request.setThird_code(payExtra);
                showLoading("登录中...");
                VolleyRequests.getInstance().sendPostRequest(ApiUrls.loginUrl, request
                        , new LoginSuccessCallback(this, request), TAG);
            }else {
                AppUtils.showToast(false, "微信授权登录取消");
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .init();
    }

    @Override
    public void outAct(View view) {
        finish();
    }



    @Override
    public void initListeners() {

    }

    @Override
    public void toolbarRightClick(View v){
        finish();
    }



    /**
     * 转变登录模式
     */
    public final void switchLoginMode(final boolean bindPhone){
        // When bindPhone is false, the subtitle, right action and back button keep their
        // current state.
        loginBinding.viewModel.titleText.set(bindPhone?"绑定手机号":"手机号登录");
        if (bindPhone){
            loginBinding.viewModel.subtitleText.set("跳过");
            loginBinding.viewModel.showRightAction.set(true);
            loginBinding.viewModel.showBack.set(false);
        }

        //渐变动画隐藏
        Animation disappear = AnimationUtils.loadAnimation(this, R.anim.login_hide_view);
        // fadeFinished picks which layout to fade out. Before the first switch the phone layout
        // hides, and after it the code layout hides. LoginAnimationListener then handles what
        // follows, with the same bindPhone flag.
        if (!loginBinding.viewModel.fadeFinished.get()){
            loginBinding.phoneLayout.setAnimation(disappear);
            loginBinding.phoneLayout.startAnimation(disappear);
        }else {
            loginBinding.codeLayout.setAnimation(disappear);
            loginBinding.codeLayout.startAnimation(disappear);
        }
        disappear.setAnimationListener(new LoginAnimationListener(this, bindPhone));
    }

    /**
     * 登录流程路由
     */
    public static void routeByTarget(LoginActivity login){
        // Every path, including an empty or unknown target, ends with finish(), so the login
        // screen closes after routing.
        Intent intent = login.getIntent();
        String intentFor = intent.getStringExtra("to");
        if (!TextUtils.isEmpty(intentFor)){
            switch (intentFor){
                case "me"://我的页面，跳转-首页我的
                    MainActivity.launch(login, 1, 2);
                    break;
                case "mainOrMe"://跳转首页/我的
                    //已经是会员状态，跳转到首页-我的
                    if (IApplication.instance.getUserInfor().getVip_level() > 0){
                        MainActivity.launch(login, 1, 2);
                    }else {//开通会员
                        OpenVipActivity.launch(login, 0);
                    }
                    break;
                // No new page is opened, so the page beneath the login screen shows again.
                case "h5": //H5页面，仅关闭登录页
                    break;
                case "ASR"://语音识别
                    login.startActivity(new Intent(login, ASRActivity.class));
                    break;
                case "ImpExtA"://导入外部音频
                    login.startActivity(new Intent(login, ImportExternalAudioActivity.class));
                    break;
                case "VT"://语音翻译
                    login.startActivity(new Intent(login, SelleRiaActivity.class));
                    break;
                case "SR"://录音机
                    login.startActivity(new Intent(login, SoundRecorderActivity.class));
                    break;
            }
        }
        login.finish();
    }

    public static LoginActivityBinding getBinding(LoginActivity activity){
        return activity.loginBinding;
    }

    public static int getCountdown(LoginActivity activity){
        return activity.countdown;
    }

    //返回递减前的值
    public static int decrementCountdown(LoginActivity activity){
        // Post-decrement: with countdown at 60 this returns 60 and leaves the field at 59, so
        // callers see the value before the tick.
        return activity.countdown--;
    }

    public static int setCountdown(LoginActivity activity, int countdown){
        activity.countdown = countdown;
        return countdown;
    }

    /**
     * 刷新验证码倒计时，为0时恢复发送按钮
     */
    public static void updateCountdown(LoginActivity activity, int seconds){
        // Zero ends the countdown by restoring the button and dropping any queued tick. Any other
        // value shows the seconds left and queues the next tick one second later, so the runnable
        // keeps itself going until zero.
        if (seconds == 0){
            activity.loginBinding.sendCodeButton.setEnabled(true);
            activity.loginBinding.sendCodeButton.setText("发送验证码");
            AppUtils.removeCallbacks(activity.countdownRunnable);
        }else {
            activity.loginBinding.sendCodeButton.setEnabled(false);
            activity.loginBinding.sendCodeButton.setText("剩余" + seconds + "秒");
            AppUtils.postDelayed(activity.countdownRunnable, 1000L);
        }
    }

    public static int setLoginType(LoginActivity activity, int loginType){
        activity.loginType = loginType;
        return loginType;
    }

    /**
     * Static bridge so helper classes can start the mode switch and its fade animation.
     */
    public static void applyLoginMode(LoginActivity activity, boolean bindPhone){
        activity.switchLoginMode(bindPhone);
    }
}
