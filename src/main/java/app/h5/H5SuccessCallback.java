/*
 * Item callback for the H5 payment flow: completion starts the activity's order query, while
 * failure clears the stored order id and reports a payment cancel for the activity's type; the
 * view argument is unused.
 */
package app.h5;

import app.callback.ItemCallback;
import app.file.io.AppUtils;

import com.lb.recordIdentify.app.h5.H5Activity;

public class H5SuccessCallback implements ItemCallback
{

    public H5SuccessCallback( H5Activity h5activity )
    {
        activity = h5activity;
    }

    @Override
    public void onComplete(Object view) {
        H5Activity.triggerOrderQuery(activity);
    }

    @Override
    public void onFailure(Object view) {
        H5Activity.storeOrderId(activity, null);
        AppUtils.onPayCancel(H5Activity.getType(activity));
    }

    public final H5Activity activity;
}
