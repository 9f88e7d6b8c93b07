/*
 * Drives the ME tab of MainActivity under Robolectric against the shared test server. Each test
 * starts logged out: it confirms the launch dialog, waits out the launch screen, opens
 * MainActivity from the launch screen's next intent, and switches to tab 2 to get MeFragment. Taps
 * are checked through the intent that next() reads off the activity that should start it, and
 * start() records each controller so close() can tear it down. signIn and buy create users and
 * orders on the server, PaidOrders.markPaid flips an order to paid, and refreshUntil re-resumes
 * main until the expiry text shows the expected state.
 */
package com.lb.recordIdentify;

import static com.lb.recordIdentify.TestSupport.idleUntil;
import static org.junit.Assert.*;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import app.audiofile.list.MeFragment;
import app.file.io.AppUtils;
import app.net.ApiUrls;

import com.google.gson.JsonParser;
import com.lb.rIMj4.R;
import com.lb.recordIdentify.app.h5.H5Activity;
import com.lb.recordIdentify.app.launch.LaunchActivity;
import com.lb.recordIdentify.app.login.LoginActivity;
import com.lb.recordIdentify.app.main.MainActivity;
import com.lb.recordIdentify.app.openVip.OpenVipActivity;
import com.lb.recordIdentify.app.pay.PaySuccessActivity;
import com.lb.recordIdentify.app.setting.SettingActivity;
import com.lb.recordIdentify.app.staticAct.AboutActivity;
import com.lb.recordIdentify.db.dao.UserDao;
import com.lb.recordIdentify.db.entity.UserInfor;
import com.lb.recordIdentify.dialog.PayConfirmDialog;
import com.lb.recordIdentify.dialog.SimpleConfirmDialog;
import com.service.moor.launch.PermissionActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import shared.kefu.sdk.launch.ChatSdk;
import stubs.server.PaidOrders;

