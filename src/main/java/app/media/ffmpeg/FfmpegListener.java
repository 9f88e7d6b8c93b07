package app.media.ffmpeg;

import c.d.a.a.d_2;
import app.file.io.AppUtils;

/**
 * Only onStart reaches the manager's listener; onFinish just logs.
 */
public class FfmpegListener implements d_2 {
    public final FfmpegManager manager;

    public FfmpegListener(FfmpegManager manager) {
        this.manager = manager;
    }

    @Override
    public void onFinish() {
        AppUtils.log(manager.TAG, "ffmepg onFinish:");
    }

    @Override
    public void onStart() {
        AppUtils.log(manager.TAG, "ffmepg onStart:");
        // listener stays null until convert has been called with a supported format.
        if (manager.listener != null) {
            manager.listener.onStart();
        }
    }
}
