/*
 * Runs the VIP purchase screen, where plan and payment-channel taps accumulate in one
 * BuyVipRequset. toPayOrder asks VipManager to place the order. The resulting VipResult event
 * stores the order number and either starts WeChat pay or runs AliPayRunnable on a pool thread.
 * The PayMessage event that follows triggers an order status query whose reply goes to
 * OrderQueryListener. Static helpers let OrderPollTask, the listeners and the dialog callbacks
 * read and change orderNo, payPending, queryStartTime and payDialog. EventBus registration happens
 * in initViews and is undone in onReleaseResources, which also removes the posted poll runnable.
 */
package com.lb.recordIdentify.app.openVip;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import app.record.main.databinding.OpenVipActivityBinding;
import app.pay2.PayMessage;
import app.pay2.VipResult;
import app.net2.VolleyRequests;
import app.net.ApiUrls;
import app.net.VipManager;
import app.pay.AliPayRunnable;
import app.thread.ThreadPoolManager;
import app.record.core.ui.openvip.OpenVipBuyListener;
import app.record.core.ui.openvip.OpenVipDialogCallback;
import app.record.core.ui.openvip.OpenVipExitListener;
import app.record.core.ui.openvip.OrderPollTask;
import app.record.core.ui.openvip.OrderQueryListener;
import app.record.core.ui.openvip.view.PayOptionView;
import app.file.io.AppUtils;
import app.pay.wechat.WeChatPayHelper;
import shared.stats.report.CountCallback;
import shared.stats.report.http.HttpUtils;

