package app.file.io;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import com.lb.recordIdentify.IApplication;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.nio.charset.StandardCharsets;
import java.util.regex.Pattern;

import shared.stats.report.CountCallback;
import shared.stats.report.http.HttpUtils;

/**
 * App-wide helpers: logs, toasts, the main-thread handler, resources and sizes, preferences and
 * the stats report. The context is always IApplication.instance unless the caller passes one.
 */
public class AppUtils {

    public static final String TAG = "recordIdentify";

    /** 统计服务器地址，可由系统属性 stats.domain 覆盖 */
    public static String domain = System.getProperty("stats.domain", "count.recorder.example");

    /** The one shared toast; showing a new message replaces the previous one. */
    public static Toast toast;

    public static final String PREFERENCE_NAME = "config";

    public static final Handler handler = new Handler(Looper.getMainLooper());

    @SuppressLint("StaticFieldLeak")
    public static WebView webView;

    public static final Pattern PHONE_PATTERN = Pattern.compile("^1[3-9]\\d{9}$");
    public static final Pattern CHINESE_PATTERN = Pattern.compile("[\u4e00-\u9fa5]");

    // ---- 日志 ----

    public static void log(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void log(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void logError(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    // ---- 主线程 ----

    public static void post(Runnable runnable) {
        handler.post(runnable);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        handler.postDelayed(runnable, delayMillis);
    }

    public static void removeCallbacks(Runnable runnable) {
        handler.removeCallbacks(runnable);
    }

    public static Disposable toDisposable(Runnable runnable) {
        return Disposables.fromRunnable(runnable);
    }

    // ---- 提示 ----

    /** Shows the message at once on the main thread; from any other thread it is posted there. */
    public static void showToast(String msg) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            displayToast(msg);
        } else {
            post(new ToastTask(msg));
        }
    }

    /** success only tells the caller's outcome; the toast itself is the plain message. */
    public static void showToast(boolean success, String msg) {
        showToast(msg);
    }

    /** Must run on the main thread. */
    public static void displayToast(String msg) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(IApplication.instance, msg, Toast.LENGTH_SHORT);
        toast.show();
    }

    // ---- 资源与尺寸 ----

    public static Resources getResources() {
        return IApplication.instance.getResources();
    }

    public static Drawable getDrawable(int resId) {
        return IApplication.instance.getDrawable(resId);
    }

    @SuppressWarnings("deprecation")
    public static int getColor(int resId) {
        return getResources().getColor(resId);
    }

    public static View inflate(int layoutId) {
        return LayoutInflater.from(IApplication.instance).inflate(layoutId, null);
    }

    /** Inflated with the parent's layout params but not attached to it. */
    public static View inflate(Context context, int layoutId, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(layoutId, parent, false);
    }

    public static int dpToPx(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int pxToDp(float px) {
        return (int) (px / getResources().getDisplayMetrics().density + 0.5f);
    }

    /** 状态栏高度（px），取不到时为0 */
    public static int getStatusBarHeight() {
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? getResources().getDimensionPixelSize(id) : 0;
    }

    /** 屏幕高度（px），例如 1080x1920 的屏幕为 1920 */
    public static int getScreenHeight() {
        return getResources().getDisplayMetrics().heightPixels;
    }

    // ---- 文本判断 ----

    /** 11位中国大陆手机号 */
    public static boolean isPhoneNumber(String phone) {
        return phone != null && PHONE_PATTERN.matcher(phone).matches();
    }

    /** 是否含有汉字 */
    public static boolean isChinese(String text) {
        return text != null && CHINESE_PATTERN.matcher(text).find();
    }

    // ---- 配置 ----

    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    /** The stored value, read with the type of defaultValue (Integer, Boolean, Long, Float, String). */
    public static Object getPreference(Context context, String key, Object defaultValue) {
        SharedPreferences sp = getPreferences(context);
        if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        }
        return sp.getString(key, defaultValue == null ? null : defaultValue.toString());
    }

    public static void putPreference(Context context, String key, Object value) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, value == null ? null : value.toString());
        }
        editor.apply();
    }

    // ---- 应用信息 ----

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** The manifest meta-data value for key as text, or null when it is missing. */
    public static String getMetaData(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            Object value = metaData == null ? null : metaData.get(key);
            return value == null ? null : value.toString();
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    // ---- H5 ----

    /** One WebView for the whole app, created on first use with JavaScript and DOM storage on. */
    @SuppressLint("SetJavaScriptEnabled")
    public static WebView obtainWebView() {
        if (webView == null) {
            webView = new WebView(IApplication.instance);
            WebSettings settings = webView.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setDomStorageEnabled(true);
        }
        return webView;
    }

    /** 注销账户页（type 5）：返回键不离开页面 */
    public static boolean isSpecialType(int type) {
        return type == 5;
    }

    // ---- 统计 ----

    /** Common leading query parameters of a stats report, e.g. "event=pay&app=...&version=1.0.0&platform=android". */
    public static String buildParamPrefix(String event) {
        Context context = IApplication.instance;
        return "event=" + event
                + "&app=" + context.getPackageName()
                + "&version=" + getVersionName(context)
                + "&channel=" + getMetaData(context, "UMENG_CHANNEL")
                + "&platform=android"
                + "&time=" + System.currentTimeMillis();
    }

    /** URL-safe Base64 of the query string, carried as the sc parameter. */
    public static String encryptParams(String params) {
        return Base64.encodeToString(params.getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }

    /** Sends one stats report to domain, in the same form as the pay report. */
    public static void report(String params) {
        String url = "http://" + domain + "/count.do?sc=" + encryptParams(params);
        HttpUtils.get(url, new CountCallback(url));
    }

    /** Starts a new stats session: reports the app launch. */
    public static void refreshSession() {
        report(buildParamPrefix("launch"));
    }

    /** Reports a payment cancelled on the page of the given type. */
    public static void onPayCancel(int type) {
        log("pay cancel, type=" + type);
        report(buildParamPrefix("pay") + "&payment_status=false&payment_type=cancel&page_type=" + type);
    }
}
