/*
 * Hosts one web page in a WebView, chosen by an integer type, and connects the page's JavaScript
 * back to the activity. launch sets the static launching flag, initWindow gathers app and platform
 * details, and initViews turns them into queryParams, picks the URL for the type and loads it. The
 * page reports an order id through JsBridge, and each onResume with an id set posts an order query
 * whose reply goes to PayOrderCallback. startOrderQuery posts the shared orderQueryTask, and
 * file-chooser results return through request code 1. The static accessors at the end give the
 * app.h5 helper classes access to this state.
 */
package com.lb.recordIdentify.app.h5;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import app.record.main.databinding.CashierActivityBinding;
import app.file.io.AppUtils;
import app.h5.H5ChromeClient;
import app.h5.H5MainCallback;
import app.h5.H5SuccessCallback;
import app.h5.H5TimeoutCheck;
import app.h5.H5WebViewClient;
import app.h5.PayOrderCallback;
import app.h5.ExitPageRunnable;
import app.h5.ShowPrivacyRunnable;
import app.h5.ShowUserAgreementRunnable;
import app.net.ApiUrls;
import app.net2.VolleyRequests;
import app.pay2.PayType;
import app.ui.callback.OutActionListener;

import com.gyf.immersionbar.ImmersionBar;
import com.lb.rIMj4.R;
import com.lb.recordIdentify.IApplication;
import com.lb.recordIdentify.app.base.activity.BaseActivity;
import com.lb.recordIdentify.bean.request.FindOrderRequest;
import com.lb.recordIdentify.dialog.PayConfirmDialog;
import com.lb.recordIdentify.dialog.SimpleConfirmDialog;

