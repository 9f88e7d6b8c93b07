/*
 * Exit dialog callback for the VIP screen. Confirming launches MainActivity from it with the
 * arguments 1 and 2, while declining finishes the VIP activity.
 */
package app.record.core.ui.openvip;

import app.callback.ItemCallback;

import com.lb.recordIdentify.app.main.MainActivity;
import com.lb.recordIdentify.app.openVip.OpenVipActivity;

public class OpenVipExitListener implements ItemCallback {

    public final OpenVipActivity openVipActivity;

    public OpenVipExitListener(OpenVipActivity activity) {
        this.openVipActivity = activity;
    }

    @Override
    public void onComplete(Object item) {
        MainActivity.launch(openVipActivity, 1, 2);
    }

    @Override
    public void onFailure(Object item) {
        openVipActivity.finish();
    }
}
