/*
 * Exit dialog callback for the sound recorder. Confirming finishes the recorder activity, while
 * declining does nothing and leaves it open.
 */
package app.record.core.ui.soundrecorder;

import app.callback.ItemCallback;

import com.lb.recordIdentify.app.soundRecorder.SoundRecorderActivity;

public class RecorderExitListener implements ItemCallback {

    public final SoundRecorderActivity soundRecorderActivity;

    public RecorderExitListener(SoundRecorderActivity activity) {
        this.soundRecorderActivity = activity;
    }

    @Override
    public void onComplete(Object item) {
        soundRecorderActivity.finish();
    }

    @Override
    public void onFailure(Object item) {

    }
}