import java.lang.reflect.Field;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class H5Activity extends BaseActivity implements OutActionListener{

    /**
     * Set true by launch and set back to false in onReleaseResources; while it is true, launch
     * returns without starting anything, so a second tap cannot stack another page.
     */
    public static boolean launching;
    public CashierActivityBinding cashierBinding;

    public int type;
    public String url;
    /**
     * platform is fixed to "android"; the other four are filled in initWindow, and all five go
     * into queryParams.
     */
    public String appId, appVersion, appStore, platform = "android", platformVersion;
    /**
     * Written by JsBridge.setOrderId or storeOrderId; while it is non-null, onResume queries this
     * order.
     */
    public String orderId;
    /**
     * Wall-clock milliseconds when startOrderQuery began, read back through getQueryStartTime.
     */
    public long queryStartTime;

    public WebView webView;
    /**
     * Lets exitPage run the page's showRegret() once on the pay page; after that, the next exit
     * closes the activity.
     */
    public boolean showRegret = true;

    /**
     * Built in initViews before the URL, since types 1 to 4 append it to their address.
     */
    public String queryParams;

    /**
     * 打开H5页面，同一时间只打开一个
     * @param context
     * @param type
     * 1.帮助中心
     * 2.意见反馈
     * 3.隐私协议
     * 4.用户协议
     * 5.注销账户
     * 6.个人中心
     */
    public static void launch(Context context, int type) {
        // A second call while a page is open is ignored, not queued.
        if (launching) {
            return;
        }
        launching = true;
        Intent intent = new Intent(context, H5Activity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * The same Runnable instance is posted by startOrderQuery and removed in onReleaseResources,
     * so no check runs after teardown.
     */
    public Runnable orderQueryTask = new H5TimeoutCheck(this);

    public final void startOrderQuery() {
        // The start time is recorded before the task is posted, so the check can measure elapsed
        // time from this call.
        queryStartTime = System.currentTimeMillis();
        showLoading("正在查询订单信息");
        AppUtils.post(orderQueryTask);
    }

    public final void showPayConfirmDialog() {
        PayConfirmDialog dialog = new PayConfirmDialog(this);
        dialog.setCanceledOnTouchOutside(false);
        // The dialog cannot be dismissed by tapping outside, so the user must answer through
        // H5SuccessCallback.
        dialog.setListener(new H5SuccessCallback(this));
        dialog.show();
    }

    public final void showCustomerServiceDialog(){
        SimpleConfirmDialog dialog = new SimpleConfirmDialog(this);
        dialog.setConfirmText("联系客服");
        // The hint says the query timed out and asks users who have paid to contact support;
        // H5MainCallback handles the confirm.
        dialog.setHintContent("查询超时\n如已支付，请联系客服。");
        dialog.setListener(new H5MainCallback(this));
        dialog.show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cashier;
    }

    @Override
    public void initWindow(Bundle savedInstanceState) {

        appId = "YOUR_APP_ID";
        PackageManager manager = IApplication.instance.getPackageManager();
        // code stays 0 if the package lookup fails, so app_version is then sent as "0".
        int code = 0;
        try {
            PackageInfo info = manager.getPackageInfo(IApplication.instance.getPackageName(), 0);
            code = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        appVersion = String.valueOf(code);
        // The store value comes from the manifest meta-data key UMENG_CHANNEL.
        appStore = AppUtils.getMetaData(IApplication.instance, "UMENG_CHANNEL");
        platformVersion = Build.VERSION.RELEASE;

    }

    @Override
    public void initViews() {

        cashierBinding = (CashierActivityBinding) binding;
        cashierBinding.setHandler(this);
        // Registration is paired with unregister in onDestroy; without it onEventbus never
        // receives PayType events.
        EventBus.getDefault().register(this);

        ViewGroup.LayoutParams layoutParams = cashierBinding.topView.getLayoutParams();
        // topView is stretched to the full screen height.
        layoutParams.height = AppUtils.getScreenHeight();
        cashierBinding.topView.setLayoutParams(layoutParams);

        // With appVersion 42 and Android 13, this gives
        // "?app_id=…&app_version=42&app_store=…&platform=android&platform_version=13"; the values
        // are joined as they are.
        queryParams = "?app_id=" + appId + "&app_version=" + appVersion + "&app_store=" + appStore + "&platform=" + platform + "&platform_version=" + platformVersion;

        // A missing extra gives 0, and any type outside 1 to 6 leaves url null.
        type = getIntent().getIntExtra("type", 0);

        // Types 5 and 6 load without queryParams; type 6 also hides actionView.
        switch (type) {
            case 1:
                cashierBinding.titleText.setText("帮助中心");
                url = "https://h5.voiceapp.example/help.html" + queryParams;
                break;
            case 2:
                cashierBinding.titleText.setText("意见反馈");
                url = "https://h5.voiceapp.example/feedback.html" + queryParams;
                break;
            case 3:
                cashierBinding.titleText.setText("隐私协议");
                url = "https://h5.voiceapp.example/privacy.html" + queryParams;
                break;
            case 4:
                cashierBinding.titleText.setText("用户协议");
                url = "https://h5.voiceapp.example/terms.html" + queryParams;
                break;
            case 5:
                cashierBinding.titleText.setText("注销账户");
                url = "https://h5.voiceapp.example/v1/logoff.html";
                break;
            case 6:
                cashierBinding.titleText.setText("个人中心");
                url = "https://h5.voiceapp.example/v1/user.html";
                cashierBinding.actionView.setVisibility(View.GONE);
                break;
        }

        webView = AppUtils.obtainWebView();

        cashierBinding.frameLayout.addView(webView);

        // Starts invisible; nothing in this class makes it visible again.
        webView.setVisibility(View.INVISIBLE);
        // Page JavaScript reaches JsBridge as the global object "android", for example
        // android.setOrderId("123").
        webView.addJavascriptInterface(new JsBridge(), "android");

        //新建一个WebViewClient对象
        webView.setWebViewClient(new H5WebViewClient(this));
        webView.setWebChromeClient(new H5ChromeClient(this));

        webView.loadUrl(url);

        AppUtils.log("H5地址：" + url);
    }

    @Override
    public void initListeners() {
    }

    @Override
    public void exitPage() {

        // For types that isSpecialType accepts, exit never finishes the activity; type 5 only
        // resets its title.
        boolean logoffPage = AppUtils.isSpecialType(type);
        if (!logoffPage) {
            // getUrl is null until the first page commits.
            if (showRegret && webView != null && webView.getUrl() != null && webView.getUrl().endsWith("v1/pay.html")) {
                // On the pay page, the first exit runs the page's own showRegret() instead of
                // closing.
                webView.loadUrl("JavaScript:showRegret()");
                showRegret = false;
            } else {
                // The WebView is detached from the frame before finishing.
                cashierBinding.frameLayout.removeAllViews();
                finish();
            }
        } else if (type == 5) {
            cashierBinding.titleText.setText("注销账户");
        }
    }

    /**
     * Pending file-chooser callbacks, one for a single Uri and one for a Uri array; each is used
     * once and then set to null.
     */
    public ValueCallback<Uri> uploadMessage;
    public ValueCallback<Uri[]> uploadMessageAboveL;

    public class JsBridge {

        public final H5Activity activity = H5Activity.this;

        @JavascriptInterface
        public void setOrderId(String orderId) {
            AppUtils.log("H5回传订单号：" + orderId);
            // The field is set directly from the JavaScript thread; onResume reads it on the main
            // thread.
            H5Activity.this.orderId = orderId;
        }

        @JavascriptInterface
        public void finishH5Act() {

            AppUtils.log("tuichu");
            H5Activity.this.webView.post(new ExitPageRunnable(this));
        }

        @JavascriptInterface
        public void userAgreement() {
            H5Activity.this.webView.post(new ShowUserAgreementRunnable(this));
        }

        @JavascriptInterface
        public void privacyAgreement() {
            H5Activity.this.webView.post(new ShowPrivacyRunnable(this));
        }

        @JavascriptInterface
        public String getToken() {
            // Hands the logged-in user's token to the page.
            return IApplication.instance.getUserInfor().getToken();
        }

        @JavascriptInterface
        public void loginInvalidation() {
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick is handled too, so the pending chooser callback still receives a (null)
        // value.
        if (requestCode == 1 && (resultCode == Activity.RESULT_OK || resultCode == Activity.RESULT_CANCELED)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (null == uploadMessageAboveL) {
                    return;
                }
                // parseResult returns null when nothing was chosen.
                Uri[] results = WebChromeClient.FileChooserParams.parseResult(resultCode, data);
                uploadMessageAboveL.onReceiveValue(results);
                // Cleared after delivery so a later result cannot reach a chooser that is already
                // answered.
                uploadMessageAboveL = null;
            } else {
                if (null == uploadMessage) {
                    return;
                }
                // data can be null after a cancel, so the single-Uri callback then gets null.
                Uri result = data == null ? null : data.getData();
                uploadMessage.onReceiveValue(result);
                uploadMessage = null;
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Posts a FindOrderRequest to findOrderUrl tagged with TAG; PayOrderCallback gets the activity
     * and callbackFlag to handle the reply.
     */
    public final void queryOrder(String orderId, boolean callbackFlag) {
        FindOrderRequest request = new FindOrderRequest(orderId);
        VolleyRequests.getInstance().sendPostRequest(ApiUrls.findOrderUrl, request, new PayOrderCallback(this, callbackFlag), TAG);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventbus(PayType payType) {

        // A PayType event of TYPE_THREE closes this page; other types and null are ignored.
        if (payType != null && payType.type == PayType.TYPE_THREE) {
            finish();
        }
    }

    @Override
    public void onPause() {

        if (webView != null) {
            // The WebView is paused before super.onPause, and in onResume it is resumed after
            // super.
            webView.onPause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // keyboardEnable(true) lets the immersion bar adjust the layout for the soft keyboard.
        ImmersionBar.with(this).keyboardEnable(true).init();
        if (webView != null) {
            webView.onResume();
        }
        // Back from paying: the order the page set is checked once; unpaid asks for confirmation.
        if (orderId != null) {
            queryOrder(orderId, true);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void outAct(View v) {
        exitPage();
    }

    @Override
    public void onReleaseResources() {
        // Removing the pending order check first stops it from running against a page being torn
        // down.
        AppUtils.removeCallbacks(orderQueryTask);
        cashierBinding.frameLayout.removeAllViews();

        // History is cleared on the WebView that obtainWebView returns.
        AppUtils.obtainWebView().clearHistory();

        try {
            // Clears the static BrowserFrame.sConfigCallback by reflection; where that class or
            // field is absent, the exception is only logged.
            Class<?> localClass = Class.forName("android.webkit.BrowserFrame");
            Field sConfigCallback = localClass.getDeclaredField("sConfigCallback");
            if (sConfigCallback != null) {
                sConfigCallback.setAccessible(true);
                sConfigCallback.set(null, null);
            }
        } catch (NoSuchFieldException e) {
            AppUtils.log("ActivityWebView.class::" + e);
        } catch (ClassNotFoundException e) {
            AppUtils.log("ActivityWebView.class::" + e);
        } catch (IllegalAccessException e) {
            AppUtils.log("ActivityWebView.class::" + e);
        }
        // Reset last, so launch can open a new page only after cleanup has run.
        launching = false;

    }

    // Accessors for the app.h5 callbacks.
    public static CashierActivityBinding getBinding(H5Activity activity) {
        return activity.cashierBinding;
    }

    public static WebView getWebView(H5Activity activity) {
        return activity.webView;
    }

    public static String getQueryParams(H5Activity activity) {
        return activity.queryParams;
    }

    /**
     * Only the Uri-array callback is stored; uploadMessage is never set by the code shown.
     */
    public static void storeUploadCallback(H5Activity activity, ValueCallback<Uri[]> callback) {
        activity.uploadMessageAboveL = callback;
    }

    public static void storeOrderId(H5Activity activity, String orderId) {
        activity.orderId = orderId;
    }

    public static String getOrderId(H5Activity activity) {
        return activity.orderId;
    }

    public static int getType(H5Activity activity) {
        return activity.type;
    }

    public static long getQueryStartTime(H5Activity activity) {
        return activity.queryStartTime;
    }

    public static Runnable getOrderQueryTask(H5Activity activity) {
        return activity.orderQueryTask;
    }

    public static void triggerOrderQuery(H5Activity activity) {
        activity.startOrderQuery();
    }

    public static void triggerCustomerService(H5Activity activity) {
        activity.showCustomerServiceDialog();
    }

    public static void triggerPayConfirm(H5Activity activity) {
        activity.showPayConfirmDialog();
    }

    public static void queryOrderFromJs(H5Activity activity, String orderId, boolean callbackFlag) {
        activity.queryOrder(orderId, callbackFlag);
    }
}