import com.lb.rIMj4.R;
import com.lb.recordIdentify.app.base.activity.BaseActivity;
import com.lb.recordIdentify.app.login.LoginActivity;
import com.lb.recordIdentify.bean.BuyVip;
import com.lb.recordIdentify.bean.request.BuyVipRequset;
import com.lb.recordIdentify.bean.request.FindOrderRequest;
import com.lb.recordIdentify.dialog.DetainDialog;
import com.lb.recordIdentify.dialog.PayConfirmDialog;
import com.lb.recordIdentify.dialog.SimpleConfirmDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OpenVipActivity extends BaseActivity implements PayOptionView {

    /**
     * initWindow passes issue_order as the fourth BuyVipRequset argument, defaulting to 0 when
     * absent.
     */
    public static void launch(Context context,int issueOrder) {
        Intent intent = new Intent(context, OpenVipActivity.class);
        intent.putExtra("issue_order", issueOrder);
        context.startActivity(intent);
    }
    public OpenVipActivityBinding binding;
    public boolean detainEnabled;
    public PayConfirmDialog payDialog;
    public BuyVipRequset buyVipRequest;
    /**
     * Set when queryOrder starts and exposed to other classes through getQueryStartTime.
     */
    public long queryStartTime;
    /**
     * One instance, bound to this activity, is both posted by queryOrder and removed by
     * onReleaseResources, so the same object must be used for both.
     */
    public Runnable queryTimeoutRunnable = new OrderPollTask(this);
    /**
     * volatile makes writes made through setPayPending from one thread visible to reads through
     * isPayPending on another.
     */
    public volatile boolean payPending;
    public String orderNo;

    @Override
    public void initWindow(Bundle savedInstanceState) {
        // When loginStatus is 1, LoginActivity opens above this screen, but setup continues, so
        // this screen stays underneath it.
        if (loginStatus == 1) {
            startActivity(new Intent(this, LoginActivity.class));
        }

        detainEnabled = true;
        payPending = false;
        buyVipRequest = new BuyVipRequset(2, 1, 0, getIntent().getIntExtra("issue_order", 0));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_open_vip;
    }

    @Override
    public void initListeners() {
    }

    /**
     * The loading message stays up until some later handler dismisses it; the poll task reads the
     * start time recorded here.
     */
    public final void queryOrder() {
        queryStartTime = System.currentTimeMillis();
        showLoading("正在查询订单信息");
        AppUtils.post(queryTimeoutRunnable);
    }

    public final void queryOrderStatus(String ordno, int pay_type) {
        FindOrderRequest request = new FindOrderRequest(ordno);
        // TAG is given to Volley as the request tag, and pay_type is carried to OrderQueryListener
        // to interpret the reply.
        VolleyRequests.getInstance().sendPostRequest(ApiUrls.findOrderUrl, request, new OrderQueryListener(this, pay_type), TAG);
    }

    public final void showTimeoutDialog() {
        SimpleConfirmDialog dialog = new SimpleConfirmDialog(this);
        dialog.setConfirmText("联系客服");
        dialog.setHintContent("查询超时" + "\n" + "如已支付，请联系客服。");
        dialog.setListener(new OpenVipExitListener(this));
        dialog.show();
    }

    @Override
    public void initViews() {

        EventBus.getDefault().register(this);

        binding = (OpenVipActivityBinding) super.binding;

        ViewGroup.LayoutParams layoutParams = binding.headerView.getLayoutParams();
        // The header is stretched to the full screen height.
        layoutParams.height = AppUtils.getScreenHeight();
        binding.headerView.setLayoutParams(layoutParams);

        binding.setListener(this);

        // ORing keeps the existing paint flags and adds strike-through to the original price.
        binding.originalPriceView.getPaint().setFlags(binding.originalPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // 初始化状态
        binding.yearOrderView.setSelected(false);
        // Only the views are preselected here; the request's fields change only when a select
        // method runs.
        binding.zsOrderView.setSelected(true);
        binding.aliPayView.setSelected(false);
        binding.wxPayView.setSelected(true);

        if (loginStatus == 1) {
            startActivity(new Intent(this, LoginActivity.class));
        }
    }

    @Override
    public void selectAliPay(View view) {
        // pay_type is set on every tap, even if the view is already selected, while the views are
        // swapped only on a real change, so exactly one channel view stays selected.
        buyVipRequest.setPay_type(2);
        if (!binding.aliPayView.isSelected()) {
            binding.aliPayView.setSelected(true);
            binding.wxPayView.setSelected(false);
        }
    }

    @Override
    public void selectWxPay(View view) {
        buyVipRequest.setPay_type(1);
        if (!binding.wxPayView.isSelected()) {
            binding.aliPayView.setSelected(false);
            binding.wxPayView.setSelected(true);
        }
    }

    @Override
    public void selectYearOrder(View view) {
        // vip_type 1 pairs with the year view and 2 with the zs view, following the same
        // set-always, swap-on-change pattern as the channel selectors.
        buyVipRequest.setVip_type(1);
        if (!binding.yearOrderView.isSelected()) {
            binding.yearOrderView.setSelected(true);
            binding.zsOrderView.setSelected(false);
        }
    }

    @Override
    public void selectZsOrder(View view) {
        buyVipRequest.setVip_type(2);
        if (!binding.zsOrderView.isSelected()) {
            binding.yearOrderView.setSelected(false);
            binding.zsOrderView.setSelected(true);
        }
    }

    @Override
    public void toPayOrder(View view) {
        showLoading("正在下单...");

        // The loading shown here is dismissed by the VipResult handler, whether the order succeeds
        // or fails.
        VipManager.getInstance().buyVip(buyVipRequest);
    }

    public void bgClick(View view) {
    }

    @Override
    public void outAct(View view) {
        // The first exit attempt shows the DetainDialog once, and any later attempt finishes the
        // activity; detainEnabled is reset to true only in initWindow.
        if (detainEnabled) {
            detainEnabled = false;
            new DetainDialog(OpenVipActivity.this, buyVipRequest, new OpenVipBuyListener(this)).show();
        } else {
            finish();
        }
    }

    /**
     * 按下返回键处理
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back presses are consumed and routed through outAct so they also go through the one-time
        // DetainDialog.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    outAct(null);
                    return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 支付结果返回
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventbus(PayMessage payMsg) {
        if (payMsg == null) {
            return;
        }
        AppUtils.log("PayMessage{payType=" + payMsg.payType + ", payResult=" + payMsg.payResult + '}');

        // A payResult of -1 queries with pay_type 1, -2 only shows a toast, and every other value,
        // for example 0, queries with pay_type 3. orderNo is passed as it stands, which may be
        // null after a failed order.
        if (payMsg.payResult == -1) {
            queryOrderStatus(orderNo, 1);
        } else if (payMsg.payResult == -2) { // 取消
            AppUtils.showToast("支付取消");
        } else {
            queryOrderStatus(orderNo, 3);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventbus(VipResult result) {
        if (result == null) {
            return;
        }

        dismissLoading();
        if (result.state) {// 成功
            // orderNo is stored before the branch, so it is kept even when pay_type is neither 1
            // nor 2 and no payment starts.
            orderNo = result.buyVip.getOrder_no();
            if (result.buyVip.getPay_type() == 1) {
                BuyVip.PayUrlBean payUrl = result.buyVip.getPay_url();
                // 微信支付
                WeChatPayHelper.getInstance().pay(payUrl.getPartnerid(), payUrl.getPrepayid(), payUrl.getNoncestr(), payUrl.getTimestamp(), payUrl.getSign());
            } else if (result.buyVip.getPay_type() == 2) {
                String aliPayUrl = result.buyVip.getPay_form();
                // 支付宝支付
                ThreadPoolManager.getInstance().fixedExecutor.execute(new AliPayRunnable(this, aliPayUrl));
            }
        } else {
            AppUtils.showToast(result.msg);
            // Clearing orderNo keeps a later PayMessage from querying a stale order.
            orderNo = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onReleaseResources() {
        if (payDialog != null && payDialog.isShowing()) {
            payDialog.dismiss();
        }
        payDialog = null;
        // Removing the posted runnable stops the poll from calling back into a released activity.
        AppUtils.removeCallbacks(queryTimeoutRunnable);

        EventBus.getDefault().unregister(this);
    }

    public static String getOrderNo(OpenVipActivity openVipActivity) {
        return openVipActivity.orderNo;
    }

    public static void queryOrderFor(OpenVipActivity openVipActivity) {
        openVipActivity.queryOrder();
    }

    public static long getQueryStartTime(OpenVipActivity openVipActivity) {
        return openVipActivity.queryStartTime;
    }

    public static void showTimeoutDialogFor(OpenVipActivity openVipActivity) {
        openVipActivity.showTimeoutDialog();
    }

    public static boolean isPayPending(OpenVipActivity openVipActivity) {
        return openVipActivity.payPending;
    }

    /**
     * Returns early if a dialog is already showing, so confirmations never stack; touches outside
     * the dialog do not dismiss it.
     */
    public static void showPayConfirmFor(OpenVipActivity openVipActivity) {
        if (openVipActivity.payDialog != null && openVipActivity.payDialog.isShowing()) {
            return;
        }
        openVipActivity.payDialog = new PayConfirmDialog(openVipActivity);
        openVipActivity.payDialog.setCanceledOnTouchOutside(false);
        openVipActivity.payDialog.setListener(new OpenVipDialogCallback(openVipActivity));
        openVipActivity.payDialog.show();
    }

    public static void queryOrderStatusFor(OpenVipActivity openVipActivity, String ordno, int pay_type) {
        openVipActivity.queryOrderStatus(ordno, pay_type);
    }

    /**
     * Returns the assigned value, so callers can set and test it in one expression.
     */
    public static boolean setPayPending(OpenVipActivity openVipActivity, boolean payPending) {
        return openVipActivity.payPending = payPending;
    }

    public static String setOrderNo(OpenVipActivity openVipActivity, String orderNo) {
        return openVipActivity.orderNo = orderNo;
    }

    public static Runnable getQueryTimeoutRunnable(OpenVipActivity openVipActivity) {
        return openVipActivity.queryTimeoutRunnable;
    }

    public static void reportPaymentFor(OpenVipActivity openVipActivity, String fPayType, String fPayId, boolean succeed, long fMoney, String fRef) {
        openVipActivity.reportPayment(fPayType, fPayId, succeed, fMoney, fRef);
    }

    /**
     * Builds a query string of payment fields and appends them unencoded, with succeed as "true"
     * or "false" and fMoney as a float, so 300 becomes "300.0". The whole string is passed through
     * encryptParams into the sc parameter of a GET to /count.do on AppUtils.domain, and the
     * response goes to CountCallback.
     */
    public final void reportPayment(String fPayType, String fPayId, boolean succeed, long fMoney, String fRef) {
        AppUtils.log("payType=" + fPayType + "  payId=" + fPayId + " isSucceed=" + succeed + " money=" + fMoney + " payTags=" + fRef);
        StringBuilder builder = new StringBuilder(AppUtils.buildParamPrefix("pay"));
        builder.append("&payment_channel=").append(fPayType);
        builder.append("&payment_order=").append(fPayId);
        builder.append("&payment_status=").append(succeed);
        builder.append("&payment_type=").append("pay");
        builder.append("&payment_sum=").append((float) fMoney);
        builder.append("&payment_tags=").append(fRef);

        String url = "http://" + AppUtils.domain + "/count.do?sc="+AppUtils.encryptParams(builder.toString());
        HttpUtils.get(url, new CountCallback(url));
    }
}
