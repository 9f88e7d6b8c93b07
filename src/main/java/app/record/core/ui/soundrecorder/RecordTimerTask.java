/*
 * Refreshes the recording time label. It reads the activity's elapsed record time, formats it with
 * JsonUtil.formatDuration and writes it into tvRecordTime. Because it sets view text, Android
 * requires it to run on the UI thread.
 */
package app.record.core.ui.soundrecorder;

import app.res.util.JsonUtil;

import com.lb.recordIdentify.app.soundRecorder.SoundRecorderActivity;

public class RecordTimerTask implements Runnable {

    public final SoundRecorderActivity soundRecorderActivity;

    public RecordTimerTask(SoundRecorderActivity activity) {
        this.soundRecorderActivity = activity;
    }

    @Override
    public void run() {
        long time = SoundRecorderActivity.getRecordTime(soundRecorderActivity);
        String formatTime = JsonUtil.formatDuration(time);
        SoundRecorderActivity.getRecorderBinding(soundRecorderActivity).tvRecordTime.setText(formatTime);
    }
}
