/*
 * One round of order polling: it compares elapsed time with the activity's query start time and
 * either gives up on the order or queries it again.
 */
package app.h5;

import com.lb.recordIdentify.app.h5.H5Activity;

public class H5TimeoutCheck implements Runnable
{

    public H5TimeoutCheck( H5Activity h5activity )
    {
        activity = h5activity;
    }

    @Override
    public void run()
    {
        // 查询超过 3 分钟则放弃
        if ( System.currentTimeMillis() - H5Activity.getQueryStartTime(activity) > 180000L )
        {
            // Giving up clears the stored order id before dismissing loading and triggering
            // customer service.
            H5Activity.storeOrderId(activity, null);
            activity.dismissLoading();
            H5Activity.triggerCustomerService(activity);
        } else
        {
            // Under the limit the stored order id is queried again, with false as the last
            // argument.
            H5Activity.queryOrderFromJs(activity, H5Activity.getOrderId(activity), false);
        }
    }

    public final H5Activity activity;
}
