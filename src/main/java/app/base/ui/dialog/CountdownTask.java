package app.base.ui.dialog;

import com.lb.recordIdentify.dialog.DetainDialog;

import org.greenrobot.eventbus.EventBus;

import java.util.TimerTask;

/**
 * DetainDialog's countdown tick: each run posts the "DetainDialog" event that the dialog counts
 * down on the main thread.
 */
public class CountdownTask extends TimerTask {
    public final DetainDialog dialog;

    public CountdownTask(DetainDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        EventBus.getDefault().post("DetainDialog");
    }
}
