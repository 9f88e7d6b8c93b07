/*
 * Covers sign-in: phone code login from the ME tab and logout from settings, the messages for a
 * bad phone or code, where login leads according to the "to" extra, WeChat login followed by
 * binding a phone, and the profile refresh on launch and on ME. Codes come from the stub server
 * through AppServer.issuedCode once the countdown shows. Every screen opened through open() is
 * recorded and destroyed after the test. The stored user in UserDao is shared between the app and
 * the assertions.
 */
package com.lb.recordIdentify;

import static com.lb.recordIdentify.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.audiofile.list.MeFragment;
import app.record.main.databinding.LoginActivityBinding;

import com.lb.rIMj4.R;
import com.lb.recordIdentify.app.launch.LaunchActivity;
import com.lb.recordIdentify.app.login.LoginActivity;
import com.lb.recordIdentify.app.main.MainActivity;
import com.lb.recordIdentify.app.openVip.OpenVipActivity;
import com.lb.recordIdentify.app.setting.SettingActivity;
import com.lb.recordIdentify.app.soundRecorder.SoundRecorderActivity;
import com.lb.recordIdentify.db.dao.UserDao;
import com.lb.recordIdentify.db.entity.UserInfor;
import com.lb.recordIdentify.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubs.server.AppServer;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * Controllers in the order they were opened; destroying them after each test keeps a screen
     * from one test from living on into the next.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @BeforeClass
    public static void server() {
        TestServer.get();
    }

    @After
    public void close() {
        for (ActivityController<?> c : opened) c.destroy();
    }

    @Test
    public void phoneLoginFromMeLandsOnMeAndSettingsLogsOut() {
        ActivityController<LaunchActivity> launch = open(LaunchActivity.class, null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        ActivityController<MainActivity> mainCtl = open(MainActivity.class, shadowOf(launch.get()).getNextStartedActivity());
        MainActivity main = mainCtl.get();
        main.binding.tabhost.setCurrentTab(2);
        shadowOf(Looper.getMainLooper()).idle();
        MeFragment me = (MeFragment) main.getSupportFragmentManager().findFragmentByTag("我的");
        assertEquals("未登录", me.binding.tvState.getText().toString());
        me.binding.settingView.performClick();
        SettingActivity settings = open(SettingActivity.class, shadowOf(main).getNextStartedActivity()).get();
        // When no one is signed in, settings hides the logout button.
        assertEquals(View.GONE, settings.settingBinding.loginOutButton.getVisibility());

        me.binding.userView.performClick();
        Intent toLogin = shadowOf(main).getNextStartedActivity();
        // Main is paused and stopped while login is in front, so the later restart and resume
        // follow the real return path.
        mainCtl.pause().stop();
        LoginActivity login = open(LoginActivity.class, toLogin).get();
        LoginActivityBinding b = login.loginBinding;
        b.phoneLoginButton.performClick();
        String code = sendCode(b, "13800000001");
        b.codeInput.setText(code);
        b.loginButton.performClick();
        idleUntil(login::isFinishing);
        UserInfor stored = UserDao.getUserInfor();
        assertNotNull(stored.getToken());
        // Neither the code sent nor the token received is written to the log.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // The log must hold neither the code in its JSON form "code":"… nor the token; the
            // failing message is printed as the assertion text.
            assertFalse(item.msg, item.msg.contains("\"code\":\"" + code) || item.msg.contains(stored.getToken()));
        }

        Intent back = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        // The return intent goes to the same main instance, which then restarts and resumes; the
        // ME fragment fetched before login must now show the user.
        mainCtl.newIntent(back).restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
        // Main stays on the ME tab after the return.
        assertEquals(2, main.binding.tabhost.getCurrentTab());
        assertEquals("ID:" + stored.getUser_no(), me.binding.tvState.getText().toString());
        assertEquals("到期日期：开通后显示", me.binding.tvHistoryCount.getText().toString());
        // Another tab and back to ME: the page still shows the user.
        main.binding.tabhost.setCurrentTab(0);
        shadowOf(Looper.getMainLooper()).idle();
        main.binding.tabhost.setCurrentTab(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("ID:" + stored.getUser_no(), me.binding.tvState.getText().toString());

        TestSupport.idleUntilAnswered();   // ME's profile refresh, before logging out
        me.binding.settingView.performClick();
        settings = open(SettingActivity.class, shadowOf(main).getNextStartedActivity()).get();
        assertEquals(View.VISIBLE, settings.settingBinding.loginOutButton.getVisibility());
        settings.settingBinding.loginOutButton.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("是否确定退出登录?", ((TextView) confirm.findViewById(R.id.tv_hint)).getText().toString());
        // Confirming clears the user both from storage and from the application instance, closes
        // settings and resets ME to signed out.
        confirm.findViewById(R.id.btn_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(UserDao.getUserInfor());
        assertNull(IApplication.instance.getUserInfor());
        assertTrue(settings.isFinishing());
        assertEquals("未登录", me.binding.tvState.getText().toString());
    }

    @Test
    public void wrongPhoneOrWrongOrEmptyCodeGetsItsMessage() {
        LoginActivity login = openLogin("me");
        LoginActivityBinding b = login.loginBinding;
        b.phoneLoginButton.performClick();
        // Ten digits is not a valid phone, so the send button stays disabled and login shows the
        // phone error.
        b.phoneInput.setText("1380000000");
        assertFalse(b.sendCodeButton.isEnabled());
        b.loginButton.performClick();
        idleUntil(() -> "请输入正确的手机号码".contentEquals(b.phoneErrorView.getText()));

        // No code was asked for this phone yet: the server's own message.
        String phone = "13800000002";
        b.phoneInput.setText(phone);
        b.codeInput.setText("123456");
        b.loginButton.performClick();
        idleUntil(() -> "验证码已失效，请重新获取".contentEquals(b.serverErrorView.getText()));

        String code = sendCode(b, phone);
        assertFalse(b.sendCodeButton.isEnabled());
        // An empty code is refused with its own message before the wrong-code check.
        b.codeInput.setText("");
        b.loginButton.performClick();
        idleUntil(() -> "请输入正确的验证码".contentEquals(b.serverErrorView.getText()));
        // Picks a code sure to differ from the issued one: 000001 if the server issued 000000,
        // otherwise 000000.
        b.codeInput.setText(code.equals("000000") ? "000001" : "000000");
        b.loginButton.performClick();
        idleUntil(() -> "验证码错误".contentEquals(b.serverErrorView.getText()));
        assertFalse(login.isFinishing());
        assertNull(UserDao.getUserInfor());

        // The countdown ticks each second; when it runs out the button may send again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // One second after sending, the countdown shows 59 s left.
        assertEquals("剩余59秒", b.sendCodeButton.getText().toString());
        // 60 s more is past the end of the countdown, so sending is enabled again and the button's
        // text is restored.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertTrue(b.sendCodeButton.isEnabled());
        assertEquals("发送验证码", b.sendCodeButton.getText().toString());
    }

    @Test
    public void loginRoutesByTo() {
        // Each "to" value paired with the screen expected after login; h5 expects no screen
        // started at all.
        String[][] routes = {{"h5", null}, {"mainOrMe", OpenVipActivity.class.getName()},
                {"SR", SoundRecorderActivity.class.getName()}};
        for (String[] route : routes) {
            LoginActivity login = openLogin(route[0]);
            LoginActivityBinding b = login.loginBinding;
            b.phoneLoginButton.performClick();
            // Each pass opens a new login screen, so its send button is enabled again for the same
            // phone.
            b.codeInput.setText(sendCode(b, "13800000003"));
            b.loginButton.performClick();
            idleUntil(login::isFinishing);
            Intent next = shadowOf(login).getNextStartedActivity();
            // The route key is the assertion message, so a failure names the route.
            assertEquals(route[0], route[1], next == null ? null : next.getComponent().getClassName());
        }
    }

    @Test
    public void weChatLoginWithoutPhoneBindsOne() {
        LoginActivity login = openLogin("h5");
        LoginActivityBinding b = login.loginBinding;
        // No WeChat app here: the request cannot be handed over.
        b.wxLoginButton.performClick();
        assertTrue(login.confirmDialog.isShowing());
        assertEquals("微信授权登录失败\n请检查是否已安装微信客户端", login.confirmDialog.hintView.getText().toString());
        // Closes the failure dialog before WeChat's answers are simulated.
        login.confirmDialog.confirmView.performClick();

        weChatAnswers(BaseResp.ErrCode.ERR_USER_CANCEL, null);
        assertEquals("微信授权登录取消", ShadowToast.getTextOfLatestToast());

        // The nanoTime suffix makes the authorization code differ on every run.
        weChatAnswers(BaseResp.ErrCode.ERR_OK, "wx-auth-" + System.nanoTime());
        // A WeChat user without a bound phone is saved, while login switches to phone binding
        // instead of closing.
        idleUntil(() -> "绑定手机号".contentEquals(b.topView.titleView.getText()));
        UserInfor wx = UserDao.getUserInfor();
        assertEquals(0, wx.getIs_bind_phone());
        assertFalse(login.isFinishing());
        idleUntil(() -> b.codeLayout.getVisibility() == View.VISIBLE);
        assertEquals("绑定", b.loginButton.getText().toString());

        String phone = "13800000004";
        String code = sendCode(b, phone);
        // A wrong code first, which is refused and keeps the screen open; then the issued code,
        // which binds the phone and closes login.
        b.codeInput.setText(code.equals("000000") ? "000001" : "000000");
        b.loginButton.performClick();
        idleUntil(() -> "验证码错误".contentEquals(b.serverErrorView.getText()));
        b.codeInput.setText(code);
        b.loginButton.performClick();
        idleUntil(login::isFinishing);
        // The h5 route starts no other screen after binding either.
        assertNull(shadowOf(login).getNextStartedActivity());
        // The server now logs this phone in as the WeChat user.
        assertEquals(wx.getId(), TestSupport.signIn(phone).getId());
    }

    @Test
    public void launchAndMeRefreshTheStoredProfile() {
        UserInfor user = TestSupport.signIn("13800000005");
        // Stale vip level and nickname are stored locally, to be replaced by the server's values.
        user.vip_level = 2;
        user.nickname = "old";
        UserDao.saveUserInfor(user);

        ActivityController<LaunchActivity> launch = open(LaunchActivity.class, null);
        assertEquals(3, launch.get().loginStatus);
        // With a stored user, the launch screen refreshes the profile: vip level and nickname come
        // back from the server, while the stored token is kept.
        idleUntil(() -> UserDao.getUserInfor().getVip_level() == 0);
        assertEquals("用户0005", UserDao.getUserInfor().getNickname());
        assertEquals(user.getToken(), UserDao.getUserInfor().getToken());

        MainActivity main = open(MainActivity.class, null).get();
        assertEquals(2, main.loginStatus);
        // Stale vip level again; opening the ME tab must refresh it and show the same expiry text
        // as a user with no VIP.
        user.vip_level = 2;
        UserDao.saveUserInfor(user);
        main.binding.tabhost.setCurrentTab(2);
        shadowOf(Looper.getMainLooper()).idle();
        MeFragment me = (MeFragment) main.getSupportFragmentManager().findFragmentByTag("我的");
        idleUntil(() -> "到期日期：开通后显示".contentEquals(me.binding.tvHistoryCount.getText()));
    }

    /** Types phone and asks for a code; returns the code the server issued once the countdown shows. */
    private static String sendCode(LoginActivityBinding b, String phone) {
        b.phoneInput.setText(phone);
        // The button is enabled only for a valid phone.
        assertTrue(b.sendCodeButton.isEnabled());
        b.sendCodeButton.performClick();
        // The countdown starting at 60 s means the send request has been answered, so the server
        // has issued the code.
        idleUntil(() -> "剩余60秒".contentEquals(b.sendCodeButton.getText()));
        return AppServer.issuedCode(phone);
    }

    private LoginActivity openLogin(String to) {
        // Login always opens with an explicit "to" extra, the value that decides where it leads
        // afterwards.
        return open(LoginActivity.class, new Intent(IApplication.instance, LoginActivity.class).putExtra("to", to)).get();
    }

    /** WeChat hands its answer to the app's WXEntryActivity through the SDK's message channel. */
    private void weChatAnswers(int errCode, String code) {
        // The response is put into a Bundle and sent to this app's package through the SDK's
        // message channel; send must return true.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = IApplication.instance.getPackageName();
        args.content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        args.bundle = bundle;
        assertTrue(MMessageActV2.send(IApplication.instance, args));
        // The intent that send started is opened as WXEntryActivity with the wx_token_key extra
        // added, and idling runs what that screen posts.
        Intent intent = shadowOf(IApplication.instance).getNextStartedActivity();
        open(WXEntryActivity.class, intent.putExtra("wx_token_key", "com.tencent.mm.openapi.token"));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private <T extends Activity> ActivityController<T> open(Class<T> type, Intent intent) {
        // setup takes the screen through create, start and resume; recording the controller lets
        // close() destroy it after the test.
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c;
    }
}
