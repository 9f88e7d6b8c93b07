/*
 * Item callback for the VIP screen. On completion it shows a loading message and starts a VIP
 * purchase with the given item; failure does nothing.
 */
package app.record.core.ui.openvip;

import app.callback.ItemCallback;
import app.net.VipManager;

import com.lb.recordIdentify.app.openVip.OpenVipActivity;
import com.lb.recordIdentify.bean.request.BuyVipRequset;

public class OpenVipBuyListener implements ItemCallback {

    public final OpenVipActivity openVipActivity;

    public OpenVipBuyListener(OpenVipActivity activity) {
        this.openVipActivity = activity;
    }

    @Override
    public void onComplete(Object item) {
        openVipActivity.showLoading("正在下单...");
        // The item must be a BuyVipRequset, otherwise the cast throws ClassCastException.
        VipManager.getInstance().buyVip((BuyVipRequset) item);
    }

    @Override
    public void onFailure(Object item) {

    }
}
