package stubs.server;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/** Tests only: the one way to pay an order on the running server stand-in (AppServer keeps orders unpaid). */
public final class PaidOrders {

    private PaidOrders() {
    }

    /** Marks an order paid and grants its level to the user who placed it; false if unknown or already paid. */
    public static boolean markPaid(String orderNo) {
        AppServer s = AppServer.current;
        JsonObject order = s == null ? null : s.orders.get(orderNo);
        if (order == null || !s.paid.add(orderNo)) {
            return false;
        }
        JsonObject user = s.owners.get(orderNo);
        int level = Integer.parseInt(order.get("vip_level").getAsString());
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        order.addProperty("vip_start", day.format(cal.getTime()));
        if (level == 1) {
            cal.add(Calendar.YEAR, 1);
            order.addProperty("vip_end", day.format(cal.getTime()));
        }
        user.addProperty("vip_level", Math.max(level, user.get("vip_level").getAsInt()));
        user.add("vip_start", order.get("vip_start"));
        user.add("vip_end", order.get("vip_end"));
        return true;
    }
}
