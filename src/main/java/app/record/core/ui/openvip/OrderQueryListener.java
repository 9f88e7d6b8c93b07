/*
 * Handles the network reply to an order status query on the VIP screen. A reply with code 200 is
 * acted on once: it marks the payment as handled, reports it, opens PaySuccessActivity with the
 * raw JSON and closes the VIP screen. Other codes are handled by mode: 1 shows the payment
 * confirmation dialog, 2 repeats the query after five seconds on code 19004 and otherwise gives
 * up, and 3 gives up at once. Giving up, like a network error, clears the order number and shows
 * the timeout dialog.
 */
package app.record.core.ui.openvip;

import android.content.Intent;
import android.os.Bundle;

import app.res.util.JsonUtil;

import app.net2.VolleyCallback;
import app.file.io.AppUtils;

import com.android.volley.VolleyError;
import com.lb.recordIdentify.app.openVip.OpenVipActivity;
import com.lb.recordIdentify.app.pay.PaySuccessActivity;
import com.lb.recordIdentify.bean.OrderInfor;
import com.lb.recordIdentify.bean.PayBack;
import com.lb.recordIdentify.bean.response.PayBackResponse;

import org.json.JSONObject;

public class OrderQueryListener extends VolleyCallback {

    public final OpenVipActivity openVipActivity;
    public final int mode;

    public OrderQueryListener(OpenVipActivity openVipActivity, int mode) {
        this.openVipActivity = openVipActivity;
        this.mode = mode;
    }

    @Override
    public void onError(VolleyError error) {
        openVipActivity.dismissLoading();
        AppUtils.showToast(false, "订单异常");
        OpenVipActivity.setOrderNo(openVipActivity, null);
        OpenVipActivity.showTimeoutDialogFor(openVipActivity);
    }

    @Override
    public void onSuccess(JSONObject result) {
        PayBackResponse response = JsonUtil.fromJson(result.toString(), PayBackResponse.class);
        if (response.getCode() == 200) { //支付成功并返回成功信息
            // After the flag is set, later code-200 replies on this activity are ignored, so the
            // payment report and the screen change happen only once.
            if (!OpenVipActivity.isPayPending(openVipActivity)) { //确认支付成功，但还未处理支付状态，即只允许处理一次订单
                OpenVipActivity.setPayPending(openVipActivity, true);
                openVipActivity.dismissLoading();

                //统计支付信息
                OrderInfor orderInfor = ((PayBack) response.getData()).order;
                OpenVipActivity.reportPaymentFor(openVipActivity, orderInfor.pay_type, orderInfor.order_no, true, (long) orderInfor.order_price, orderInfor.vip_name);

                Intent intent = new Intent(openVipActivity, PaySuccessActivity.class);
                Bundle bundle = new Bundle();
                // PaySuccessActivity receives the whole reply as JSON text under the key "json",
                // not the parsed response.
                bundle.putString("json", result.toString());
                intent.putExtras(bundle);
                openVipActivity.startActivity(intent);

                openVipActivity.finish();
            }
        } else { //订单查询不成功
            if (mode == 1) {
                openVipActivity.dismissLoading();
                OpenVipActivity.showPayConfirmFor(openVipActivity);
            } else if (mode == 2) {
                if (response.getCode() == 19004) { //5秒后重新查询
                    // Only this code keeps polling, and the loading indicator stays visible during
                    // the 5000 ms wait before the activity's query runnable runs again.
                    AppUtils.postDelayed(OpenVipActivity.getQueryTimeoutRunnable(openVipActivity), 5000L);
                } else { //查询出错（直接弹窗）
                    AppUtils.showToast(false, "订单异常");
                    openVipActivity.dismissLoading();

                    OpenVipActivity.setOrderNo(openVipActivity, null);
                    OpenVipActivity.showTimeoutDialogFor(openVipActivity);
                }
            } else if (mode == 3) {
                AppUtils.showToast(false, "订单异常");
                OpenVipActivity.setOrderNo(openVipActivity, null);
                OpenVipActivity.showTimeoutDialogFor(openVipActivity);
            }
        }
    }
}
