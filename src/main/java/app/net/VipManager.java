/*
 * Lazily created singleton that sends the VIP list and buy-VIP requests. Both calls return at once
 * when no user is logged in. Otherwise each cancels pending requests under its own tag before
 * queuing a new POST, so a repeated call replaces an earlier one still pending. Replies go to
 * VipListCallback and BuyVipCallback, and the latter reports through VipResult events.
 */
package app.net;

import com.lb.recordIdentify.IApplication;
import com.lb.recordIdentify.bean.request.BuyVipRequset;
import com.lb.recordIdentify.bean.request.VipListRequest;

import app.net2.VolleyRequests;

public class VipManager {
    public static VipManager instance;

    public static VipManager getInstance() {
        if (instance == null) {
            synchronized (VipManager.class) {
                if (instance == null) {
                    instance = new VipManager();
                }
            }
        }
        return instance;
    }

    public void getVipList() {
        if (IApplication.instance.getUserInfor() == null) {
            return;
        }
        VolleyRequests.getInstance().requestQueue.cancelAll("get_vip_list");
        VolleyRequests.getInstance().sendPostRequest(ApiUrls.vipListUrl, new VipListRequest(), new VipListCallback(this), "get_vip_list");

    }

    public void buyVip(BuyVipRequset buyVipRequset) {
        if (IApplication.instance.getUserInfor() == null) {
            return;
        }
        VolleyRequests.getInstance().requestQueue.cancelAll("buy_vip");
        VolleyRequests.getInstance().sendPostRequest(ApiUrls.buyVipUrl, buyVipRequset, new BuyVipCallback(this), "buy_vip");
    }
}
