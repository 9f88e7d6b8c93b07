/*
 * Handles the server reply to an order-status query for the H5 payment page. A 200 code opens the
 * payment success screen with the raw JSON and finishes the H5 page; other codes schedule another
 * poll, give up to customer service, or ask for pay confirmation, depending on the flag set at
 * construction.
 */
package app.h5;

import android.content.Intent;
import android.os.Bundle;

import app.net2.VolleyCallback;
import app.file.io.AppUtils;

import app.res.util.JsonUtil;

import com.android.volley.VolleyError;
import com.lb.recordIdentify.app.h5.H5Activity;
import com.lb.recordIdentify.app.pay.PaySuccessActivity;
import com.lb.recordIdentify.bean.response.PayBackResponse;

import org.json.JSONObject;

public class PayOrderCallback extends VolleyCallback
{

    public PayOrderCallback( H5Activity h5activity, boolean flag )
    {
        super();
        activity = h5activity;
        closeOnError = flag;
    }

    @Override
    public void onError( VolleyError volleyerror )
    {
        activity.dismissLoading();
        AppUtils.showToast(false, "订单异常");
        H5Activity.storeOrderId(activity, null);
        H5Activity.triggerCustomerService(activity);
    }

    @Override
    public void onSuccess( JSONObject jsonobject )
    {
        PayBackResponse paybackresponse = (PayBackResponse)JsonUtil.fromJson(jsonobject.toString(), com.lb.recordIdentify.bean.response.PayBackResponse.class);
        if ( paybackresponse.getCode() != 200 )
        {
            // With closeOnError false, code 19004 re-posts the activity's order query task after
            // 5000 ms and keeps the order id so polling continues; any other code drops the order
            // and triggers customer service.
            if ( !closeOnError )
            {
                if ( paybackresponse.getCode() == 19004 )
                {
                    AppUtils.postDelayed(H5Activity.getOrderQueryTask(activity), 5000L);
                } else
                {
                    AppUtils.showToast(false, "订单异常");
                    activity.dismissLoading();
                    H5Activity.storeOrderId(activity, null);
                    H5Activity.triggerCustomerService(activity);
                }
                return;
            }
            // With closeOnError true, any non-200 code, 19004 included, only dismisses loading and
            // triggers pay confirmation, leaving the stored order id in place.
            activity.dismissLoading();
            H5Activity.triggerPayConfirm(activity);
        } else
        {
            activity.dismissLoading();
            H5Activity.storeOrderId(activity, null);
            Intent intent = new Intent(activity, PaySuccessActivity.class);
            Bundle bundle = new Bundle();
            // The whole response JSON is passed under the key json for the success screen.
            bundle.putString("json", jsonobject.toString());
            intent.putExtras(bundle);
            activity.startActivity(intent);
            activity.finish();
        }
    }

    public final H5Activity activity;
    public final boolean closeOnError;
}
