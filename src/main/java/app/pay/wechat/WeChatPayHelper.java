/*
 * Holds one process-wide IWXAPI from the WeChat Open SDK, registered with the app id when it is
 * first created. It sends payment requests built from order fields supplied by the caller.
 */
package app.pay.wechat;

import com.lb.recordIdentify.IApplication;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WeChatPayHelper {

    public final IWXAPI api;

    public static WeChatPayHelper helper;

    public WeChatPayHelper() {
        api = WXAPIFactory.createWXAPI(IApplication.instance,
                "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

    /**
     * Lazily creates the single instance under the class lock. IApplication.instance must already
     * be set, because the constructor passes it to createWXAPI.
     */
    public static WeChatPayHelper getInstance() {

        if (helper == null) {
            synchronized (WeChatPayHelper.class) {
                if (helper == null) {
                    helper = new WeChatPayHelper();
                }
            }
        }
        return helper;
    }


    /**
     * 支付参数
     *
     * @param partnerId 商户号
     * @param prepayId  预支id
     * @param nonceStr  随机字符串
     * @param timeStamp 时间戳
     */
    public void pay(String partnerId, String prepayId, String nonceStr, String timeStamp, String sign) {
        PayReq req = new PayReq();
        req.appId = "YOUR_WECHAT_APP_ID";
        req.partnerId = partnerId;
        req.prepayId = prepayId;
        // appId, packageValue, extData and transaction are fixed strings; every other field is
        // passed through unchanged from the caller.
        req.packageValue = "Sign=WXPay";
        req.nonceStr = nonceStr;
        req.timeStamp = timeStamp;
        req.sign = sign;
        req.extData = "123";
        req.transaction = "1233";
        // sendReq only hands the request to the SDK; no payment outcome is returned here.
        api.sendReq(req);
    }
}
