/*
 * Web view client that cancels loading on any SSL error, ignores load errors, and keeps every
 * navigated link inside the same web view after logging its URL; the activity passed in is not
 * stored.
 */
package app.h5;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.file.io.AppUtils;

import com.lb.recordIdentify.app.h5.H5Activity;

public class H5WebViewClient extends WebViewClient
{

    public H5WebViewClient( H5Activity h5activity )
    {
    }

    // 证书出错时取消加载
    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError)
    {
        // The handler is cancelled before the default handling runs, so the page does not proceed
        // past a certificate error.
        sslErrorHandler.cancel();
        super.onReceivedSslError(webView, sslErrorHandler, sslError);
    }

    @Override
    public void onReceivedError(WebView webview, int errorCode, String description, String failingUrl)
    {
    }

    // 使用自身webview，不调用其他webview
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url)
    {
        AppUtils.log("url="+url);
        view.loadUrl(url);
        // Returning true tells WebView the navigation was handled here, since loadUrl has already
        // been called on the same view.
        return true;
    }

}
