/*
 * Each run lowers the login countdown by one and then shows the new value. The decrement must come
 * before the read, or the display lags by a second.
 */
package app.login.ui;

import com.lb.recordIdentify.app.login.LoginActivity;

public class CountdownRunnable implements Runnable {
    private final LoginActivity activity;

    public CountdownRunnable(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        LoginActivity.decrementCountdown(activity);
        LoginActivity.updateCountdown(activity, LoginActivity.getCountdown(activity));
    }
}
