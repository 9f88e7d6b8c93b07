/*
 * Converts the reply to the buy-VIP request into a VipResult event on EventBus. A transport error
 * posts failure with a fixed message. A parsed response posts success with its data only when the
 * code is 200, and otherwise posts failure with the server message.
 */
package app.net;

import app.res.util.JsonUtil;

import app.net2.VolleyCallback;
import app.pay2.VipResult;

import com.android.volley.VolleyError;
import com.lb.recordIdentify.bean.response.BuyVipResponse;

import org.greenrobot.eventbus.EventBus;

import org.json.JSONObject;

public class BuyVipCallback extends VolleyCallback {

    public BuyVipCallback(VipManager vipManager) {
    }

    @Override
    public void onError(VolleyError volleyError) {
        EventBus.getDefault().post(new VipResult(false, "请求失败!", null));
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        BuyVipResponse response = JsonUtil.fromJson(jsonObject.toString(), BuyVipResponse.class);
        if (response.getCode() == 200) {
            EventBus.getDefault().post(new VipResult(true, response.getMessage(), response.getData()));
        } else {
            EventBus.getDefault().post(new VipResult(false, response.getMessage(), null));
        }
    }
}
