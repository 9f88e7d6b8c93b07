/*
 * Volley callback for the VIP package list request. A success reply is parsed into VipListResponse
 * and checked for code 200, and errors produce no event.
 */
package app.net;

import app.res.util.JsonUtil;

import app.net2.VolleyCallback;

import com.android.volley.VolleyError;
import com.lb.recordIdentify.bean.response.VipListResponse;

import org.json.JSONObject;

public class VipListCallback extends VolleyCallback {

    public final VipManager vipManager;

    public VipListCallback(VipManager vipManager) {
        this.vipManager = vipManager;
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        VipListResponse response = JsonUtil.fromJson(jsonObject.toString(), VipListResponse.class);
        if (response.getCode() == 200) {
            response.getData();
        }
    }

    @Override
    public void onError(VolleyError volleyError) {
    }
}
