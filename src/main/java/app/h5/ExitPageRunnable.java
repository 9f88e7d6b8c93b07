/*
 * When run, asks the activity held by the stored bridge to exit its page; the bridge is fixed at
 * construction.
 */
package app.h5;

import com.lb.recordIdentify.app.h5.H5Activity;

public class ExitPageRunnable implements Runnable
{
    public ExitPageRunnable( H5Activity.JsBridge bridge )
    {
        this.bridge = bridge;
    }

    @Override
    public void run()
    {
        bridge.activity.exitPage();
    }

    public final H5Activity.JsBridge bridge;
}
