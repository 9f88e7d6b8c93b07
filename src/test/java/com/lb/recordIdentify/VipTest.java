/*
 * Drives the VIP purchase screen end to end under Robolectric against the shared local server.
 * Before each test, openVip signs in a new phone number and walks from LaunchActivity through
 * MainActivity and the Me tab to OpenVipActivity. The tests then place orders and feed payment
 * answers back. Each buy_vip answer arrives as a VipResult on EventBus and is appended to results,
 * which order() waits on. WeChat replies are built as PayResp bundles, sent through the SDK and
 * handled by a real WXPayEntryActivity. Every activity built through start() is kept so close()
 * can destroy it.
 */
package com.lb.recordIdentify;

import static com.lb.recordIdentify.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import app.audiofile.list.MeFragment;
import app.file.io.AppUtils;
import app.net2.VolleyRequests;
import app.pay2.VipResult;

import com.lb.rIMj4.R;
import com.lb.recordIdentify.app.launch.LaunchActivity;
import com.lb.recordIdentify.app.main.MainActivity;
import com.lb.recordIdentify.app.openVip.OpenVipActivity;
import com.lb.recordIdentify.app.pay.PaySuccessActivity;
import com.lb.recordIdentify.db.dao.UserDao;
import com.lb.recordIdentify.dialog.DetainDialog;
import com.lb.recordIdentify.dialog.PayConfirmDialog;
import com.lb.recordIdentify.dialog.SimpleConfirmDialog;
import com.lb.recordIdentify.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubs.server.PaidOrders;

@RunWith(RobolectricTestRunner.class)
public class VipTest {
    /**
     * Static, so it keeps counting across the class's tests: the first test signs in 13900000001,
     * the second 13900000002.
     */
    private static int phones;
    /**
     * Controllers of every activity built by start(), torn down in close() in the order they were
     * started.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();
    /**
     * VipResult events in arrival order; order() reads the entry at the size it saw before its
     * click.
     */
    private final List<VipResult> results = new ArrayList<>();
    private OpenVipActivity vip;

    /**
     * Starts the shared server before the first app of the class is created.
     */
    @BeforeClass
    public static void server() {
        TestServer.get();
    }

    @Before
    public void openVip() {
        // Registered before anything can post a result; close() unregisters it so a finished test
        // instance gets no later events.
        EventBus.getDefault().register(this);
        TestSupport.signIn("1390000" + String.format("%04d", ++phones));
        LaunchActivity launch = start(LaunchActivity.class, null);
        // Confirms the dialog LaunchActivity shows on its first start.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        // Four seconds of looper time let LaunchActivity's delayed work start MainActivity, whose
        // intent is read next.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        MainActivity main = start(MainActivity.class, shadowOf(launch).getNextStartedActivity());
        // The Me fragment looked up by its tag is on tab 2; idling lets its view be created before
        // its binding is used.
        main.binding.tabhost.setCurrentTab(2);
        shadowOf(Looper.getMainLooper()).idle();
        ((MeFragment) main.getSupportFragmentManager().findFragmentByTag("我的")).binding.openVipView.performClick();
        vip = start(OpenVipActivity.class, shadowOf(main).getNextStartedActivity());
    }

    @After
    public void close() {
        EventBus.getDefault().unregister(this);
        for (ActivityController<?> c : started) c.pause().stop().destroy();
    }

    @Subscribe
    public void onVipResult(VipResult result) {
        results.add(result);
    }

