/*
 * Receives the outcome of loading the FFmpeg binary and only logs each stage under the owning
 * manager's tag. Nothing here reaches a conversion listener.
 */
package app.media.ffmpeg;

import com.github.hiteshsondhi88.libffmpeg.LoadBinaryResponseHandler;
import app.file.io.AppUtils;

public class FfmpegCallback extends LoadBinaryResponseHandler {
    /**
     * Supplies the log tag; FfmpegManager passes itself in its constructor.
     */
    public final FfmpegManager manager;

    public FfmpegCallback(FfmpegManager manager) {
        this.manager = manager;
    }

    @Override
    public void onSuccess() {
        AppUtils.log(manager.TAG, "ffmpegonSuccess");
    }

    @Override
    public void onFinish() {
        AppUtils.log(manager.TAG, "ffmpegonFinish");
    }

    @Override
    public void onFailure() {
        AppUtils.log(manager.TAG, "ffmpegonFailure");
    }
}
