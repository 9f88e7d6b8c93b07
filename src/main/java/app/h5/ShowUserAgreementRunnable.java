package app.h5;

import com.lb.recordIdentify.app.h5.H5Activity;

/**
 * When run, retitles the bridge's activity to the user agreement and loads the terms page URL with
 * the activity's query parameters appended as is, with no separator added.
 */
public class ShowUserAgreementRunnable implements Runnable
{

    public ShowUserAgreementRunnable( H5Activity.JsBridge bridge )
    {
        this.bridge = bridge;
    }

    @Override
    public void run()
    {
        H5Activity.getBinding(bridge.activity).titleText.setText("用户协议");
        String s = "https://pages.app.example/terms.html" + H5Activity.getQueryParams(bridge.activity);
        H5Activity.getWebView(bridge.activity).loadUrl(s);
    }

    public final H5Activity.JsBridge bridge;
}
