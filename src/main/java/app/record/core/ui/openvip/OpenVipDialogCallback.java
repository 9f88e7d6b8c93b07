/*
 * Dialog callback for the VIP screen. Confirming starts an order query on the activity, while
 * declining sets the activity's stored order number to null.
 */
package app.record.core.ui.openvip;

import app.callback.ItemCallback;

import com.lb.recordIdentify.app.openVip.OpenVipActivity;

public class OpenVipDialogCallback implements ItemCallback {
    public final OpenVipActivity openVipActivity;

    public OpenVipDialogCallback(OpenVipActivity activity) {
        this.openVipActivity = activity;
    }

    @Override
    public void onComplete(Object item) {
        OpenVipActivity.queryOrderFor(openVipActivity);
    }

    @Override
    public void onFailure(Object item) {
        OpenVipActivity.setOrderNo(openVipActivity, null);
    }
}
