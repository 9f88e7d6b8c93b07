/*
 * When the item work completes, stores firstLaunch as false in preferences and then has the launch
 * activity continue after a delay. When it fails, it closes the launch activity.
 */
package app.launch;

import app.callback.ItemCallback;
import app.file.io.AppUtils;

import com.lb.recordIdentify.IApplication;
import com.lb.recordIdentify.app.launch.LaunchActivity;

public class LaunchCallback implements ItemCallback {
    private final LaunchActivity activity;

    public LaunchCallback(LaunchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Object data) {
        // Written before launchAfterDelay, so any later read of firstLaunch sees false.
        AppUtils.putPreference(IApplication.instance, "firstLaunch", false);
        LaunchActivity.launchAfterDelay(activity);
    }

    @Override
    public void onFailure(Object data) {
        activity.finish();
    }
}
