package app.media.ffmpeg;

import c.d.a.a.g;
import app.file.io.AppUtils;

/**
 * Success, finish and failure callbacks here only log; none of them calls the ConvertListener.
 */
public class FfmpegCallback extends g {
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
    public void Vk() {
        AppUtils.log(manager.TAG, "ffmpegonFailure");
    }
}