/** Issue 11: the ME tab (user and VIP state, about, settings, web pages, customer service). */
@RunWith(RobolectricTestRunner.class)
public class MeTest {
    /**
     * Counter for test phone numbers, incremented before use, so the first signIn uses 13700000001
     * and every later call gets a new user.
     */
    private static int phones;
    /**
     * Every controller made by start(), kept so close() can destroy the ones a test left running.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();
    private ActivityController<MainActivity> main;
    private MeFragment me;

    @Before
    public void openMe() {
        TestServer.get();
        // Runs before the launch screen is built, so the app reads no stored user on its first
        // pass.
        UserDao.delAllUserInfor();   // logged out (the database outlives a test)
        ActivityController<LaunchActivity> launch = start(LaunchActivity.class, null);
        // The launch screen opens with a dialog, and its confirm button must be tapped before it
        // moves on; the 4 s idle then lets it post its delayed start of MainActivity, which
        // getNextStartedActivity picks up.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(4));
        main = start(MainActivity.class, shadowOf(launch.get()).getNextStartedActivity());
        // Tab index 2 is the ME tab, and the idle lets the fragment attach before it is looked up
        // by its tag.
        main.get().binding.tabhost.setCurrentTab(2);
        idle();
        me = (MeFragment) main.get().getSupportFragmentManager().findFragmentByTag("我的");
    }

    @After
    public void close() {
        // Skips controllers that a test already destroyed itself, such as the H5 pages in the URL
        // loop.
        for (ActivityController<?> c : started) if (!c.get().isDestroyed()) c.pause().stop().destroy();
    }

    @Test
    public void showsLoggedOutThenEachVipStateAboutAndLogOut() throws Exception {
        // Logged out, the user row and the VIP row both lead to login, with different "to" extras
        // for where to return; settings hides its logout button.
        assertEquals("未登录", me.binding.tvState.getText().toString());
        assertEquals("登录即可免费试用哦~", me.binding.tvHistoryCount.getText().toString());
        me.binding.userView.performClick();
        assertEquals("me", next(LoginActivity.class).getStringExtra("to"));
        me.binding.openVipView.performClick();
        assertEquals("mainOrMe", next(LoginActivity.class).getStringExtra("to"));
        me.binding.settingView.performClick();
        assertEquals(View.GONE, start(SettingActivity.class, next(SettingActivity.class)).get()
                .settingBinding.loginOutButton.getVisibility());
        me.binding.aboutView.performClick();
        AboutActivity about = start(AboutActivity.class, next(AboutActivity.class)).get();
        assertEquals("录音识别1.0.0", ((TextView) about.findViewById(R.id.about_version)).getText().toString());

        UserInfor user = signIn();
        assertEquals("ID:" + user.getUser_no(), me.binding.tvState.getText().toString());
        // vip_type 1 gives a one-year expiry counted from today, vip_type 2 lifetime; each order
        // only counts after markPaid and a refresh.
        PaidOrders.markPaid(buy(user, 1));
        refreshUntil("到期日期：" + LocalDate.now().plusYears(1));
        me.binding.ivVip.performClick();
        next(OpenVipActivity.class);
        PaidOrders.markPaid(buy(user, 2));
        refreshUntil("到期日期：终身VIP");
        // Once lifetime, the VIP badge is hidden, and the open-VIP row only shows a toast and
        // starts nothing.
        assertEquals(View.GONE, me.binding.ivVip.getVisibility());
        me.binding.openVipView.performClick();
        assertEquals("您已是终身会员", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main.get()).getNextStartedActivity());

        // A refresh that fails on the network keeps the user.
        String meUrl = ApiUrls.meUrl;
        // Port 0 binds any free port, and the socket closes as the try ends, so the URL points at
        // a port with nothing listening and the request is refused.
        try (ServerSocket closed = new ServerSocket(0)) {
            ApiUrls.meUrl = "http://127.0.0.1:" + closed.getLocalPort() + "/me";
        }
        main.pause().resume();
        TestSupport.idleUntilAnswered();
        // The URL is restored only after the failed answer has arrived, so the failing request
        // really went to the closed port and later refreshes reach the server.
        ApiUrls.meUrl = meUrl;
        assertEquals("到期日期：终身VIP", me.binding.tvHistoryCount.getText().toString());
        assertNotNull(UserDao.getUserInfor());

        TestSupport.idleUntilAnswered();
        me.binding.settingView.performClick();
        SettingActivity setting = start(SettingActivity.class, next(SettingActivity.class)).get();
        setting.settingBinding.loginOutButton.performClick();
        ((SimpleConfirmDialog) ShadowDialog.getLatestDialog()).confirmView.performClick();
        assertTrue(setting.isFinishing());
        idle();
        assertEquals("未登录", me.binding.tvState.getText().toString());
    }

    @Test
    public void eachPageLoadsItsUrlWithTheAppParameters() {
        // Expected query string for the content pages; the account-deletion page is loaded without
        // it.
        String params = "?app_id=YOUR_APP_ID&app_version=1&app_store=local&platform=android&platform_version="
                + Build.VERSION.RELEASE;
        String[][] pages = {{"帮助中心", "help.html" + params}, {"意见反馈", "feedback.html" + params},
                {"隐私协议", "privacy.html" + params}, {"用户协议", "terms.html" + params}, {"注销账户", "v1/logoff.html"}};
        me.binding.settingView.performClick();
        SettingActivity setting = start(SettingActivity.class, next(SettingActivity.class)).get();
        View[] rows = {me.binding.helpView, me.binding.feedbackView, setting.settingBinding.privacyView,
                setting.settingBinding.termsView, me.binding.cancelAccountView};
        for (int i = 0; i < pages.length; i++) {
            // Rows 2 and 3 live on the settings screen, so their intents are recorded there; the
            // rest are recorded on main.
            Activity from = i == 2 || i == 3 ? setting : main.get();
            rows[i].performClick();
            Intent intent = shadowOf(from).getNextStartedActivity();
            rows[i].performClick();   // one page at a time: a second tap while it opens starts nothing
            assertNull(shadowOf(from).getNextStartedActivity());

            ActivityController<H5Activity> page = start(H5Activity.class, intent);
            assertEquals(pages[i][0], page.get().cashierBinding.titleText.getText().toString());
            assertEquals("https://h5.voiceapp.example/" + pages[i][1], shadowOf(page.get().webView).getLastLoadedUrl());
            // The page's own close call finishes every page except account deletion (index 4); the
            // page is destroyed here, so close() skips it.
            bridge(page.get()).finishH5Act();
            idle();
            assertEquals(i != 4, page.get().isFinishing());   // account deletion keeps the user on it
            page.pause().stop().destroy();
        }
    }

    @Test
    public void pageBridgeAndTheOrderThePageSets() throws Exception {
        UserInfor user = signIn();
        me.binding.helpView.performClick();
        ActivityController<H5Activity> controller = start(H5Activity.class, next(H5Activity.class));
        H5Activity page = controller.get();
        H5Activity.JsBridge bridge = bridge(page);
        // The bridge hands the page the signed-in user's token.
        assertEquals(user.getToken(), bridge.getToken());
        // Opening the user agreement from the bridge reloads the same WebView on a different host,
        // with the page's own queryParams appended, and updates the title.
        bridge.userAgreement();
        idle();
        assertEquals("用户协议", page.cashierBinding.titleText.getText().toString());
        assertEquals("https://pages.app.example/terms.html" + page.queryParams,
                shadowOf(page.webView).getLastLoadedUrl());
        // Links open in the view; on the pay page the first back runs the page's retention offer.
        String pay = "https://h5.voiceapp.example/v1/pay.html";
        // Returning true means the WebView handles the pay link itself instead of handing it to
        // another app.
        assertTrue(shadowOf(page.webView).getWebViewClient().shouldOverrideUrlLoading(page.webView, pay));
        page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("JavaScript:showRegret()", shadowOf(page.webView).getLastLoadedUrl());
        assertFalse(page.isFinishing());

        // The page sets its order, the user pays elsewhere and comes back: unpaid, "did you pay?"
        bridge.setOrderId(buy(user, 1));
        // Cancel on the pay-confirm dialog drops the page's order, so the next resume asks for
        // nothing.
        returnToPage(controller).findViewById(R.id.canel).performClick();
        assertNull(page.orderId);

        // "Paid": asked again 5 s after each unpaid answer; after 3 minutes (start moved back: the app
        // reads the wall clock) the customer-service dialog, whose button opens the ME tab.
        String order = buy(user, 1);
        bridge.setOrderId(order);
        returnToPage(controller).findViewById(R.id.confirm).performClick();
        // Waits until the first poll is posted on the shared handler before moving the start time.
        idleUntil(() -> AppUtils.handler.hasCallbacks(page.orderQueryTask));
        // Moves the start back by 180001 ms, one ms past three minutes, so the check after the
        // next 5 s wait sees the limit passed and shows the timeout dialog instead of polling
        // again.
        page.queryStartTime -= 3 * 60 * 1000 + 1;
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        SimpleConfirmDialog timeout = (SimpleConfirmDialog) ShadowDialog.getLatestDialog();
        assertEquals("查询超时\n如已支付，请联系客服。", timeout.hintView.getText().toString());
        timeout.confirmView.performClick();
        // The dialog's button starts MainActivity with index 2, the same tab index openMe uses for
        // ME.
        assertEquals(2, shadowOf(page).getNextStartedActivity().getIntExtra("index", 0));

        // An order the server doesn't know ends the poll at once.
        bridge.setOrderId("19700101000000");
        returnToPage(controller).findViewById(R.id.confirm).performClick();
        // Waits for a new SimpleConfirmDialog other than the earlier timeout one, so the previous
        // dialog cannot satisfy the wait.
        idleUntil(() -> ShadowDialog.getLatestDialog() != timeout
                && ShadowDialog.getLatestDialog() instanceof SimpleConfirmDialog);
        assertEquals("订单异常", ShadowToast.getTextOfLatestToast());

        // Paid: the success screen with the server's answer.
        PaidOrders.markPaid(order);
        bridge.setOrderId(order);
        // Resuming is enough to start the poll for a paid order; the page finishes and starts the
        // success screen with the server's JSON answer.
        controller.pause().resume();
        idleUntil(page::isFinishing);
        Intent success = shadowOf(page).getNextStartedActivity();
        assertEquals(PaySuccessActivity.class.getName(), success.getComponent().getClassName());
        assertTrue(success.getStringExtra("json").contains(order));
    }

    @Test
    public void contactRowsCallTheNumberAndOpenTheChat() {
        me.binding.serviceView.performClick();
        ListView rows = me.contactDialog.listView;
        // Row 1 is the chat and row 0 the phone call.
        click(rows, 1);   // the chat needs a login
        next(LoginActivity.class);

        // The call asks for CALL_PHONE first, and dials when the user allows it.
        me.binding.serviceView.performClick();
        click(rows, 0);
        idle();
        // next(null) skips the class check, since the permission request and the call are implicit
        // intents.
        Intent ask = next(null);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, ask.getAction());
        String phone = Manifest.permission.CALL_PHONE;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(phone);
        // The permission result is fed back to main as an activity result; 0 in the results array
        // is PackageManager.PERMISSION_GRANTED.
        shadowOf(main.get()).receiveResult(ask, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, new String[]{phone})
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{0}));   // granted
        idle();
        Intent call = next(null);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13000000000", call.getDataString());

        UserInfor user = signIn();
        me.binding.serviceView.performClick();
        click(rows, 1);
        next(PermissionActivity.class);
        // Signed in, the chat opens with the user's number as its user id.
        assertEquals(user.getUser_no(), ChatSdk.current.options.userId);
    }

    /** Back on the page from paying: the order is asked for; unpaid shows the pay-confirm dialog. */
    private static Dialog returnToPage(ActivityController<H5Activity> page) {
        // Pausing and resuming stands for coming back from the payment; the wait needs the dialog
        // to be both the latest and showing.
        page.pause().resume();
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof PayConfirmDialog
                && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    private UserInfor signIn() {
        // %04d pads the counter to four digits, so every number has eleven digits.
        UserInfor user = TestSupport.signIn("1370000" + String.format("%04d", ++phones));
        // New users show the not-yet-opened expiry text, which confirms that ME has loaded the
        // signed-in user.
        refreshUntil("到期日期：开通后显示");
        return user;
    }

    /** Back on ME: it asks the server for the user and shows the answer. */
    private void refreshUntil(String expiry) {
        // The pause and resume make ME ask the server again; the wait ends only on an exact text
        // match, so a wrong state makes idleUntil give up rather than pass.
        main.pause().resume();
        idleUntil(() -> me.binding.tvHistoryCount.getText().toString().equals(expiry));
    }

    private static H5Activity.JsBridge bridge(H5Activity page) {
        // The page registers its bridge under the JavaScript name "android".
        return (H5Activity.JsBridge) shadowOf(page.webView).getJavascriptInterface("android");
    }

    private static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    private static void click(ListView list, int position) {
        // Builds the row view from the adapter and passes the position as the item id, as a real
        // tap on a list row does.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    private Intent next(Class<?> expected) {
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        // A null expected class returns the intent unchecked; otherwise the started component must
        // be that class.
        if (expected != null) assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private <T extends Activity> ActivityController<T> start(Class<T> type, Intent intent) {
        // setup() runs the activity through create, start and resume before the test uses it.
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        started.add(c);
        return c;
    }

    /** An order made on the server as the pay page does, with the user's token. */
    private static String buy(UserInfor user, int vipType) throws Exception {
        // setDoOutput makes this a POST; the body names the VIP type, and the token is sent the
        // way the pay page sends it.
        HttpURLConnection c = (HttpURLConnection) new URL(TestServer.get().url("api/v1_5/buy_vip")).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Authorization", "Bearer " + user.getToken());
        c.getOutputStream().write(("{\"vip_type\":" + vipType + ",\"pay_type\":2}").getBytes());
        String answer = new String(c.getInputStream().readAllBytes(), "UTF-8");
        // The order number is read from data.order_no in the JSON answer.
        return JsonParser.parseString(answer).getAsJsonObject().getAsJsonObject("data").get("order_no").getAsString();
    }
}
