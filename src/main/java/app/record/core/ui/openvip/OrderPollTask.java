/*
 * Runs one polling step for a pending order. Once more than three minutes have passed since the
 * query started, it clears the order, hides the loading indicator and shows the timeout dialog;
 * otherwise it queries the order status again in mode 2.
 */
package app.record.core.ui.openvip;

import com.lb.recordIdentify.app.openVip.OpenVipActivity;

public class OrderPollTask implements Runnable {
    public final OpenVipActivity openVipActivity;

    public OrderPollTask(OpenVipActivity activity) {
        this.openVipActivity = activity;
    }

    @Override
    public void run() {
        // The limit is 3 * 60 * 1000 = 180000 ms. A query started 200000 ms ago times out, while
        // one started 120000 ms ago is queried again.
        long max = 3 * 60 * 1000;
        if (System.currentTimeMillis() - OpenVipActivity.getQueryStartTime(openVipActivity) > max) {
            OpenVipActivity.setOrderNo(openVipActivity, null);

            openVipActivity.dismissLoading();
            OpenVipActivity.showTimeoutDialogFor(openVipActivity);
        } else {
            String orderNo = OpenVipActivity.getOrderNo(openVipActivity);
            OpenVipActivity.queryOrderStatusFor(openVipActivity, orderNo, 2);
        }
    }
}
