/*
 * Carries a VIP purchase outcome: success flag, message text and the related BuyVip record.
 */
package app.pay2;

import com.lb.recordIdentify.bean.BuyVip;

public class VipResult {

    public boolean state;
    public String msg;
    public BuyVip buyVip;

    public VipResult(boolean state, String msg, BuyVip buyVip) {
        this.state = state;
        this.msg = msg;
        this.buyVip = buyVip;
    }
}
