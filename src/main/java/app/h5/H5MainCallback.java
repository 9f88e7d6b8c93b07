/*
 * Item callback for the H5 activity: completion launches the main activity with the arguments 1
 * and 2, while failure exits the H5 page; the view argument is unused in both.
 */
package app.h5;

import app.callback.ItemCallback;

import com.lb.recordIdentify.app.h5.H5Activity;
import com.lb.recordIdentify.app.main.MainActivity;

public class H5MainCallback implements ItemCallback
{

    public H5MainCallback( H5Activity h5activity )
    {
        activity = h5activity;
    }

    @Override
    public void onComplete(Object view) {
        MainActivity.launch( activity, 1, 2 );
    }

    @Override
    public void onFailure(Object view) {
        activity.exitPage();
    }

    public final H5Activity activity;
}
