/*
 * Receives callbacks from the WeChat SDK. Each intent from WeChat is handed to the SDK, which
 * calls onResp, and the result is posted on the default EventBus.
 */
package com.lb.recordIdentify.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.pay2.PayMessage;
import app.pay2.PayType;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信回调：授权登录把授权码（取消或失败时为空）以 PayType TYPE_FOUR 交给 LoginActivity；支付结果以
 * PayMessage(1, errCode)（0 成功，-1 失败，-2 取消）交给 OpenVipActivity。
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    public IWXAPI wxApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        wxApi.handleIntent(getIntent(), this);
        // The activity has no UI of its own and closes right after passing on the intent.
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest callback when a running instance is
        // reused.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp) {
            // Only an ERR_OK auth result carries its code; any other errCode posts null. Responses
            // that are neither auth nor pay post nothing.
            String code = resp.errCode == BaseResp.ErrCode.ERR_OK ? ((SendAuth.Resp) resp).code : null;
            EventBus.getDefault().post(new PayType(PayType.TYPE_FOUR, code));
        } else if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            EventBus.getDefault().post(new PayMessage(1, resp.errCode));
        }
    }
}
