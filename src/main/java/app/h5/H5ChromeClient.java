/*
 * Chrome client for the H5 activity's web view: it mirrors page load progress onto the activity's
 * progress bar and turns file-chooser requests into an activity launch with request code 1, whose
 * result the activity receives.
 */
package app.h5;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.lb.recordIdentify.app.h5.H5Activity;

public class H5ChromeClient extends WebChromeClient
{

    public H5ChromeClient( H5Activity h5activity )
    {
        super();
        activity = h5activity;
    }

    // 加载进度
    @Override
    public void onProgressChanged( WebView webview, int newProgress )
    {
        // Only exactly 100 counts as loaded: the web view is shown and the bar hidden; any other
        // value shows the bar at that value, e.g. 40 sets progress 40.
        if ( newProgress == 100 )
        {
            H5Activity.getWebView(activity).setVisibility(View.VISIBLE);
            H5Activity.getBinding(activity).progressBar.setVisibility(View.GONE);
        } else
        {
            H5Activity.getBinding(activity).progressBar.setVisibility(View.VISIBLE);
            H5Activity.getBinding(activity).progressBar.setProgress(newProgress);
        }
    }

    @Override
    public boolean onShowFileChooser( WebView webview, ValueCallback<Uri[]> valuecallback, FileChooserParams filechooserparams )
    {
        // The callback is stored before launching so the activity can hand the chosen files back
        // later; if no app can open the intent it is cleared again, and returning false tells
        // WebView no chooser is showing.
        H5Activity.storeUploadCallback(activity, valuecallback);
        Intent intent = filechooserparams.createIntent();
        intent.addCategory("android.intent.category.OPENABLE");
        try
        {
            activity.startActivityForResult(intent, 1);
            return true;
        }
        catch ( ActivityNotFoundException activitynotfoundexception )
        {
            H5Activity.storeUploadCallback(activity, null);
        }
        return false;
    }

    public final H5Activity activity;
}
