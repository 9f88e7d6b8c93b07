/*
 * Runs one Alipay payment for an order string and reports the outcome as a PayMessage on EventBus.
 * run hands the order to PayTask.payV2 with the activity, then scans the returned map for the
 * resultStatus and result entries. Status "9000" posts PayMessage(2, 0), "6001" posts (2, -2), and
 * any other value posts (2, -1). The status and result are then logged.
 */
package app.pay;

import android.app.Activity;
import android.text.TextUtils;

import app.pay2.PayMessage;

import app.file.io.AppUtils;

import org.greenrobot.eventbus.EventBus;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

public final class AliPayRunnable implements Runnable {
    public final Activity activity;
    public final String orderInfo;

    public AliPayRunnable(Activity activity, String orderInfo) {
        this.activity = activity;
        this.orderInfo = orderInfo;
    }

    @Override
    public void run() {
        PayTask alipay = new PayTask(this.activity);
        Map<String, String> result = alipay.payV2(this.orderInfo, true);

        String resultInfo = null;
        String resultStatus = null;
        // A null map leaves both values null, which falls through to the (2, -1) message.
        if (result != null) {
            for (String key : result.keySet()) {
                if (TextUtils.equals(key, "resultStatus")) {
                    resultStatus = result.get(key);
                } else if (TextUtils.equals(key, "result")) {
                    resultInfo = result.get(key);
                } else if (TextUtils.equals(key, "memo")) {
                    String memo = result.get(key);
                }
            }
        }

        if (TextUtils.equals(resultStatus, "9000")) {
            EventBus.getDefault().post(new PayMessage(2, 0));
        } else if (TextUtils.equals(resultStatus, "6001")) {
            EventBus.getDefault().post(new PayMessage(2, -2));
        } else {
            EventBus.getDefault().post(new PayMessage(2, -1));
        }

        AppUtils.log("Aliapy", "resultInfo=" + resultInfo + " resultStatus=" + resultStatus);
    }
}
