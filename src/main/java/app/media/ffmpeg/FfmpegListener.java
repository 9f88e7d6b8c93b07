/*
 * Bridges FFmpeg command execution events to FfmpegManager's current ConvertListener. The listener
 * and output path are read from the manager at the moment each event fires, not when the command
 * was started.
 */
package app.media.ffmpeg;

import com.github.hiteshsondhi88.libffmpeg.FFmpegExecuteResponseHandler;
import app.file.io.AppUtils;

/**
 * onStart, onSuccess (with the output path) and onFailure reach the manager's listener; onFinish and onProgress just log.
 */
public class FfmpegListener implements FFmpegExecuteResponseHandler {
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
        // The null check covers a command started through runFfmpegCommand before any convert call
        // set a listener.
        if (manager.listener != null) {
            manager.listener.onStart();
        }
    }

    @Override
    public void onSuccess(String message) {
        AppUtils.log(manager.TAG, "ffmepg onSuccess:");
        if (manager.listener != null) {
            // Reports the path recorded by convert rather than the FFmpeg message; if a later
            // convert replaced currentOutputPath before this fires, the newer path is reported.
            manager.listener.onSuccess(manager.currentOutputPath);
        }
    }

    @Override
    public void onProgress(String message) {
        AppUtils.log(manager.TAG, "ffmepg onProgress:" + message);
    }

    @Override
    public void onFailure(String message) {
        AppUtils.log(manager.TAG, "ffmepg onFailure:" + message);
        if (manager.listener != null) {
            manager.listener.onFailure(message);
        }
    }
}