    /**
     * Two plans times two payment ways make four orders. plan * pay is 1, 2, 2, then 4, so the
     * first three confirm dialogs are cancelled and the last one (the second plan with Alipay)
     * stays open for the polling checks.
     */
    @Test
    public void eachPlanAndPaymentMakesAnUnpaidOrderAndEndsInTheDialogs() {
        String[] plans = {"年度会员", "终身会员"};
        for (int plan = 1; plan <= 2; plan++) {
            for (int pay = 1; pay <= 2; pay++) {
                (plan == 1 ? vip.binding.yearOrderView : vip.binding.zsOrderView).performClick();
                (pay == 1 ? vip.binding.wxPayView : vip.binding.aliPayView).performClick();
                VipResult result = pay();
                assertTrue(result.msg, result.state);
                assertEquals(pay, result.buyVip.getPay_type());
                if (pay == 1) {
                    // The WeChat prepay id is "wx" followed by the order number the activity
                    // holds.
                    assertEquals("wx" + vip.orderNo, result.buyVip.getPay_url().getPrepayid());
                    wechatReturns(-1);     // WeChat can't pay here: its pay callback answers failed
                } else {
                    // The Alipay form ends with the plan name as subject, e.g. "&subject=年度会员" for
                    // plan 1.
                    assertTrue(result.buyVip.getPay_form().endsWith("&subject=" + plans[plan - 1]));
                }
                // find_order answers unpaid: the code asks the user whether the payment went through.
                idleUntil(() -> ShadowDialog.getLatestDialog() instanceof PayConfirmDialog);
                Dialog ask = ShadowDialog.getLatestDialog();
                assertTrue(ask.isShowing());
                if (plan * pay < 4) {
                    ask.findViewById(R.id.canel).performClick();
                    // Cancelling drops the pending order.
                    assertNull(vip.orderNo);
                }
            }
        }
        // "Paid": while find_order answers unpaid, it asks again every 5 s.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        // True while the activity's next query is posted on AppUtils.handler, i.e. between two
        // find_order polls.
        BooleanSupplier pollWaiting = () -> AppUtils.handler.hasCallbacks(vip.queryTimeoutRunnable);
        // A window frame in the looper pass that handles the answer can move the clock on, so the
        // 5 s are counted from when the unpaid answer was handled.
        long[] answered = new long[1];
        // Records when each request finishes, so the next poll time can be measured from the
        // handled answer.
        VolleyRequests.getInstance().requestQueue.addRequestFinishedListener(request -> answered[0] = SystemClock.uptimeMillis());
        // For each of three polls, the looper is advanced to 1 ms before the 5 s mark and then
        // past it. E.g. answered at 10000 and now 10050: idling 4949 ms reaches 14999 with the
        // poll still waiting, and 1 ms more fires it.
        for (int i = 0; i < 3; i++) {
            idleUntil(pollWaiting);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(answered[0] + 4999 - SystemClock.uptimeMillis()));
            assertTrue(pollWaiting.getAsBoolean());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
            assertFalse(pollWaiting.getAsBoolean());
        }
        // After 3 minutes, the timeout dialog. The app measures them on the wall clock, which a test
        // can't advance: the check is moved to have started 3 minutes earlier.
        idleUntil(pollWaiting);
        // Moves the start back by 3 minutes and 1 ms, so the next poll, run by the 5 s idle, sees
        // more than 3 minutes gone.
        vip.queryStartTime -= 3 * 60 * 1000 + 1;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        SimpleConfirmDialog timeout = (SimpleConfirmDialog) ShadowDialog.getLatestDialog();
        assertTrue(timeout.isShowing());
        assertEquals("查询超时\n如已支付，请联系客服。", timeout.hintView.getText().toString());
        assertNull(vip.orderNo);
        // The loading dialog is dismissed along with the timeout dialog's appearance.
        assertFalse(vip.loadingDialog.isShowing());
        timeout.cancelView.performClick();
        assertTrue(vip.isFinishing());
    }

    @Test
    public void backShowsTheRetentionOfferWithItsCountdown() {
        // The first back is consumed (returns true) and opens the retention offer instead of
        // leaving.
        assertTrue(vip.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        DetainDialog offer = (DetainDialog) ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        assertFalse(vip.isFinishing());
        assertEquals("59", offer.price.getText().toString());
        assertEquals("¥69", offer.oldPriceView.getText().toString());
        // Waits for the countdown text to reach 00:04:58, which only happens if the countdown
        // ticks.
        idleUntil(() -> offer.time.getText().toString().equals("00:04:58"));

        // The reduced order, paid with Alipay, which answers unpaid.
        offer.findViewById(R.id.ll_module_dialog_detain_alipay).performClick();
        // The offer's own confirm button places the order and closes the offer.
        VipResult result = order(offer.findViewById(R.id.btn_module_dialog_detain_confirm));
        assertFalse(offer.isShowing());
        // The Alipay form carries the offer's reduced price of 59.
        assertTrue(result.buyVip.getPay_form().contains("&total_amount=59&"));
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof PayConfirmDialog);

        // The second back leaves.
        ShadowDialog.getLatestDialog().findViewById(R.id.canel).performClick();
        // With the offer already shown once, back finishes the activity.
        vip.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(vip.isFinishing());
    }

    @Test
    public void paidOrderOpensPaySuccessWithThePlan() {
        vip.binding.yearOrderView.performClick();
        pay();
        // Marks the order paid on the server, so the find_order that follows WeChat's success
        // answers paid.
        assertTrue(PaidOrders.markPaid(vip.orderNo));
        wechatReturns(0);
        idleUntil(vip::isFinishing);
        Intent next = shadowOf(vip).getNextStartedActivity();
        assertEquals(PaySuccessActivity.class.getName(), next.getComponent().getClassName());

        PaySuccessActivity success = start(PaySuccessActivity.class, next);
        TextView plan = success.findViewById(R.id.pay_success_plan);
        assertEquals("包月会员", plan.getText().toString());
        assertEquals("39元", ((TextView) success.findViewById(R.id.pay_success_price)).getText().toString());
        assertTrue(((TextView) success.findViewById(R.id.pay_success_validity)).getText().toString()
                .matches("\\d{4}-\\d\\d-\\d\\d-\\d{4}-\\d\\d-\\d\\d"));
        // The new VIP level is in both the database and the in-memory user.
        assertEquals(1, UserDao.getUserInfor().getVip_level());
        assertEquals(1, IApplication.instance.getUserInfor().getVip_level());
        success.findViewById(R.id.pay_success_back_home).performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(success).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wechatAnswersAndServerErrors() {
        pay();
        // Code -2 is a cancel: only a toast, and no confirm dialog.
        wechatReturns(-2);
        assertEquals("支付取消", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog() instanceof PayConfirmDialog);

        // WeChat says paid, the server says not: order error, the timeout dialog; its button calls home.
        wechatReturns(0);
        // Code 0 with the order unpaid on the server: a toast and the timeout dialog, and the
        // order is dropped.
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof SimpleConfirmDialog);
        assertEquals("订单异常", ShadowToast.getTextOfLatestToast());
        assertNull(vip.orderNo);
        ((SimpleConfirmDialog) ShadowDialog.getLatestDialog()).confirmView.performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(vip).getNextStartedActivity().getComponent().getClassName());

        // A token the server does not know: buy_vip answers its error, which is shown.
        IApplication.instance.getUserInfor().setToken("stale");
        VipResult refused = pay();
        assertFalse(refused.state);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertNull(vip.orderNo);
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume.
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        started.add(c);
        return c.get();
    }

    /** Clicks pay now and waits for buy_vip's answer. */
    private VipResult pay() {
        // Pays for whichever plan and payment way are currently selected.
        return order(vip.binding.payView);
    }

    /** Clicks a button that places an order and waits for buy_vip's answer. */
    private VipResult order(View button) {
        int before = results.size();
        button.performClick();
        // The loading dialog is shown synchronously by the click, before any answer.
        assertTrue(vip.loadingDialog.isShowing());
        idleUntil(() -> results.size() > before);
        // One more looper pass lets the work posted after the event run, such as dismissing the
        // loading dialog.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(vip.loadingDialog.isShowing());
        // Reads the entry at the size taken before the click, so the result is this click's even
        // if more arrive.
        return results.get(before);
    }

    /** The WeChat app's answer to a payment, sent to the app's pay callback the way WeChat sends it. */
    private void wechatReturns(int errCode) {
        // errCode 0 is paid, -1 failed and -2 cancelled, as these tests use them.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        Application app = RuntimeEnvironment.getApplication();
        // Addresses the message to this app's WXPayEntryActivity, as WeChat addresses its
        // response.
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        args.bundle = bundle;
        // send() starts the activity intent on the shadow application; the next line builds that
        // activity so it handles the PayResp.
        assertTrue(MMessageActV2.send(app, args));
        start(WXPayEntryActivity.class, shadowOf(app).getNextStartedActivity());
        // Runs the work the pay callback posts, such as the find_order query.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
