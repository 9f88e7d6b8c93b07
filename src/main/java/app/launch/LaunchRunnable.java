/*
 * When run, opens the main activity and then finishes the launch activity, which takes it off the
 * back stack.
 */
package app.launch;

import com.lb.recordIdentify.app.launch.LaunchActivity;
import com.lb.recordIdentify.app.main.MainActivity;

public class LaunchRunnable implements Runnable {
    private final LaunchActivity activity;

    public LaunchRunnable(LaunchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.openActivity(MainActivity.class);
        activity.finish();
    }
}
